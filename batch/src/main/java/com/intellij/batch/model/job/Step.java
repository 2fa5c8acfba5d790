/*
 * A step: chunk or batchlet, partition and step-level listeners.
 */
package com.intellij.batch.model.job;

public interface Step extends BatchNextStepsOwner {
  Chunk getChunk();

  BatchArtifact getBatchlet();

  Partition getPartition();

  Listeners getListeners();
}
