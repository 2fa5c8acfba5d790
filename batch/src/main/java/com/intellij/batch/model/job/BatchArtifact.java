package com.intellij.batch.model.job;

import com.intellij.batch.model.BatchArtifactRefBean;
import com.intellij.batch.model.converters.BatchArtifactRefConverter;
import com.intellij.util.xml.Convert;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.Required;

/**
 * An element whose ref names a batch artifact: reader, processor, writer, checkpoint-algorithm,
 * batchlet, listener, decision and the partition's mapper, collector, analyzer and reducer.
 */
public interface BatchArtifact extends DomElement {
  /**
   * Required, so an element without ref is reported; the converter turns the text into a
   * BatchArtifactRefBean.
   */
  @Required
  @Convert(BatchArtifactRefConverter.class)
  GenericAttributeValue<BatchArtifactRefBean> getRef();
}
