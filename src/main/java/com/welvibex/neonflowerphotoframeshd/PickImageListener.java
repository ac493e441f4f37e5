package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickImageListener implements View.OnClickListener {

    final MainActivity activity;

    PickImageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Request code 0 identifies this pick in onActivityResult; the picker queries the user's
        // images on external storage.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
    }

}
