/*
 * A next child element; its required to attribute is converted to the Identified element carrying
 * that id.
 */
package com.intellij.batch.model.job;

import com.intellij.batch.model.converters.BatchIdentifiedConverter;
import com.intellij.util.xml.Convert;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.Required;

public interface Next extends DomElement {
  @Required
  @Convert(BatchIdentifiedConverter.class)
  GenericAttributeValue<Identified> getTo();
}
