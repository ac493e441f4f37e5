/*
 * Fills FramesGallery with one ImageView for each resource in its frameResIds. Each image is
 * decoded subsampled to cut memory and stretched to a box about five sixths of the gallery's
 * static screen size. A fresh ImageView is built on every call.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class FramesAdapter extends BaseAdapter
{
  final FramesGallery gallery;
  int backgroundRes;
  private Context context;

  public FramesAdapter(FramesGallery gallery, Context context)
  {
    this.gallery = gallery;
    this.context = context;
    // The attributes are read from the gallery activity's theme and recycled straight away; index
    // 0 gives the item background, with 1 as the fallback id.
    TypedArray typedArray = gallery.obtainStyledAttributes(StyleableAttrs.galleryItemAttrs);
    this.backgroundRes = typedArray.getResourceId(0, 1);
    typedArray.recycle();
  }

  @Override
  public final int getCount()
  {
    return this.gallery.frameResIds.length;
  }

  @Override
  public final Object getItem(int position)
  {
    return Integer.valueOf(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView imageView = new ImageView(this.context);
    BitmapFactory.Options options = new BitmapFactory.Options();
    // A sample size of 3 asks the decoder for an image several times smaller in each dimension
    // than the full resource, which is enough for a preview.
    options.inSampleSize = 3;
    imageView.setImageBitmap(BitmapFactory.decodeResource(this.gallery.getResources(), this.gallery.frameResIds[position], options));
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    // Dividing by 1.2 and truncating turns a 720 by 1280 screen into a 600 by 1066 box, and FIT_XY
    // stretches the image to fill it exactly.
    imageView.setLayoutParams(new Gallery.LayoutParams((int)(FramesGallery.screenWidth / 1.2D), (int)(FramesGallery.screenHeight / 1.2D)));
    imageView.setBackgroundResource(this.backgroundRes);
    return imageView;
  }
}
