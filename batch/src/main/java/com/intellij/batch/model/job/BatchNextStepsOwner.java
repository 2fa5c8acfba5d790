/*
 * An identified element that can go on to another: a next attribute converted to the Identified it
 * names, plus nested next elements.
 */
package com.intellij.batch.model.job;

import com.intellij.batch.model.converters.BatchIdentifiedConverter;
import com.intellij.util.xml.Convert;
import com.intellij.util.xml.GenericAttributeValue;

import java.util.List;

public interface BatchNextStepsOwner extends Identified {
  @Convert(BatchIdentifiedConverter.class)
  GenericAttributeValue<Identified> getNext();

  List<Next> getNexts();
}
