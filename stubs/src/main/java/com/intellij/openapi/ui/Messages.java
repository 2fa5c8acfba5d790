// Host IDE stand-in: dialogs; the input dialog reads its answer from standard input.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

import javax.swing.Icon;
import javax.swing.UIManager;

public class Messages {
  public static Icon getQuestionIcon() {
    return UIManager.getIcon("OptionPane.questionIcon");
  }

  public static String showInputDialog(Project project, String message, String title, Icon icon, String initialValue,
                                       InputValidator validator) {
    System.out.println(title + ": " + message);
    try {
      String answer = new BufferedReader(new InputStreamReader(System.in)).readLine();
      // A rejected answer gives null here; IntelliJ's dialog instead stays open until accepted or
      // cancelled.
      return answer != null && validator.checkInput(answer) && validator.canClose(answer) ? answer : null;
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
