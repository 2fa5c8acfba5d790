/*
 * A decision is both a target of next ids and an artifact named by ref.
 */
package com.intellij.batch.model.job;

public interface Decision extends Identified, BatchArtifact {
}
