/*
 * Builds a send intent for one saved picture and lets the user pick the receiving app through the
 * system chooser.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shares the image now shown, the one at frameIndex.
 */
final class ShareClickListener implements View.OnClickListener {

    final GalleryActivity activity;

    ShareClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // frameIndex must lie within imageFiles, or the lookup throws; the picture travels as a
        // file: URI under EXTRA_STREAM.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.imageFiles[activity.frameIndex]));
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }

}
