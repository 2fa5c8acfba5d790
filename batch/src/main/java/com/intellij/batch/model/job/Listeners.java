/*
 * A listeners element, holding listener artifacts named by ref.
 */
package com.intellij.batch.model.job;

import com.intellij.util.xml.DomElement;

import java.util.List;

public interface Listeners extends DomElement {
  List<BatchArtifact> getListeners();
}
