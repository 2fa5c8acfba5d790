// Host IDE stand-in: handed to DOM inspections.
package com.intellij.util.xml.highlighting;

public class DomHighlightingHelper {
}
