package com.welvibex.neonflowerphotoframeshd;

/**
 * Adds the banner ad only while connected is true.
 */
final class GalleryRefreshRunnable
  implements Runnable
{
  final FramesGallery gallery;

  GalleryRefreshRunnable(FramesGallery gallery)
  {
    this.gallery = gallery;
  }

  @Override
  public final void run()
  {
    if (this.gallery.connected)
      FramesGallery.loadBannerAd(this.gallery);
  }
}
