// Host IDE stand-in: a range of offsets in a text.
package com.intellij.openapi.util;

public class TextRange {
  private final int myStart;
  private final int myEnd;

  public TextRange(int start, int end) {
    myStart = start;
    myEnd = end;
  }

  public int getStartOffset() {
    return myStart;
  }

  public String substring(String text) {
    return text.substring(myStart, myEnd);
  }

  public String replace(String text, String replacement) {
    return text.substring(0, myStart) + replacement + text.substring(myEnd);
  }
}
