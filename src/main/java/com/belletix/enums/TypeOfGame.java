/*
 * Four game mode constants, with ordinals zero to three in declaration order.
 */
package com.belletix.enums;

public enum TypeOfGame {
  TimeMode,
  MovementMode,
  ChallengeMode,
  SurvivalMode
}
