/*
 * Lists the JPEG files accepted by JpgFilenameFilter in a fixed folder on external storage and
 * reverses their order. It shows the first file in the large image view and hands the list to a
 * thumbnail Gallery. The share and wallpaper listeners receive this activity and work on
 * imageFiles, the array shared by the adapter and the listeners. When the folder is missing, it is
 * created, both action buttons are hidden, and no adapter is set. All view sizes are fractions of
 * the display size measured in onCreate.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GalleryActivity extends Activity{	
	TextView messageView;
	int screenWidth;
	int screenHeight;
	ImageView mainImage;
	private Gallery thumbnailGallery;
	private ImageView wallpaperButton;
	private ImageView shareButton;
	/**
	 * This is null when the folder did not exist. Otherwise it holds the listing in reverse order,
	 * possibly with no entries.
	 */
	File[] imageFiles;
	int frameIndex;
	AdView adView;
	int extraMode=0;
	Boolean connected=false;
	private NetworkChecker mNetworkChecker;
	private File imageFolder;
	private Animation animationPulse;
	/**
	 * Works the same way as the banner helper in the frames screen: any failure is swallowed and
	 * leaves the screen without a banner.
	 */
	static void loadBannerAd(GalleryActivity activity) {
		try{
			activity.adView=new AdView(activity);
			activity.adView.setAdSize(AdSize.BANNER);
			activity.adView.setAdUnitId(MainActivity.adUnitBanner);
			((FrameLayout)activity.findViewById(R.id.banner)).addView(activity.adView);
			AdRequest adRequest=new AdRequest.Builder().build();
			activity.adView.loadAd(adRequest);
		}catch(Exception e){}
	}
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryactivity);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;	
		mainImage=(ImageView)findViewById(R.id.image);
		// The main image takes three quarters of the width and two thirds of the height. On a 1080
		// x 1920 screen that is 810 x 1280, with a top margin of 72 (1080/15).
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(screenWidth-screenWidth/4,screenHeight-screenHeight/3);
		params.setMargins(0, screenWidth/15, 0, 0);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		mainImage.setLayoutParams(params);
		thumbnailGallery=(Gallery)findViewById(R.id.gallery);
		thumbnailGallery.getLayoutParams().width=screenWidth;
		// 1920 / 4.5 gives a thumbnail strip 426 px high.
		thumbnailGallery.getLayoutParams().height=(int)(screenHeight/4.5f);
		messageView=(TextView)findViewById(R.id.textView);
		shareButton=(ImageView)findViewById(R.id.share);
		// The share button sits at the top right, a quarter of the width by a seventh of the
		// height (270 x 274 on 1080 x 1920), with a 54 px top margin and a 43 px right margin.
		RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params1.width=screenWidth/4;
		params1.height=screenHeight/7;
		params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params1.setMargins(0, screenWidth/20, screenWidth/25, 0);
		shareButton.setLayoutParams(params1);
		wallpaperButton=(ImageView)findViewById(R.id.wallpaper);
		RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.width=screenWidth/4;
		params2.height=screenHeight/7;
		params2.setMargins(screenWidth/20, screenWidth/25, 0, 0);
		wallpaperButton.setLayoutParams(params2);
		shareButton.getLayoutParams().width=screenWidth/4;
		shareButton.getLayoutParams().height=screenHeight/7;
		animationPulse = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		animationPulse.setDuration(300);
		animationPulse.setInterpolator(new LinearInterpolator());
		animationPulse.setRepeatCount(Animation.INFINITE);
		animationPulse.setRepeatMode(Animation.REVERSE);
		try{
			// If getIntent has no extras, getExtras returns null and the call throws. The empty
			// catch absorbs that, so a launch without extras goes on normally.
			if(saveActivity.imageCount==1){
				extraMode=getIntent().getExtras().getInt("dfd");
				if(extraMode==1){startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.newyearphotoframes")));}			
			}
		}catch(Exception e){}		
		imageFolder=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"happynewyear2018PhotoFrames");
		// Share stays hidden unless at least one image is found below.
		shareButton.setVisibility(View.INVISIBLE);
		shareButton.setOnClickListener(new ShareClickListener(this));
		if(imageFolder.exists()){
			// listFiles returns null if the folder cannot be read; that is shown as an empty folder.
			imageFiles=imageFolder.listFiles(new JpgFilenameFilter(this));
			if(imageFiles==null){imageFiles=new File[0];}
			// With an empty folder, the message is shown and the strip and buttons are hidden. The
			// reversal below then just produces another empty array.
			if(imageFiles.length==0){
				messageView.setVisibility(View.VISIBLE);
				thumbnailGallery.setVisibility(View.GONE);
				wallpaperButton.setVisibility(View.GONE);
				shareButton.setVisibility(View.GONE);
			}	

			File[] sortedFiles=new File[imageFiles.length];
			int pointer=0;
			// Copies from the end to the front, so the listing [a, b, c] becomes [c, b, a]. It
			// reverses whatever order listFiles returned.
			for(int index=imageFiles.length-1;index>=0;index--){
				sortedFiles[pointer]=imageFiles[index];
				pointer=pointer+1;
			}
			imageFiles=sortedFiles;
			if(imageFiles.length>0){					
				shareButton.setVisibility(View.VISIBLE);
				try{
					// Reads the first file through the content resolver. On an IOException the
					// main image keeps no background, but the adapter is still set.
					Uri uri=Uri.fromFile(imageFiles[0]);
					InputStream inputStream=getContentResolver().openInputStream(uri);
					Drawable drawable=Drawable.createFromStream(inputStream, uri.toString());
					mainImage.setBackground(drawable);
					inputStream.close();
				}catch(IOException ex){}
				thumbnailGallery.setAdapter(new GalleryAdapter(this,this));
				thumbnailGallery.setOnItemClickListener(new GalleryItemClickListener(this));
			}
		}else{
			shareButton.setVisibility(View.GONE);
			wallpaperButton.setVisibility(View.GONE);
			// Creates the folder so a later visit can find it. imageFiles stays null on this path.
			imageFolder.mkdir();
			Toast.makeText(getBaseContext(), "Images Not Found! ", Toast.LENGTH_LONG).show();
		}
		// This listener is attached in every case, including when the button is hidden.
		wallpaperButton.setOnClickListener(new SetWallpaperListener(this));
		mNetworkChecker = new NetworkChecker(getApplicationContext());
		connected = mNetworkChecker.isConnectingToInternet();		
		runOnUiThread(new GalleryBannerRunnable(this));
	}
}
