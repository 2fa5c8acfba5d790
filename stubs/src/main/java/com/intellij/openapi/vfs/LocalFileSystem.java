// Host IDE stand-in: the local file system.
package com.intellij.openapi.vfs;

import java.io.File;

public class LocalFileSystem {
  private static final LocalFileSystem ourInstance = new LocalFileSystem();

  public static LocalFileSystem getInstance() {
    return ourInstance;
  }

  public VirtualFile refreshAndFindFileByIoFile(File file) {
    return file.exists() ? new VirtualFile(file.toPath().toAbsolutePath()) : null;
  }
}
