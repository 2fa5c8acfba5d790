/*
 * Registers BatchArtifacts as the DOM root for XML files whose root tag is batch-artifacts.
 */
package com.intellij.batch.model.impl;

import com.intellij.batch.model.batch.BatchArtifacts;
import com.intellij.util.xml.DomFileDescription;

public class BatchXmlDomFileDescription extends DomFileDescription<BatchArtifacts> {
  public BatchXmlDomFileDescription() {
    super(BatchArtifacts.class, "batch-artifacts");
  }
}
