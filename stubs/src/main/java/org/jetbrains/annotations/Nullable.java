// Stand-in for the host IDE: the Nullable annotation.
package org.jetbrains.annotations;

public @interface Nullable {
}
