// Host IDE stand-in: a pattern made of a filter.
package com.intellij.psi.filters.position;

import com.intellij.patterns.ElementPattern;
import com.intellij.psi.filters.ElementFilter;

public class FilterPattern extends ElementPattern<Object> {
  public FilterPattern(ElementFilter filter) {
    super(o -> filter.isAcceptable(o, null));
  }
}
