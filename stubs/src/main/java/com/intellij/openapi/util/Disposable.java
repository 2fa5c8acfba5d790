// Host IDE stand-in: something that frees its resources when disposed.
package com.intellij.openapi.util;

public interface Disposable {
  void dispose();
}
