// Host IDE stand-in: a module's roots.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;

public class ModifiableRootModel {
  private final Module myModule;

  public ModifiableRootModel(Module module) {
    myModule = module;
  }

  public VirtualFile[] getSourceRoots() {
    return myModule.getSourceRoots().toArray(new VirtualFile[0]);
  }
}
