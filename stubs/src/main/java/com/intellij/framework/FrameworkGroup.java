// Host IDE stand-in: a group of frameworks in the add-support list.
package com.intellij.framework;

public abstract class FrameworkGroup<V> {
  private final String myPresentableName;

  protected FrameworkGroup(String presentableName) {
    myPresentableName = presentableName;
  }

  public String getPresentableName() {
    return myPresentableName;
  }
}
