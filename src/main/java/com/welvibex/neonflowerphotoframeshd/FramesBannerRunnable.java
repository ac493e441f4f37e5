package com.welvibex.neonflowerphotoframeshd;

/**
 * Adds the banner ad only while connected is true.
 */
final class FramesBannerRunnable
  implements Runnable
{
  final FramesGallery gallery;

  FramesBannerRunnable(FramesGallery gallery)
  {
    this.gallery = gallery;
  }

  /**
   * connected is read when this runs, not when it was posted.
   */
  @Override
  public final void run()
  {
    if (this.gallery.connected)
      FramesGallery.loadBannerAd(this.gallery);
  }
}
