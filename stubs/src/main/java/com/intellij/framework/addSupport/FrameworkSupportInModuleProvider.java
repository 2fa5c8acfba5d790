// Host IDE stand-in: makes the configurable that adds a framework to a module.
package com.intellij.framework.addSupport;

import com.intellij.ide.util.frameworkSupport.FrameworkSupportModel;

import java.util.List;

public abstract class FrameworkSupportInModuleProvider {
  public abstract FrameworkSupportInModuleConfigurable createConfigurable(FrameworkSupportModel model);

  public List<FrameworkDependency> getDependenciesFrameworkIds() {
    return List.of();
  }

  public static class FrameworkDependency {
    private final String myFrameworkId;
    private final boolean myOptional;

    private FrameworkDependency(String frameworkId, boolean optional) {
      myFrameworkId = frameworkId;
      myOptional = optional;
    }

    public static FrameworkDependency optional(String frameworkId) {
      return new FrameworkDependency(frameworkId, true);
    }
  }
}
