/*
 * The home screen. When the device appears online, it shows a loading dialog, loads an
 * interstitial and starts a one-second timer task, and listens for ad events. It does not inflate
 * the layout at that point; offline, it inflates the layout and calls initviews at once. Camera
 * and picker results are downsampled, scaled to fit the screen, placed in SharedState.sourceBitmap
 * and written to photoFile before FramesGallery is opened. Back goes through exit when online.
 * screenWidth, screenHeight and adUnitBanner are static and read by the other screens.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity{
	public static int screenWidth;
	public static int screenHeight;
	Dialog exitDialog;
	ImageView cameraButton;
	ImageView galleryButton;
	ImageView viewFilesButton;
	File photoFile;
	/**
	 * This banner unit id is also read by the banners in FramesGallery and GalleryActivity.
	 */
	public static String adUnitBanner="YOUR_BANNER_AD_UNIT_ID";
	private String interstitialUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * The first interstitial is created in onCreate; the second is created anew on each exit call.
	 */
	InterstitialAd interstitialAd,exitInterstitialAd;
	/**
	 * timer and timerTask are shared by startTimer and startExitTimer, and each call replaces
	 * both.
	 */
	Timer timer;
	TimerTask timerTask;
	int timerTicks=0;
	final Handler handler = new Handler();
	public static int launchCount=0;
	/**
	 * Set in onCreate and read by onBackPressed and exit. Being static, it keeps the value from
	 * the latest onCreate.
	 */
	private static Boolean connected=false;
	Handler delayHandler=new Handler();
	private Animation pulseAnimation;
	ProgressDialog loadingDialog;
	private NetworkChecker networkChecker;
	/**
	 * Decodes the full-size image behind uri and writes it to imageFile as JPEG at quality 100.
	 * Every exception is printed and swallowed, so the caller cannot tell whether the file was
	 * written.
	 */
	public static void StoreImage(Context context, Uri uri,File imageFile) {  
		try{      
			Bitmap takenImage = MediaStore.Images.Media.getBitmap(
					context.getContentResolver(), uri);
			FileOutputStream fileStream = new FileOutputStream(imageFile);
			takenImage.compress(Bitmap.CompressFormat.JPEG, 100,
					fileStream);
			fileStream.close();
			takenImage.recycle();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e){e.printStackTrace();}
	}
	/**
	 * interstitialAd must already be constructed and given its unit id, as onCreate does before
	 * calling this.
	 */
	final void loadInterstitialAd(){
		AdRequest adRequest=new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);		
	}
	/**
	 * Needs exitInterstitialAd to be set first, which exit does just before calling this.
	 */
	final void loadExitAd(){
		AdRequest adRequest=new AdRequest.Builder().build();
		exitInterstitialAd.loadAd(adRequest);	
	}
	public void showExitDialog(){
		exitDialog= new Dialog(this);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.exitscreen);
		// The dialog is not cancelable, so back does not close it; only the two listeners below
		// can.
		exitDialog.setCancelable(false);
		exitDialog.show();

		RelativeLayout rl=(RelativeLayout)exitDialog.findViewById(R.id.root_layout);
		// The dialog is sized to 450/480 of the width and 750/800 of the height; on 1080 x 1920
		// that is 1012 x 1800.
		rl.getLayoutParams().width=450*screenWidth/480;
		rl.getLayoutParams().height=750*screenHeight/800;
		RelativeLayout cancelimg=(RelativeLayout)exitDialog.findViewById(R.id.cancelimg);
		RelativeLayout exitimg=(RelativeLayout)exitDialog.findViewById(R.id.exitimg);
		cancelimg.setOnClickListener(new DismissDialogListener(this));
		exitimg.setOnClickListener(new DismissAndExitListener(this));
	}
	/**
	 * Online, it builds a fresh exit interstitial, starts loading it, shows the loading dialog
	 * with the exit timer, and then attaches ExitAdListener. Offline, it shows the exit dialog
	 * directly. Any exception ends the call without feedback.
	 */
	public void exit(){
		try{
			if(connected){			
				exitInterstitialAd=new InterstitialAd(this);
				exitInterstitialAd.setAdUnitId(interstitialUnitId);
				loadExitAd();
				startExitTimer();
				exitInterstitialAd.setAdListener(new ExitAdListener(this));
			}else{
				showExitDialog();
			}
		}catch(Exception e){}
	}
	/**
	 * Both initializers write the same timerTask field, so whichever ran last decides what the
	 * next schedule call runs.
	 */
	public void initializeTimerTask() {
		timerTask = new AdTimerTask(this);
	}
	public void initializeExitTimerTask() {
		timerTask = new ExitAdTimerTask(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){			
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled. Request code 0 takes the path of a picked image;
		// 1888 is handled as a camera result that is first stored to photoFile.
		if (resultCode == RESULT_OK){
			if (requestCode==0){
				try{
					Uri imageUri = data.getData();
					Cursor cursor = MainActivity.this.getContentResolver().query(imageUri,null, null, null, null);
					String fileurl;
					// Without a cursor, the uri's own path is used as the file path; otherwise the
					// DATA column of the first row is used.
					if (cursor==null){fileurl=imageUri.getPath();} 
					else {
						cursor.moveToFirst();
						int indx=cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						fileurl=cursor.getString(indx);
						cursor.close();
					}	
					File destFile=new File(fileurl);
					FileInputStream fileInputStream=null;
					try {
						fileInputStream = new FileInputStream(destFile.getAbsolutePath());
						// The first pass decodes only the bounds, so the full image is never held
						// in memory. The stream is then reopened for the real decode.
						BitmapFactory.Options bounds=new BitmapFactory.Options();
						bounds.inJustDecodeBounds=true;
						BitmapFactory.decodeStream(fileInputStream, null, bounds);
						fileInputStream.close();
						int originalWidth=bounds.outWidth;
						int originalHeight=bounds.outHeight;
						fileInputStream = new FileInputStream(destFile.getAbsolutePath());
						BitmapFactory.Options option=new BitmapFactory.Options();					
						// Integer division gives a whole sample size. For a 4000 x 3000 image on
						// 1080 x 1920, that is max(3, 1) = 3. The decoder rounds this down to a
						// power of two and decodes at 2000 x 1500. An image smaller than the
						// screen gives 0, which is treated as 1.
						int scaleFactorWidth=originalWidth/screenWidth;
						int scaleFactorHeight=originalHeight/screenHeight;				
						int scaleFactor=Math.max(scaleFactorWidth,scaleFactorHeight);
						option.inSampleSize=scaleFactor;				
						Bitmap innerBitmap=BitmapFactory.decodeStream(fileInputStream, null, option);
						fileInputStream.close();
						Matrix matrix=new Matrix();			
						RectF drawableRect=new RectF(0, 0, innerBitmap.getWidth(), innerBitmap.getHeight());			
						RectF viewRect=new RectF(0, 0, screenWidth,screenHeight);			
						// CENTER uses one scale for both axes, the smaller of the two ratios. For
						// 2000 x 1500 into 1080 x 1920, the scale is min(0.54, 1.28) = 0.54,
						// giving 1080 x 810.
						matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
						float[] values = new float[9];
						matrix.getValues(values);
						int targetWidth=(int)(innerBitmap.getWidth()*values[Matrix.MSCALE_X]);			
						int targetHeight=(int)(innerBitmap.getHeight()*values[Matrix.MSCALE_Y]);
						Bitmap updatedBitmap=Bitmap.createScaledBitmap(innerBitmap, targetWidth, targetHeight, true);	
						// The static field passes the bitmap to the next screen, so it is set
						// before FramesGallery starts.
						SharedState.sourceBitmap=updatedBitmap;
						try{
							// Writes the resized bitmap at JPEG quality 80 to the app's own photoFile,
							// leaving the user's picked file as it was.
							FileOutputStream out = new FileOutputStream(photoFile.getAbsolutePath());
							SharedState.sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);			     	   
							out.close();
						} catch (Exception e){Log.e("Image", e.getMessage(), e);}
					} catch (IOException e){Log.e("Image", e.getMessage(), e);}
					// This is reached even after a decode or save IOException has been logged.
					// Other exceptions, such as missing data, skip it and show the toast instead.
					startActivity(new Intent(getApplicationContext(), FramesGallery.class));
				}catch(Exception e){Toast.makeText(this, "Image could not be loaded!", Toast.LENGTH_LONG).show();}
			}else if(requestCode==1888 && resultCode==Activity.RESULT_OK){				
				try{
					Uri imageUri = Uri.parse(data.toURI());			
					// The camera image goes to photoFile at full size first. The block below reads
					// photoFile back and overwrites it with the resized copy at quality 80.
					// photoFile is assigned in initviews, which must have run before a result
					// arrives.
					StoreImage(this,imageUri,photoFile);
				}catch(Exception e){
					try{e.printStackTrace();}catch(Exception ee){return;}
				}									
				try{
					FileInputStream fileInputStream=null;
					try {
						fileInputStream = new FileInputStream(photoFile.getAbsolutePath());
						BitmapFactory.Options bounds=new BitmapFactory.Options();
						bounds.inJustDecodeBounds=true;
						BitmapFactory.decodeStream(fileInputStream, null, bounds);
						fileInputStream.close();
						int originalWidth=bounds.outWidth;
						int originalHeight=bounds.outHeight;
						fileInputStream = new FileInputStream(photoFile.getAbsolutePath());
						BitmapFactory.Options option=new BitmapFactory.Options();					
						int scaleFactorWidth=originalWidth/screenWidth;
						int scaleFactorHeight=originalHeight/screenHeight;				
						int scaleFactor=Math.max(scaleFactorWidth,scaleFactorHeight);
						option.inSampleSize=scaleFactor;				
						Bitmap innerBitmap=BitmapFactory.decodeStream(fileInputStream, null, option);
						fileInputStream.close();

						Matrix matrix=new Matrix();			
						RectF drawableRect=new RectF(0, 0, innerBitmap.getWidth(), innerBitmap.getHeight());			
						RectF viewRect=new RectF(0, 0, screenWidth,screenHeight);			
						matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
						float[] values = new float[9];
						matrix.getValues(values);
						int targetWidth=(int)(innerBitmap.getWidth()*values[Matrix.MSCALE_X]);			
						int targetHeight=(int)(innerBitmap.getHeight()*values[Matrix.MSCALE_Y]);
						Bitmap updatedBitmap=Bitmap.createScaledBitmap(innerBitmap, targetWidth, targetHeight, true);
						SharedState.sourceBitmap=updatedBitmap;
						try{
							FileOutputStream out = new FileOutputStream(photoFile.getAbsolutePath());
							SharedState.sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);			     	   
							out.close();
						} catch (Exception e){Log.e("Image", e.getMessage(), e);}
					} catch (IOException e){Log.e("Image", e.getMessage(), e);}
					startActivity(new Intent(getApplicationContext(), FramesGallery.class));
				}catch(Exception e){Toast.makeText(this, "Image could not be loaded!", Toast.LENGTH_LONG).show();}
			}
		}
	}
	@Override
	public void onBackPressed() {
		// Online, back leads to the exit ad flow; offline, the activity finishes at once.
		if(connected){
			exit();
		}else{
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		pulseAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		pulseAnimation.setDuration(300);
		pulseAnimation.setInterpolator(new LinearInterpolator());
		pulseAnimation.setRepeatCount(Animation.INFINITE);
		pulseAnimation.setRepeatMode(Animation.REVERSE);
		networkChecker = new NetworkChecker(getApplicationContext());
		connected = networkChecker.isConnectingToInternet();
		// On this branch no content view is set and initviews is not called here; only the offline
		// branch builds the views in onCreate.
		if(connected){
			interstitialAd=new InterstitialAd(this);
			interstitialAd.setAdUnitId(interstitialUnitId);
			loadInterstitialAd();			 
			startTimer();
			interstitialAd.setAdListener(new MainAdListener(this));
		}else{
			setContentView(R.layout.mainactivity);
			initviews();
		}
	}
	public void initviews(){
		// All three buttons start as squares a quarter of the width wide. Camera is then widened
		// to a third and gallery to a half, so on a 1080 px wide screen they are 360 x 270 and 540
		// x 270, and view files stays 270 x 270.
		cameraButton=(ImageView)findViewById(R.id.camera);
		cameraButton.getLayoutParams().width=screenWidth/4;
		cameraButton.getLayoutParams().height=screenWidth/4;
		galleryButton=(ImageView)findViewById(R.id.gallery);
		galleryButton.getLayoutParams().width=screenWidth/4;
		galleryButton.getLayoutParams().height=screenWidth/4;
		viewFilesButton=(ImageView)findViewById(R.id.viewfiles);
		viewFilesButton.getLayoutParams().width=screenWidth/4;
		viewFilesButton.getLayoutParams().height=screenWidth/4;
		// mkdirs also creates any missing parent folders. photoFile is the single file inside this
		// folder, reused by both capture paths.
		File imageStorageDirectory = new File(Environment.getExternalStorageDirectory() 
				+ File.separator + "myDir" +   File.separator + "");
		if (!imageStorageDirectory.exists()) {
			imageStorageDirectory.mkdirs();
		}
		photoFile = new File(imageStorageDirectory, "myPicName.jpg");			
		cameraButton.getLayoutParams().width=screenWidth/3;
		cameraButton.setOnClickListener(new CameraClickListener(this));
		galleryButton.getLayoutParams().width=screenWidth/2;
		galleryButton.setOnClickListener(new PickImageListener(this));
		viewFilesButton.setOnClickListener(new OpenGalleryListener(this));
		ImageView rateView=(ImageView)findViewById(R.id.rate);
		ImageView moreView=(ImageView)findViewById(R.id.more);
		rateView.setOnClickListener(new RateClickListener(this));
		moreView.setOnClickListener(new MoreClickListener(this));	
		// Each of the two banners is in its own try block, so a failure in one container does not
		// stop the other from loading.
		try{
			AdView adView=new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(adUnitBanner);
			FrameLayout layout=(FrameLayout)findViewById(R.id.banner);
			layout.addView(adView);
			AdRequest adRequest=new AdRequest.Builder().build();	
			adView.loadAd(adRequest);
		}catch(Exception e){}

		try{
			AdView adView=new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(adUnitBanner);
			FrameLayout layout1=(FrameLayout)findViewById(R.id.banner1);
			layout1.addView(adView);
			AdRequest adRequest=new AdRequest.Builder().build();	
			adView.loadAd(adRequest);
		}catch(Exception e){}
	}
	@Override
	protected void onResume(){
		try{
			File imageFolder=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"happynewyear2018PhotoFrames");
			if(imageFolder.exists()){
				if(imageFolder.list()!=null){String[] fileList=imageFolder.list();}			
			}
		}catch(Exception e){}
		super.onResume();
	}
	@Override
	public void onStart()
	{
		super.onStart();
	}
	@Override
	public void onStop()
	{
		super.onStop();
	}

	public void startTimer() {	
		// The dialog cannot be cancelled. The timer first fires after one second, then every
		// second, on the Timer's own background thread.
		loadingDialog = ProgressDialog.show(this, null, "Loading,please wait...",false, false);
		timer = new Timer();
		//Set the schedule function and rate
		initializeTimerTask();
		timer.schedule(timerTask, 1 * 1000,1 * 1000);
	}

	public void startExitTimer() {	
		// This replaces loadingDialog and timer, so only the newest dialog and timer remain
		// reachable through these fields.
		loadingDialog = ProgressDialog.show(this, null, "Loading,please wait...",false, false);
		timer = new Timer();
		//Set the schedule function and rate
		initializeExitTimerTask();
		timer.schedule(timerTask, 1 * 1000,1 * 1000);
	}
}
