/*
 * Three tutorial constants: TutorialBase, then TutorialSquare, then TutorialRectangle.
 */
package com.belletix.enums;

public enum TypeOfTutorial {
  TutorialBase,
  TutorialSquare,
  TutorialRectangle
}
