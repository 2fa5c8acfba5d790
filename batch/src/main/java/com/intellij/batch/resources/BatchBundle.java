/*
 * Looks up a message by key in the BatchBundle resource bundle and fills its MessageFormat
 * placeholders with params.
 */
package com.intellij.batch.resources;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class BatchBundle {
  @NonNls private static final String BUNDLE = "com.intellij.batch.resources.BatchBundle";

  private BatchBundle() {
  }

  public static String message(@NotNull String key, @NotNull Object... params) {
    // A key missing from the bundle makes getString throw MissingResourceException.
    return MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), params);
  }
}
