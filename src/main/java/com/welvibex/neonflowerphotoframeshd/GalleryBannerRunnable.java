package com.welvibex.neonflowerphotoframeshd;

/**
 * Adds the banner ad only while connected is true.
 */
final class GalleryBannerRunnable
  implements Runnable
{
  final GalleryActivity activity;

  GalleryBannerRunnable(GalleryActivity activity)
  {
    this.activity = activity;
  }

  /**
   * connected is checked when this runs, so a change before then still counts.
   */
  @Override
  public final void run()
  {
    if (this.activity.connected)
      GalleryActivity.loadBannerAd(this.activity);
  }
}
