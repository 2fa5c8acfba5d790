/*
 * A batch.xml model, exposing its batch-artifacts root element.
 */
package com.intellij.batch.model;

import com.intellij.batch.model.batch.BatchArtifacts;

public interface BatchXmlModel {
  BatchArtifacts getBatchArtifacts();
}
