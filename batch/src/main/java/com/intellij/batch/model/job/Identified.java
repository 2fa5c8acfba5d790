package com.intellij.batch.model.job;

import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.Referencing;
import com.intellij.util.xml.Required;

/**
 * A step, flow, split or decision: an element that a next attribute can name by its id.
 */
public interface Identified extends DomElement {
  /**
   * The referencing class makes the id itself a reference, which resolves to its own tag.
   */
  @Required
  @Referencing(BatchIdentifiedReferencing.class)
  GenericAttributeValue<String> getId();
}
