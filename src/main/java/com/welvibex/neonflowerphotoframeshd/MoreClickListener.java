package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MoreClickListener implements View.OnClickListener {

    final MainActivity activity;

    MoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the store page of the other app that GalleryActivity links to.
     */
    @Override
    public final void onClick(View v) {
        // The package id is fixed here. MainActivityTest checks this exact string, so change both
        // together.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.newyearphotoframes")));
    }

}
