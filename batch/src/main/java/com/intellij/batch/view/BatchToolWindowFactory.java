/*
 * Creates one BatchModulesPanel for the tool window, initialises it and adds it to the window's
 * component. A single empty action group is created here and handed down to each jobs column the
 * panel opens. Module names are the item texts.
 */
package com.intellij.batch.view;

import com.intellij.batch.utils.BatchCommonUtils;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.ui.FinderRecursivePanel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

/**
 * The Batch tool window: a first column of the project's modules that have the batch API, each
 * opening its jobs to the right.
 */
public class BatchToolWindowFactory implements ToolWindowFactory {

  @Override
  public void createToolWindowContent(@NotNull Project project, @NotNull ToolWindow toolWindow) {
    BatchModulesPanel panel = new BatchModulesPanel(project, new DefaultActionGroup());
    // The panel is initialised before it is added, so the window shows its filled module list.
    panel.initPanel();
    toolWindow.getComponent().add(panel);
  }

  private static class BatchModulesPanel extends FinderRecursivePanel<Module> {
    /**
     * Action group passed unchanged to every jobs column opened from this panel.
     */
    private final DefaultActionGroup myActions;

    BatchModulesPanel(@NotNull Project project, DefaultActionGroup actions) {
      super(project, "Batch");
      myActions = actions;
    }

    @Override
    @NotNull
    protected List<Module> getListItems() {
      final List<Module> modules = new ArrayList<Module>();
      // Modules keep ModuleManager's order; if no module has the batch API, the column is empty.
      for (Module module : ModuleManager.getInstance(getProject()).getModules()) {
        if (BatchCommonUtils.isBatchInstalled(module)) {
          modules.add(module);
        }
      }
      return modules;
    }

    @Override
    @NotNull
    protected String getItemText(Module module) {
      return module.getName();
    }

    @Override
    protected boolean hasChildren(Module module) {
      // Returns true without looking for job files, so every listed module can open a jobs column.
      return true;
    }

    @Override
    protected JComponent createRightComponent(Module module) {
      // this is passed as the parent, so the jobs column chains to the right of the modules
      // column.
      return new BatchJobsRecursivePanel(this, module, myActions);
    }
  }
}
