/*
 * Shows a tapped gallery file as the full image. It records the position in frameIndex, opens the
 * file at that index in imageFiles through the content resolver and sets the decoded drawable as
 * mainImage's background.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

final class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GalleryActivity activity;

  GalleryItemClickListener(GalleryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // This is set before the load is tried, so it changes even when reading the file throws.
    this.activity.frameIndex = position;
    try
    {
      Uri uri = Uri.fromFile(this.activity.imageFiles[position]);
      InputStream inputStream = this.activity.getContentResolver().openInputStream(uri);
      this.activity.mainImage.setBackground(Drawable.createFromStream(inputStream, uri.toString()));
      inputStream.close();
    }
    catch (IOException e)
    {
    }
  }
}
