/*
 * Decider that ignores the step executions and always returns the exit status REPORT.
 */
package sample;

import javax.batch.api.Decider;
import javax.batch.runtime.StepExecution;
import javax.inject.Named;

@Named
public class ReportDecider implements Decider {
  @Override
  public String decide(StepExecution[] executions) {
    return "REPORT";
  }
}
