// Host IDE stand-in: a file's PSI, parsed again when the file changes on disk.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.xml.XmlFile;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PsiManager {
  private final Project myProject;
  private final Map<VirtualFile, Object[]> myFiles = new HashMap<>();

  public PsiManager(Project project) {
    myProject = project;
  }

  public static PsiManager getInstance(Project project) {
    return project.getService(PsiManager.class);
  }

  public synchronized PsiFile findFile(VirtualFile file) {
    if (file == null || !Files.isRegularFile(file.getNioPath())) {
      return null;
    }
    String stamp;
    try {
      stamp = Files.getLastModifiedTime(file.getNioPath()) + ":" + Files.size(file.getNioPath());
    }
    catch (IOException e) {
      return null;
    }
    Object[] cached = myFiles.get(file);
    if (cached == null || !cached[0].equals(stamp)) {
      String name = file.getName();
      // Only names ending in .xml or .xsd yield an XmlFile here, while the IntelliJ Platform picks
      // the PSI class by registered file type.
      PsiFile psiFile = name.endsWith(".xml") || name.endsWith(".xsd") ? new XmlFile(myProject, file) : new PsiFile(myProject, file);
      cached = new Object[]{stamp, psiFile};
      myFiles.put(file, cached);
    }
    return (PsiFile)cached[1];
  }
}
