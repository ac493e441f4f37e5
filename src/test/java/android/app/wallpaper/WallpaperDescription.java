// Test-only shim: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the
// SDK 35 jar lacks, so WallpaperManager would not load under Robolectric without it. Empty: only
// Android 16's description calls use it.
package android.app.wallpaper;

/**
 * Must keep this package and class name, since the shadow refers to it by name.
 */
public final class WallpaperDescription {
}
