// Host IDE stand-in: the add-support provider of a library based framework.
package com.intellij.framework.library;

import com.intellij.framework.addSupport.FrameworkSupportInModuleProvider;

public abstract class LibraryBasedFrameworkSupportProvider extends FrameworkSupportInModuleProvider {
  /**
   * This stub ignores both arguments, unlike the platform's provider, which keeps them to build
   * its configurable.
   */
  protected LibraryBasedFrameworkSupportProvider(LibraryBasedFrameworkType frameworkType,
                                                 Class<? extends DownloadableLibraryType> libraryTypeClass) {
  }
}
