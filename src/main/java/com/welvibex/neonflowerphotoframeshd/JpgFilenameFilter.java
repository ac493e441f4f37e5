/*
 * Lets a directory listing keep only files whose names end in ".jpg". The check is case-sensitive,
 * so ".JPG" and ".jpeg" are left out.
 */
package com.welvibex.neonflowerphotoframeshd;

import java.io.File;
import java.io.FilenameFilter;

final class JpgFilenameFilter
  implements FilenameFilter
{
  final GalleryActivity activity;

  JpgFilenameFilter(GalleryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean accept(File dir, String name)
  {
    return name.endsWith(".jpg");
  }
}
