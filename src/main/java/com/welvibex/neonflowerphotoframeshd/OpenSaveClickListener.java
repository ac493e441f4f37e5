/*
 * Confirms the highlighted frame in FramesGallery. It passes that frame's resource to saveActivity
 * through SharedState instead of an intent extra, then finishes the gallery so it leaves the back
 * stack.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;
import android.view.View;

final class OpenSaveClickListener
  implements View.OnClickListener
{
  final FramesGallery gallery;

  OpenSaveClickListener(FramesGallery gallery)
  {
    this.gallery = gallery;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      Intent intent = new Intent(this.gallery, saveActivity.class);
      // selectedIndex must be a valid index into frameResIds. An exception here is swallowed
      // before anything is launched.
      SharedState.selectedImageRes = this.gallery.frameResIds[this.gallery.selectedIndex];
      this.gallery.startActivity(intent);
      this.gallery.finish();
    }
    catch (Exception e)
    {
    }
  }
}
