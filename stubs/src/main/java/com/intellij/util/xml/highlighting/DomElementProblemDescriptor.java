// Host IDE stand-in: a problem found on a DOM element.
package com.intellij.util.xml.highlighting;

import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.util.xml.DomElement;

/**
 * A plain value class in this stub, where IntelliJ declares DomElementProblemDescriptor as an
 * interface.
 */
public class DomElementProblemDescriptor {
  private final DomElement myElement;
  private final HighlightSeverity mySeverity;
  private final String myMessage;

  public DomElementProblemDescriptor(DomElement element, HighlightSeverity severity, String message) {
    myElement = element;
    mySeverity = severity;
    myMessage = message;
  }

  public DomElement getDomElement() {
    return myElement;
  }

  public HighlightSeverity getHighlightSeverity() {
    return mySeverity;
  }

  public String getDescriptionTemplate() {
    return myMessage;
  }
}
