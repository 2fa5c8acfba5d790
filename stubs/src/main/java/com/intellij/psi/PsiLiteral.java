// Host IDE stand-in: a Java literal.
package com.intellij.psi;

import com.sun.source.tree.LiteralTree;
import com.sun.source.util.TreePath;

public class PsiLiteral extends JavaTreeElement {
  public PsiLiteral(JavaModel model, TreePath path) {
    super(model, path, false);
  }

  public Object getValue() {
    return ((LiteralTree)myPath.getLeaf()).getValue();
  }
}
