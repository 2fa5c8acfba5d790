/*
 * Checkpoint policy that asks for a commit on every tenth call.
 */
package sample;

import javax.batch.api.chunk.AbstractCheckpointAlgorithm;
import javax.inject.Named;

@Named
public class EveryTenCheckpoint extends AbstractCheckpointAlgorithm {
  private int myCount;

  @Override
  public boolean isReadyToCheckpoint() {
    // Pre-increment, so call 10 is the first to return true.
    return ++myCount % 10 == 0;
  }
}
