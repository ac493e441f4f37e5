/*
 * Sets the image shown in GalleryActivity's mainImage as the device wallpaper. It captures the
 * view's drawing cache into a bitmap, hands that bitmap to WallpaperManager and asks for
 * screen-sized dimensions. A toast reports success, or failure on an IOException.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

final class SetWallpaperListener
  implements View.OnClickListener
{
  final GalleryActivity activity;

  SetWallpaperListener(GalleryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    WallpaperManager activityWallpaperManager = WallpaperManager.getInstance(this.activity);
    // Offset steps of 1 in both directions, with the screen size as the suggested dimensions, are
    // set before the bitmap is applied.
    activityWallpaperManager.setWallpaperOffsetSteps(1.0F, 1.0F);
    activityWallpaperManager.suggestDesiredDimensions(this.activity.screenWidth, this.activity.screenHeight);
    WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity.getApplicationContext());
    // Capture the shown image as a bitmap.
    this.activity.mainImage.setDrawingCacheEnabled(true);
    Bitmap bitmap = Bitmap.createBitmap(this.activity.mainImage.getDrawingCache());
    // The cache is switched off as soon as the bitmap has been created from it.
    this.activity.mainImage.setDrawingCacheEnabled(false);
    try
    {
      wallpaperManager.setBitmap(bitmap);
      wallpaperManager.suggestDesiredDimensions(this.activity.screenWidth, this.activity.screenHeight);
      Toast.makeText(this.activity.getApplicationContext(), "set as wallapper successfully!!", Toast.LENGTH_LONG).show();
    }
    catch (IOException e)
    {
      e.printStackTrace();
      Toast.makeText(this.activity.getApplicationContext(), "Wallpaper could not be set!", Toast.LENGTH_LONG).show();
    }
  }
}
