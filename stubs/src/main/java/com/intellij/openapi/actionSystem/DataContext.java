// Host IDE stand-in: the data an action is called with.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
