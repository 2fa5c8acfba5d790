// Host IDE stand-in: the versions of a library, each with its jar names.
package com.intellij.openapi.roots.ui.configuration.libraries;

import java.util.List;
import java.util.Map;

public class CustomLibraryDescription {
  private final Map<String, List<String>> myVersions;

  public CustomLibraryDescription(Map<String, List<String>> versions) {
    myVersions = versions;
  }

  public Map<String, List<String>> getVersions() {
    return myVersions;
  }
}
