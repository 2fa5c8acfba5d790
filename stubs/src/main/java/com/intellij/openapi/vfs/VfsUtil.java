// Host IDE stand-in: reads and writes virtual files, and finds them by URL.
package com.intellij.openapi.vfs;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class VfsUtil extends VfsUtilCore {
  public static void saveText(VirtualFile file, String text) throws IOException {
    Files.writeString(file.getNioPath(), text);
  }

  public static VirtualFile findFileByURL(URL url) {
    try {
      URI uri = url.toURI();
      if (uri.getScheme().equals("jar")) {
        try {
          FileSystems.getFileSystem(uri);
        }
        catch (FileSystemNotFoundException e) {
          FileSystems.newFileSystem(uri, Map.of());
        }
      }
      Path path = Path.of(uri);
      return Files.exists(path) ? new VirtualFile(path) : null;
    }
    catch (Exception e) {
      return null;
    }
  }
}
