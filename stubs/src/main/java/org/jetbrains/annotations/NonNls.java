// Stand-in for the host IDE: the NonNls annotation.
package org.jetbrains.annotations;

public @interface NonNls {
}
