/*
 * Click handler that starts GalleryActivity. Any exception from startActivity is caught and shown
 * only as a short "No Images" toast, so a failure leaves the user on the current screen.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class OpenGalleryListener implements View.OnClickListener {

    final MainActivity activity;

    OpenGalleryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        try {
            Intent intent = new Intent(activity, GalleryActivity.class);
            activity.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), " No Images", Toast.LENGTH_SHORT).show();
        }
    }

}
