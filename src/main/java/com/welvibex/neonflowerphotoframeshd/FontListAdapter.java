/*
 * Supplies the rows of the font picker. Each title is drawn in cyan and in the typeface at the
 * same index, and the positions must line up with those in FontSelectListener. A fresh row is
 * inflated on every call and convertView is never reused. getItem always returns null, so callers
 * work from the position alone.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class FontListAdapter extends BaseAdapter
{
  final saveActivity activity;
  String[] titles;

  public FontListAdapter(saveActivity activity, String[] titles)
  {
    this.activity = activity;
    this.titles = titles;
  }

  @Override
  public final int getCount()
  {
    // The row count follows the titles array, not the 15 typefaces, so a sixteenth title or later
    // would appear in the default typeface.
    return this.titles.length;
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View itemView = this.activity.getLayoutInflater().inflate(R.layout.list, parent, false);
    TextView titleText = (TextView)itemView.findViewById(R.id.title);
    titleText.setText(this.titles[position]);
    titleText.setTextColor(Color.CYAN);
    // Positions 0 to 14 map one-to-one to the activity's loaded fonts. Any other position keeps
    // the layout's typeface.
    switch (position)
    {
    case 0:
      titleText.setTypeface(this.activity.headCaseFont);
      break;
    case 1:
      titleText.setTypeface(this.activity.influenceFont);
      break;
    case 2:
      titleText.setTypeface(this.activity.pinstripeFont);
      break;
    case 3:
      titleText.setTypeface(this.activity.fortsshFont);
      break;
    case 4:
      titleText.setTypeface(this.activity.myAngleFont);
      break;
    case 5:
      titleText.setTypeface(this.activity.withTheWavesFont);
      break;
    case 6:
      titleText.setTypeface(this.activity.oldBookshopFont);
      break;
    case 7:
      titleText.setTypeface(this.activity.palModFont);
      break;
    case 8:
      titleText.setTypeface(this.activity.teenageDreamsFont);
      break;
    case 9:
      titleText.setTypeface(this.activity.yedraFont);
      break;
    case 10:
      titleText.setTypeface(this.activity.breakableFont);
      break;
    case 11:
      titleText.setTypeface(this.activity.feathergraphyFont);
      break;
    case 12:
      titleText.setTypeface(this.activity.marcelleFont);
      break;
    case 13:
      titleText.setTypeface(this.activity.zombieFont);
      break;
    case 14:
      titleText.setTypeface(this.activity.kingthingsFont);
      break;
    default:
      break;
    }
    return itemView;
  }
}
