// Host IDE stand-in: the Java EE framework group.
package com.intellij.javaee.framework;

import com.intellij.framework.FrameworkGroup;

public class JavaeeFrameworkGroup extends FrameworkGroup<Object> {
  public static final JavaeeFrameworkGroup INSTANCE = new JavaeeFrameworkGroup();

  private JavaeeFrameworkGroup() {
    super("Java EE");
  }
}
