// Host IDE stand-in: a Java element over a compiler tree; call arguments sit in an argument list.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.MethodInvocationTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.SourcePositions;
import com.sun.source.util.TreePath;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;

public class JavaTreeElement implements PsiElement {
  protected final JavaModel myModel;
  protected final TreePath myPath;
  private final boolean myArgumentList;

  public JavaTreeElement(JavaModel model, TreePath path, boolean argumentList) {
    myModel = model;
    myPath = path;
    myArgumentList = argumentList;
  }

  @Override
  public PsiElement getParent() {
    if (myArgumentList) {
      return new JavaTreeElement(myModel, myPath, false);
    }
    TreePath parent = myPath.getParentPath();
    if (parent == null) {
      return getContainingFile();
    }
    Tree leaf = parent.getLeaf();
    return new JavaTreeElement(myModel, parent, leaf instanceof MethodInvocationTree
                                                && ((MethodInvocationTree)leaf).getArguments().contains(myPath.getLeaf()));
  }

  private Path getFilePath() {
    return Path.of(myPath.getCompilationUnit().getSourceFile().toUri());
  }

  @Override
  public PsiFile getContainingFile() {
    return PsiManager.getInstance(myModel.getModule().getProject()).findFile(new VirtualFile(getFilePath()));
  }

  public TextRange getTextRange() {
    SourcePositions positions = myModel.getTrees().getSourcePositions();
    CompilationUnitTree unit = myPath.getCompilationUnit();
    return new TextRange((int)positions.getStartPosition(unit, myPath.getLeaf()), (int)positions.getEndPosition(unit, myPath.getLeaf()));
  }

  @Override
  public String getText() {
    try {
      return getTextRange().substring(myPath.getCompilationUnit().getSourceFile().getCharContent(true).toString());
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public ExecutableElement getCalledMethod() {
    if (myArgumentList || !(myPath.getLeaf() instanceof MethodInvocationTree)) {
      return null;
    }
    Element method = myModel.getTrees().getElement(new TreePath(myPath, ((MethodInvocationTree)myPath.getLeaf()).getMethodSelect()));
    return method instanceof ExecutableElement ? (ExecutableElement)method : null;
  }

  // Writes the new text over this element's range of the file on disk.
  public PsiElement replaceText(String text) {
    try {
      Files.writeString(getFilePath(), getTextRange().replace(Files.readString(getFilePath()), text));
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return this;
  }
}
