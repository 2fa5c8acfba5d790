/*
 * Root element of batch.xml, holding its list of artifact refs.
 */
package com.intellij.batch.model.batch;

import com.intellij.util.xml.DomElement;

import java.util.List;

public interface BatchArtifacts extends DomElement {
  List<BatchArtifactRef> getRefs();
}
