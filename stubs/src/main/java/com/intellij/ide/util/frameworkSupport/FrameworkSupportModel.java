// Stand-in for the host IDE: the state of the add-support dialog.
package com.intellij.ide.util.frameworkSupport;

public interface FrameworkSupportModel {
}
