// Host IDE stand-in: the panel and the work of adding a framework to a module.
package com.intellij.framework.addSupport;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.roots.ModifiableModelsProvider;
import com.intellij.openapi.roots.ModifiableRootModel;
import com.intellij.openapi.roots.ui.configuration.libraries.CustomLibraryDescription;

import javax.swing.JComponent;

public abstract class FrameworkSupportInModuleConfigurable {
  public abstract JComponent createComponent();

  public abstract void addSupport(Module module, ModifiableRootModel rootModel, ModifiableModelsProvider modifiableModelsProvider);

  public CustomLibraryDescription createLibraryDescription() {
    return null;
  }
}
