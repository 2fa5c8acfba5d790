/*
 * Chunk reader whose null return tells the runtime the input is already exhausted.
 */
package sample;

import javax.batch.api.chunk.AbstractItemReader;

public class OrderReader extends AbstractItemReader {
  @Override
  public Object readItem() {
    return null;
  }
}
