// Host IDE stand-in: visits a file's DOM elements; base checks for required and unresolved values.
package com.intellij.util.xml.highlighting;

import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.DomManager;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.Required;
import com.intellij.util.xml.impl.DomInvocationHandler;

import java.util.List;

public abstract class BasicDomElementsInspection<T extends DomElement> {
  private final Class<T> myDomClass;

  public BasicDomElementsInspection(Class<T> domClass) {
    myDomClass = domClass;
  }

  public abstract String getGroupDisplayName();

  public abstract String getDisplayName();

  public abstract String getShortName();

  public List<DomElementProblemDescriptor> checkFile(XmlFile file) {
    DomElementAnnotationHolder holder = new DomElementAnnotationHolder();
    DomFileElement<T> fileElement = DomManager.getDomManager(file.getProject()).getFileElement(file, myDomClass);
    if (fileElement != null) {
      visit(fileElement.getRootElement(), holder, new DomHighlightingHelper());
    }
    return holder.getProblems();
  }

  private void visit(DomElement element, DomElementAnnotationHolder holder, DomHighlightingHelper helper) {
    checkDomElement(element, holder, helper);
    for (DomElement child : DomInvocationHandler.getHandler(element).getChildren()) {
      visit(child, holder, helper);
    }
  }

  protected void checkDomElement(DomElement element, DomElementAnnotationHolder holder, DomHighlightingHelper helper) {
    if (element instanceof GenericDomValue) {
      GenericDomValue<?> value = (GenericDomValue<?>)element;
      String s = value.getStringValue();
      if (s != null && !s.isEmpty() && value.getValue() == null) {
        holder.createProblem(element, HighlightSeverity.ERROR, "Cannot resolve '" + s + "'");
      }
      return;
    }
    // Required is checked only on attribute values here; the IDE also reports a required sub tag
    // that is missing.
    for (DomElement child : DomInvocationHandler.getHandler(element).getAttributeValues()) {
      if (DomInvocationHandler.getHandler(child).getGetter().isAnnotationPresent(Required.class) && ((GenericDomValue<?>)child).getStringValue() == null) {
        holder.createProblem(element, HighlightSeverity.ERROR, "Attribute '" + child.getXmlElementName() + "' is required");
      }
    }
  }
}
