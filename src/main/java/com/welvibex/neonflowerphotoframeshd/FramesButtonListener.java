package com.welvibex.neonflowerphotoframeshd;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Shows the frame thumbnails in gallery1 and hides galleryLayout2.
 */
final class FramesButtonListener
  implements View.OnClickListener
{
  final saveActivity activity;

  FramesButtonListener(saveActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The values 0, 8 and 4 are VISIBLE, GONE and INVISIBLE.
    this.activity.galleryLayout1.setVisibility(0);
    this.activity.galleryLayout2.setVisibility(8);
    this.activity.galleryLayout1.setBackgroundDrawable(new ColorDrawable(0));
    this.activity.gallery1.setVisibility(0);
    this.activity.gallery1.setAdapter(new FrameThumbAdapter(this.activity));
    // A new adapter and listener are made on every click.
    this.activity.gallery1.setOnItemClickListener(new FrameItemClickListener(this));
  }
}
