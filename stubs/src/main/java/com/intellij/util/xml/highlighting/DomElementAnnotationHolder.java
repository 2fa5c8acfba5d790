// Host IDE stand-in: collects the problems an inspection finds.
package com.intellij.util.xml.highlighting;

import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.util.xml.DomElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete list-backed class in this stub, where IntelliJ declares DomElementAnnotationHolder as
 * an interface.
 */
public class DomElementAnnotationHolder {
  private final List<DomElementProblemDescriptor> myProblems = new ArrayList<>();

  public DomElementProblemDescriptor createProblem(DomElement element, HighlightSeverity severity, String message) {
    DomElementProblemDescriptor problem = new DomElementProblemDescriptor(element, severity, message);
    myProblems.add(problem);
    return problem;
  }

  public List<DomElementProblemDescriptor> getProblems() {
    return myProblems;
  }
}
