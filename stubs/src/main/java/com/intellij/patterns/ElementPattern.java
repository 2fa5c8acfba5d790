// Host IDE stand-in: a condition on an element.
package com.intellij.patterns;

import java.util.function.Predicate;

public class ElementPattern<T> {
  private final Predicate<Object> myCondition;

  public ElementPattern(Predicate<Object> condition) {
    myCondition = condition;
  }

  public boolean accepts(Object o) {
    return myCondition.test(o);
  }

  public ElementPattern<T> and(ElementPattern<?> pattern) {
    return new ElementPattern<>(o -> accepts(o) && pattern.accepts(o));
  }
}
