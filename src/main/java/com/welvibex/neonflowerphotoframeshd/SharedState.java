/*
 * Holds app-wide static values shared between screens: the chosen frame resource, the bitmap that
 * effects are applied to, a default option and a start time. The values are set once, when the
 * class is first loaded.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.graphics.Bitmap;

import java.util.Date;

public final class SharedState
{
  public static int defaultOption;
  public static int selectedImageRes;
  public static Bitmap sourceBitmap;
  public static long startTime;

  static
  {
    selectedImageRes = R.drawable.icon;
    // Milliseconds since the epoch, taken when the class first loads rather than when the app
    // launches.
    startTime = new Date().getTime();
    defaultOption = 1;
  }
}
