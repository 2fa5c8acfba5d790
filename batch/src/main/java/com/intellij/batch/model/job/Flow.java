/*
 * A flow both goes on via next and contains identified elements.
 */
package com.intellij.batch.model.job;

public interface Flow extends BatchNextStepsOwner, IdentifiedContainer {
}
