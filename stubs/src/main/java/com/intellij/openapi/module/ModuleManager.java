// Host IDE stand-in: the modules of a project.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;

public class ModuleManager {
  private final Project myProject;

  public ModuleManager(Project project) {
    myProject = project;
  }

  public static ModuleManager getInstance(Project project) {
    return project.getService(ModuleManager.class);
  }

  public Module[] getModules() {
    return myProject.getModules();
  }
}
