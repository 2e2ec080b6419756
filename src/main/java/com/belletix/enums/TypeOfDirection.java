/*
 * Four movement directions; Move_Count is last, so its ordinal is four.
 */
package com.belletix.enums;

public enum TypeOfDirection {
  Move_UP,
  Move_RIGHT,
  Move_DOWN,
  Move_LEFT,
  Move_Count
}
