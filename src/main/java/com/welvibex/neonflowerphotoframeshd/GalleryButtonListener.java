/*
 * Opens GalleryActivity and passes the activity's paused value as the "pressgal" extra.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;
import android.view.View;

final class GalleryButtonListener
  implements View.OnClickListener
{
  final saveActivity activity;

  GalleryButtonListener(saveActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // If starting the activity throws, the exception is caught and the click has no effect.
    try
    {
      Intent intent = new Intent(this.activity, GalleryActivity.class);
      intent.putExtra("pressgal", this.activity.paused);
      this.activity.startActivity(intent);
    }
    catch (Exception e)
    {
    }
  }
}
