// Host IDE stand-in: a DOM element as a navigation target.
package com.intellij.util.xml;

public class DomTarget {
  private final DomElement myElement;

  private DomTarget(DomElement element) {
    myElement = element;
  }

  /**
   * Any element backed by XML gets a target here; the IDE's DomTarget also needs the element to
   * have a name value.
   */
  public static DomTarget getTarget(DomElement element) {
    return DomUtil.hasXml(element) ? new DomTarget(element) : null;
  }

  public DomElement getDomElement() {
    return myElement;
  }
}
