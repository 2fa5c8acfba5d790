/*
 * Named job listener keeping AbstractJobListener's no-op before-job and after-job callbacks.
 */
package sample;

import javax.batch.api.listener.AbstractJobListener;
import javax.inject.Named;

@Named
public class AuditJobListener extends AbstractJobListener {
}
