// Host IDE stand-in: a pane showing documentation.
package com.intellij.codeInsight.documentation;

import com.intellij.openapi.util.Disposable;

import javax.swing.JTextArea;

public class DocumentationComponent extends JTextArea implements Disposable {
  public DocumentationComponent(DocumentationManager manager) {
    setEditable(false);
  }

  @Override
  public void dispose() {
  }
}
