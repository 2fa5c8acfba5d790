// Host IDE stand-in: file helpers.
package com.intellij.openapi.util.io;

import java.io.File;
import java.io.IOException;

public class FileUtil extends FileUtilRt {
  public static String toSystemDependentName(String path) {
    return path.replace('/', File.separatorChar);
  }

  public static boolean createIfDoesntExist(File file) throws IOException {
    file.getParentFile().mkdirs();
    return file.exists() || file.createNewFile();
  }
}
