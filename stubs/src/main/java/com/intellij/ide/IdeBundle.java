// Host IDE stand-in: the host's own messages.
package com.intellij.ide;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class IdeBundle {
  public static String message(String key, Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle("messages.IdeBundle").getString(key), params);
  }
}
