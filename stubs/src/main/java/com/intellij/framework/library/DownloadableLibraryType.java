// Host IDE stand-in: a library type with its versions file and detection classes.
package com.intellij.framework.library;

import java.net.URL;

import javax.swing.Icon;

public abstract class DownloadableLibraryType {
  private final URL[] myUrls;

  /**
   * This stub keeps only the URLs; the platform's type also keeps its name, ids and icon.
   */
  protected DownloadableLibraryType(String presentableName, String libraryTypeId, String libraryCategoryId, Icon icon, URL[] urls) {
    myUrls = urls;
  }

  public URL[] getUrls() {
    return myUrls;
  }

  public abstract String[] getDetectionClassNames();
}
