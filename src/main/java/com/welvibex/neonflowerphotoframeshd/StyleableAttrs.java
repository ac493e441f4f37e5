package com.welvibex.neonflowerphotoframeshd;

/**
 * Attribute sets read from the theme by the gallery adapters; index 0 is the item background.
 */
final class StyleableAttrs {

    /**
     * Both arrays hold the same single attribute, and callers read index 0.
     */
    static final int[] galleryItemAttrs = { android.R.attr.galleryItemBackground };

    static final int[] backgroundAttrs = { android.R.attr.galleryItemBackground };
}
