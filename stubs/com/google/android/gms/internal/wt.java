// Stand-in for a Google Play services library type that ImageManager declares a field of; empty.
package com.google.android.gms.internal;

public class wt {
}
