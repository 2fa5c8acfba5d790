/*
 * A chunk's reader, processor, writer and checkpoint-algorithm artifacts, plus its
 * checkpoint-policy attribute read as a CheckpointPolicy.
 */
package com.intellij.batch.model.job;

import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;

public interface Chunk extends DomElement {
  BatchArtifact getReader();

  BatchArtifact getProcessor();

  BatchArtifact getWriter();

  BatchArtifact getCheckpointAlgorithm();

  GenericAttributeValue<CheckpointPolicy> getCheckpointPolicy();
}
