// Host IDE stand-in: a framework whose support comes with a library type.
package com.intellij.framework.library;

import com.intellij.framework.FrameworkGroup;
import com.intellij.framework.addSupport.FrameworkSupportInModuleProvider;

public abstract class LibraryBasedFrameworkType {
  private final Class<? extends DownloadableLibraryType> myLibraryTypeClass;

  /**
   * The id is dropped here; the platform class keeps it for getId.
   */
  protected LibraryBasedFrameworkType(String id, Class<? extends DownloadableLibraryType> libraryTypeClass) {
    myLibraryTypeClass = libraryTypeClass;
  }

  public Class<? extends DownloadableLibraryType> getLibraryTypeClass() {
    return myLibraryTypeClass;
  }

  public abstract String getPresentableName();

  public FrameworkGroup<?> getParentGroup() {
    return null;
  }

  public abstract FrameworkSupportInModuleProvider createProvider();
}
