// Host IDE stand-in: shows an element's text as its documentation.
package com.intellij.codeInsight.documentation;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public class DocumentationManager {
  public static DocumentationManager getInstance(Project project) {
    return project.getService(DocumentationManager.class);
  }

  public void fetchDocInfo(PsiElement element, DocumentationComponent component) {
    // This stub shows the element's raw text at once; the platform's manager builds documentation
    // through its providers.
    component.setText(element == null ? "" : element.getText());
  }
}
