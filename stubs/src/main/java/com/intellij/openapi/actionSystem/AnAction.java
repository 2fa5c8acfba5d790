// Host IDE stand-in: an action the host offers and performs with a data context.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  /**
   * The host's AnAction decides availability in update and acts in actionPerformed, both taking an
   * AnActionEvent rather than a data context.
   */
  public abstract boolean isEnabled(DataContext dataContext);

  public abstract void actionPerformed(DataContext dataContext);
}
