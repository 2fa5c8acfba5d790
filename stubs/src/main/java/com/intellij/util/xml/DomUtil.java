// Host IDE stand-in: DOM helpers.
package com.intellij.util.xml;

public class DomUtil {
  public static boolean hasXml(DomElement element) {
    return element.getXmlElement() != null;
  }

  public static <T extends DomElement> T getParentOfType(DomElement element, Class<T> requiredClass, boolean strict) {
    DomElement current = strict ? element.getParent() : element;
    while (current != null && !requiredClass.isInstance(current)) {
      current = current.getParent();
    }
    return requiredClass.cast(current);
  }
}
