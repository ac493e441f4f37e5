package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Camera button handler. The photo comes back through photoFile, not the result Intent, which may
 * be null.
 */
final class CameraClickListener implements View.OnClickListener {

    final MainActivity activity;

    CameraClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // The camera writes the photo to photoFile; request code 1888 reads it back in
        // onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
        activity.startActivityForResult(intent, 1888);
    }

}
