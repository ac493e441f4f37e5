package com.welvibex.neonflowerphotoframeshd;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tracks the current and previous selection, then resets the shown thumbnails' borders.
 */
final class GallerySelectionListener
  implements AdapterView.OnItemSelectedListener
{
  final FramesGallery gallery;

  GallerySelectionListener(FramesGallery gallery)
  {
    this.gallery = gallery;
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
  {
    // The old index is kept in previousIndex before selectedIndex is overwritten.
    this.gallery.previousIndex = this.gallery.selectedIndex;
    this.gallery.selectedIndex = position;
    FramesGallery.resetThumbnailBorders(this.gallery);
  }

  @Override
  public final void onNothingSelected(AdapterView<?> adapterView)
  {
  }
}
