// Stand-in for the host IDE: the NotNull annotation.
package org.jetbrains.annotations;

public @interface NotNull {
}
