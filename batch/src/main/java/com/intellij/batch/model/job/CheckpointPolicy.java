/*
 * Values of a chunk's checkpoint-policy attribute; getValue gives the XML spelling, item or
 * custom, that NamedEnum matches.
 */
package com.intellij.batch.model.job;

import com.intellij.util.xml.NamedEnum;

public enum CheckpointPolicy implements NamedEnum {
  ITEM("item"),
  CUSTOM("custom");

  private final String myValue;

  CheckpointPolicy(String value) {
    myValue = value;
  }

  @Override
  public String getValue() {
    return myValue;
  }
}
