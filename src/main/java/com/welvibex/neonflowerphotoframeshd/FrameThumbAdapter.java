/*
 * Supplies thumbnails of the eight frame drawables for the frame picker gallery. Each cell is
 * inflated from a layout, shows one frame over a styled background and is sized from
 * saveActivity's screen width.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class FrameThumbAdapter extends BaseAdapter
{
  public static int screenWidth;
  public static int screenHeight;
  private static LayoutInflater inflater = null;
  Context context;
  ImageView imageView;
  int backgroundRes;
  private int frameIds[];

  public FrameThumbAdapter(Context context)
  {
    this.context = context;
    this.frameIds = new int[] { R.drawable.pf1, R.drawable.pf2, R.drawable.pf3, R.drawable.pf4, R.drawable.pf5, R.drawable.pf6, R.drawable.pf7, R.drawable.pf8 };
    // The obtained TypedArray is recycled right after use. The resource at attribute index 0
    // becomes each cell's background, with 1 as the fallback id.
    TypedArray typedArray = context.obtainStyledAttributes(StyleableAttrs.galleryItemAttrs);
    this.backgroundRes = typedArray.getResourceId(0, 1);
    typedArray.recycle();
  }

  @Override
  public final int getCount()
  {
    return this.frameIds.length;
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
    // The static screen fields written here are not what sizes the cell; the size below reads
    // saveActivity.screenWidth.
    DisplayMetrics metrics = new DisplayMetrics();
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View itemView = inflater.inflate(R.layout.program_list, null);
    this.imageView = ((ImageView)itemView.findViewById(R.id.imageView1));
    this.imageView.setImageResource(this.frameIds[position]);
    this.imageView.setBackgroundResource(this.backgroundRes);
    // Both dimensions come from the width with integer division: a 720 px screen gives cells 240
    // wide and 360 tall.
    this.imageView.getLayoutParams().width = (saveActivity.screenWidth / 3);
    this.imageView.getLayoutParams().height = (saveActivity.screenWidth / 2);
    return itemView;
  }
}
