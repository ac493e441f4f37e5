package com.welvibex.neonflowerphotoframeshd;

/**
 * An empty marker class.
 */
public final class EmptyMarker {
}
