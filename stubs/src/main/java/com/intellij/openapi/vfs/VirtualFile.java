// Host IDE stand-in: a file of the local file system or of a jar.
package com.intellij.openapi.vfs;

import java.nio.file.Files;
import java.nio.file.Path;

public class VirtualFile {
  private final Path myPath;

  public VirtualFile(Path path) {
    myPath = path;
  }

  public Path getNioPath() {
    return myPath;
  }

  public String getName() {
    return myPath.getFileName().toString();
  }

  public String getPath() {
    return myPath.toString();
  }

  public String getUrl() {
    return myPath.getFileSystem() == Path.of("").getFileSystem() ? "file://" + myPath : myPath.toUri().toString();
  }

  public VirtualFile findChild(String name) {
    Path child = myPath.resolve(name);
    return Files.exists(child) ? new VirtualFile(child) : null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof VirtualFile && myPath.equals(((VirtualFile)o).myPath);
  }

  @Override
  public int hashCode() {
    return myPath.hashCode();
  }
}
