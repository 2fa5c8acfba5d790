/*
 * Starts the importOrders job with no job parameters through the batch runtime's JobOperator, then
 * prints the new execution id and the number of reports job instances.
 */
package sample;

import java.util.Properties;

import javax.batch.operations.JobOperator;
import javax.batch.runtime.BatchRuntime;

public class Launcher {
  public static void main(String[] args) {
    JobOperator operator = BatchRuntime.getJobOperator();
    long execution = operator.start("importOrders", new Properties());
    int count = operator.getJobInstanceCount("reports");
    operator.getJobInstances("importOrders", 0, 10);
    operator.getRunningExecutions("nightly");
    System.out.println("importOrders " + execution + " " + count);
  }
}
