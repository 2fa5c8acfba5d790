/*
 * Named chunk processor that passes each item through unchanged.
 */
package sample;

import javax.batch.api.chunk.ItemProcessor;
import javax.inject.Named;

@Named
public class OrderProcessor implements ItemProcessor {
  @Override
  public Object processItem(Object item) {
    return item;
  }
}
