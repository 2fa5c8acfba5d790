// Host IDE stand-in: finds the manipulator that edits an element's value.
package com.intellij.psi;

public class ElementManipulators {
  private static final ElementManipulator ourManipulator = new ElementManipulator();

  /**
   * One manipulator for every element; the IDE picks one by element type.
   */
  public static ElementManipulator getManipulator(PsiElement element) {
    return ourManipulator;
  }
}
