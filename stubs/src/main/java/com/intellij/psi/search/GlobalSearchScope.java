// Host IDE stand-in: a module's scope, its content root and its libraries.
package com.intellij.psi.search;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;

public class GlobalSearchScope {
  private final Module myModule;

  protected GlobalSearchScope(Module module) {
    myModule = module;
  }

  public static GlobalSearchScope moduleWithDependenciesAndLibrariesScope(Module module) {
    return new GlobalSearchScope(module);
  }

  public Module getModule() {
    return myModule;
  }

  public Project getProject() {
    return myModule.getProject();
  }
}
