/*
 * Applies the font tapped in the font dialog. It sets the typeface on the activity's titleView,
 * records it in currentFont and closes the dialog. After the choice it calls drawText and
 * defaulttextzoomvalues, then installs a new AltMatrixTouchListener on textImage so the text image
 * can be moved, scaled and rotated. That listener keeps its matrices in static fields, so
 * replacing the instance does not by itself clear an earlier transform.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.view.View;
import android.widget.AdapterView;

final class FontSelectListener
  implements AdapterView.OnItemClickListener
{
  final saveActivity activity;

  FontSelectListener(saveActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // The positions follow the same order as FontListAdapter's rows, so a row is always shown in
    // the font it applies. Changing one list without the other would apply a different font from
    // the one shown.
    switch (position)
    {
    case 0:
      this.activity.titleView.setTypeface(this.activity.headCaseFont);
      this.activity.currentFont = this.activity.headCaseFont;
      this.activity.fontDialog.cancel();
      break;
    case 1:
      this.activity.titleView.setTypeface(this.activity.influenceFont);
      this.activity.currentFont = this.activity.influenceFont;
      this.activity.fontDialog.cancel();
      break;
    case 2:
      this.activity.titleView.setTypeface(this.activity.pinstripeFont);
      this.activity.currentFont = this.activity.pinstripeFont;
      this.activity.fontDialog.cancel();
      break;
    case 3:
      this.activity.titleView.setTypeface(this.activity.fortsshFont);
      this.activity.currentFont = this.activity.fortsshFont;
      this.activity.fontDialog.cancel();
      break;
    case 4:
      this.activity.titleView.setTypeface(this.activity.myAngleFont);
      this.activity.currentFont = this.activity.myAngleFont;
      this.activity.fontDialog.cancel();
      break;
    case 5:
      this.activity.titleView.setTypeface(this.activity.withTheWavesFont);
      this.activity.currentFont = this.activity.withTheWavesFont;
      this.activity.fontDialog.cancel();
      break;
    case 6:
      this.activity.titleView.setTypeface(this.activity.oldBookshopFont);
      this.activity.currentFont = this.activity.oldBookshopFont;
      this.activity.fontDialog.cancel();
      break;
    case 7:
      this.activity.titleView.setTypeface(this.activity.palModFont);
      this.activity.currentFont = this.activity.palModFont;
      this.activity.fontDialog.cancel();
      break;
    case 8:
      this.activity.titleView.setTypeface(this.activity.teenageDreamsFont);
      this.activity.currentFont = this.activity.teenageDreamsFont;
      this.activity.fontDialog.cancel();
      break;
    case 9:
      this.activity.titleView.setTypeface(this.activity.yedraFont);
      this.activity.currentFont = this.activity.yedraFont;
      this.activity.fontDialog.cancel();
      break;
    case 10:
      this.activity.titleView.setTypeface(this.activity.breakableFont);
      this.activity.currentFont = this.activity.breakableFont;
      this.activity.fontDialog.cancel();
      break;
    case 11:
      this.activity.titleView.setTypeface(this.activity.feathergraphyFont);
      this.activity.currentFont = this.activity.feathergraphyFont;
      this.activity.fontDialog.cancel();
      break;
    case 12:
      this.activity.titleView.setTypeface(this.activity.marcelleFont);
      this.activity.currentFont = this.activity.marcelleFont;
      this.activity.fontDialog.cancel();
      break;
    case 13:
      this.activity.titleView.setTypeface(this.activity.zombieFont);
      this.activity.currentFont = this.activity.zombieFont;
      this.activity.fontDialog.cancel();
      break;
    case 14:
      this.activity.titleView.setTypeface(this.activity.kingthingsFont);
      this.activity.currentFont = this.activity.kingthingsFont;
      this.activity.fontDialog.cancel();
      break;
    // For a position outside 0 to 14 the font stays as it was and the dialog stays open, but the
    // calls after the switch still run.
    default:
      break;
    }
    // These run after the switch, so they see the updated currentFont and titleView typeface. Each
    // selection ends with a fresh listener on textImage whose mode starts at none.
    this.activity.drawText();
    this.activity.defaulttextzoomvalues();
    this.activity.textImage.setOnTouchListener(new AltMatrixTouchListener());
  }
}
