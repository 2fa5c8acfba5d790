// Stand-in for the host IDE: the Nls annotation.
package org.jetbrains.annotations;

public @interface Nls {
}
