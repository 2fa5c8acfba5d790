// Host IDE stand-in: the project is open, so the task runs at once.
package com.intellij.openapi.startup;

import com.intellij.openapi.project.Project;

public class StartupManager {
  public static StartupManager getInstance(Project project) {
    return project.getService(StartupManager.class);
  }

  public void runWhenProjectIsInitialized(Runnable runnable) {
    runnable.run();
  }
}
