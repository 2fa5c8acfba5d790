// Host IDE stand-in: a file template filled with Apache Velocity.
package com.intellij.ide.fileTemplates;

import java.io.StringWriter;
import java.util.Properties;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * A concrete class here, whereas IntelliJ declares FileTemplate as an interface.
 */
public class FileTemplate {
  private final String myName;
  private final String myText;

  public FileTemplate(String name, String text) {
    myName = name;
    myText = text;
  }

  public String getText(Properties properties) {
    VelocityContext context = new VelocityContext();
    properties.forEach((key, value) -> context.put((String)key, value));
    VelocityEngine engine = new VelocityEngine();
    engine.init();
    StringWriter writer = new StringWriter();
    engine.evaluate(context, writer, myName, myText);
    return writer.toString();
  }
}
