/*
 * Applies a tapped frame thumbnail. It looks up the drawable in the activity's frameDrawables by
 * position, stores it in SharedState.selectedImageRes for later screens, sets it as frameImage's
 * background and hides the thumbnail gallery.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.view.View;
import android.widget.AdapterView;

final class FrameItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FramesButtonListener parent;

  FrameItemClickListener(FramesButtonListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // The position is used directly as an array index, so frameDrawables must hold at least as
    // many entries as the adapter shows.
    SharedState.selectedImageRes = this.parent.activity.frameDrawables[position];
    this.parent.activity.frameImage.setBackgroundResource(SharedState.selectedImageRes);
    this.parent.activity.gallery1.setVisibility(View.INVISIBLE);
  }
}
