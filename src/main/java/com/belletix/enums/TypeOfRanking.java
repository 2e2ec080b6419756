/*
 * Four ranking constants; All is declared first, at ordinal zero.
 */
package com.belletix.enums;

public enum TypeOfRanking {
  All,
  Timed,
  Moves,
  Survival
}
