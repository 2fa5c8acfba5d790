// Host IDE stand-in: a DOM element holding a converted value.
package com.intellij.util.xml;

public interface GenericDomValue<T> extends DomElement {
  String getStringValue();

  T getValue();

  Converter<T> getConverter();
}
