// Stand-in for the host IDE: handed to DOM inspections.
package com.intellij.util.xml.highlighting;

public class DomHighlightingHelper {
}
