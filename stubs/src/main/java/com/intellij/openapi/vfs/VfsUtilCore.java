// Host IDE stand-in: URL helpers for virtual files.
package com.intellij.openapi.vfs;

public class VfsUtilCore {
  public static String urlToPath(String url) {
    return url.startsWith("file://") ? url.substring("file://".length()) : url;
  }
}
