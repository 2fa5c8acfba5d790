/*
 * Named batchlet that does no work; its COMPLETED return becomes the step's exit status.
 */
package sample;

import javax.batch.api.AbstractBatchlet;
import javax.inject.Named;

@Named
public class CleanupBatchlet extends AbstractBatchlet {
  @Override
  public String process() {
    return "COMPLETED";
  }
}
