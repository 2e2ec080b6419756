/*
 * Two turn constants: Turn_Left has ordinal zero and Turn_Right has one.
 */
package com.belletix.enums;

public enum TypeOfTurn {
  Turn_Left,
  Turn_Right
}
