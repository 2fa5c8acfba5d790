/*
 * Chunk writer, named orderWriter by its annotation, that does nothing with each chunk.
 */
package sample;

import java.util.List;

import javax.batch.api.chunk.AbstractItemWriter;
import javax.inject.Named;

@Named("orderWriter")
public class OrderWriter extends AbstractItemWriter {
  @Override
  public void writeItems(List<Object> items) {
  }
}
