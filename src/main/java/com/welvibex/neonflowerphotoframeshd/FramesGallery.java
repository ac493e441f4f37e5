/*
 * Shows the eight frame drawables in a horizontal Gallery, with a square select button and a
 * banner ad. onCreate stores the display size in static fields and builds a pulsing scale
 * animation. It then hands this activity to the adapter, the selection listener and the button's
 * click listener. Connectivity is recorded before the banner runnable is posted. The helpers are
 * static and take the activity as an argument, so the separate listener classes can reach its
 * gallery and ad view fields.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FramesGallery extends Activity {


	Gallery gallery;
	/**
	 * The position of each drawable here is its position in the gallery, from 0 to 7.
	 */
	int [] frameResIds;
	Button selectButton;
	/**
	 * These are static, so they are shared by every instance and overwritten by each onCreate.
	 */
	public static int screenHeight;
	public static int screenWidth;
	int selectedIndex=0;
	AdView adView;
	int previousIndex=0;
	final Handler uiHandler = new Handler();
	private Animation animationPulse;
	Boolean connected=false;
	private NetworkChecker mNetworkChecker;
	// Gives every thumbnail currently shown in the gallery the default border.
	static void resetThumbnailBorders(FramesGallery framesGallery) {
		// getChildCount counts only the child views the Gallery has laid out, so items that are
		// not on screen are not reset here.
		int childCount = framesGallery.gallery.getChildCount();
		for (int i = 0; i < childCount; i++) {
			// The cast expects the adapter to return ImageView items; any other view type throws
			// ClassCastException.
			ImageView child = (ImageView) framesGallery.gallery.getChildAt(i);
			child.setBackgroundDrawable(framesGallery.getResources().getDrawable(R.drawable.image_border));
			child.setPadding(3, 3, 3, 3);
		}
	}
	/**
	 * Creates a banner, puts it in the R.id.banner container and requests an ad. Any exception,
	 * such as a missing container, is swallowed, and the screen is left without a banner.
	 */
	static void loadBannerAd(FramesGallery framesGallery) {
		try{
			framesGallery.adView=new AdView(framesGallery);
			framesGallery.adView.setAdSize(AdSize.BANNER);
			framesGallery.adView.setAdUnitId(MainActivity.adUnitBanner);
			((FrameLayout)framesGallery.findViewById(R.id.banner)).addView(framesGallery.adView);
			AdRequest adRequest=new AdRequest.Builder().build();
			framesGallery.adView.loadAd(adRequest);
		}catch(Exception e){}
	}
	@Override
	public void onBackPressed() {		
		finish();		
		super.onBackPressed();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.framesgallery);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Scales from 1 to 0.9 around the view's centre for 300 ms, then reverses, without end, so
		// one full pulse takes 600 ms.
		animationPulse = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		animationPulse.setDuration(300);
		animationPulse.setInterpolator(new LinearInterpolator());
		animationPulse.setRepeatCount(Animation.INFINITE);
		animationPulse.setRepeatMode(Animation.REVERSE);
		
		selectButton=(Button)findViewById(R.id.select);
		// The button is made square at a quarter of the screen width; on a 1080 px wide screen
		// that is 270 x 270.
		selectButton.getLayoutParams().width=screenWidth/4;
		selectButton.getLayoutParams().height=screenWidth/4;
		gallery=(Gallery)findViewById(R.id.framegallery);
		frameResIds=new int[]{
				R.drawable.pf1,
				R.drawable.pf2,
				R.drawable.pf3,
				R.drawable.pf4,
				R.drawable.pf5,
				R.drawable.pf6,
				R.drawable.pf7,
				R.drawable.pf8};
		gallery.setAdapter(new FramesAdapter(this,this));
		gallery.setOnItemSelectedListener(new GallerySelectionListener(this));
		selectButton.setOnClickListener(new OpenSaveClickListener(this));
		mNetworkChecker = new NetworkChecker(getApplicationContext());
		// connected is set first. onCreate runs on the UI thread, so runOnUiThread runs the
		// runnable at once, after this assignment.
		connected = mNetworkChecker.isConnectingToInternet();
		runOnUiThread(new FramesBannerRunnable(this));
	}
}
