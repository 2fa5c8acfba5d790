// Host IDE stand-in: finds the XML files of a scope whose DOM root is of a class.
package com.intellij.util.xml;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.xml.XmlFile;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DomService {
  private static final DomService ourInstance = new DomService();

  public static DomService getInstance() {
    return ourInstance;
  }

  public Collection<VirtualFile> getDomFileCandidates(Class<? extends DomElement> rootClass, Project project, GlobalSearchScope scope) {
    List<VirtualFile> candidates = new ArrayList<>();
    // Only .xml files under the module's content root are scanned, so dependencies and libraries
    // the IntelliJ Platform's scope covers are skipped.
    for (Path path : scope.getModule().getFiles(scope.getModule().getContentRoot(), ".xml")) {
      PsiFile file = PsiManager.getInstance(project).findFile(new VirtualFile(path));
      if (file instanceof XmlFile && DomManager.getDomManager(project).getFileElement((XmlFile)file, rootClass) != null) {
        candidates.add(file.getVirtualFile());
      }
    }
    return candidates;
  }
}
