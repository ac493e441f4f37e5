/*
 * Hides both galleries with GONE and then calls the activity's saveimage, in that order.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.view.View;

final class SaveButtonListener
  implements View.OnClickListener
{
  final saveActivity activity;

  SaveButtonListener(saveActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.gallery1.setVisibility(View.GONE);
    this.activity.gallery2.setVisibility(View.GONE);
    this.activity.saveimage();
  }
}
