/*
 * A step's partition: the mapper, collector, analyzer and reducer artifacts it names.
 */
package com.intellij.batch.model.job;

import com.intellij.util.xml.DomElement;

public interface Partition extends DomElement {
  BatchArtifact getMapper();

  BatchArtifact getCollector();

  BatchArtifact getAnalyzer();

  BatchArtifact getReducer();
}
