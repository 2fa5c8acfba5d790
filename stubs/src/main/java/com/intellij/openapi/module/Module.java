// Host IDE stand-in: a module with a content root, source roots and libraries.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Module {
  private final Project myProject;
  private final Path myContentRoot;
  private final List<Path> myLibraries;

  public Module(Project project, Path contentRoot, List<Path> libraries) {
    myProject = project;
    myContentRoot = contentRoot;
    myLibraries = libraries;
  }

  public Project getProject() {
    return myProject;
  }

  public String getName() {
    return myContentRoot.getFileName().toString();
  }

  public boolean isDisposed() {
    // Always false here, whereas IntelliJ reports true once the module is disposed.
    return false;
  }

  public Path getContentRoot() {
    return myContentRoot;
  }

  public List<Path> getLibraries() {
    return myLibraries;
  }

  public List<VirtualFile> getSourceRoots() {
    List<VirtualFile> roots = new ArrayList<>();
    // Only these two folders count as source roots; IntelliJ reads them from module configuration.
    for (String root : new String[]{"src/main/java", "src/main/resources"}) {
      if (Files.isDirectory(myContentRoot.resolve(root))) {
        roots.add(new VirtualFile(myContentRoot.resolve(root)));
      }
    }
    return roots;
  }

  public List<Path> getFiles(Path root, String extension) {
    try (Stream<Path> files = Files.walk(root)) {
      return files.filter(f -> f.toString().endsWith(extension) && Files.isRegularFile(f)).sorted().collect(Collectors.toList());
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
