/*
 * Opens the frame picker. It shows the first gallery panel and collapses the second, then attaches
 * a new FrameThumbAdapter and a FrameItemClickListener that reaches back to the activity through
 * this listener.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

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
    this.activity.galleryLayout1.setVisibility(View.VISIBLE);
    // GONE, unlike INVISIBLE, frees the second panel's space so the first can take it.
    this.activity.galleryLayout2.setVisibility(View.GONE);
    this.activity.galleryLayout1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.activity.gallery1.setVisibility(View.VISIBLE);
    this.activity.gallery1.setAdapter(new FrameThumbAdapter(this.activity));
    this.activity.gallery1.setOnItemClickListener(new FrameItemClickListener(this));
  }
}
