// Stand-in for the host IDE: the data an action is called with.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
