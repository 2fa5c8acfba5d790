// Stand-in for the host IDE: a group of actions.
package com.intellij.openapi.actionSystem;

public class DefaultActionGroup {
}
