// Host IDE stand-in: a write action, run at once.
package com.intellij.openapi.command;

import com.intellij.openapi.project.Project;

public abstract class WriteCommandAction {
  public abstract static class Simple extends WriteCommandAction {
    protected Simple(Project project) {
    }

    protected abstract void run() throws Throwable;

    public void execute() {
      try {
        run();
      }
      catch (Throwable t) {
        throw new RuntimeException(t);
      }
    }
  }
}
