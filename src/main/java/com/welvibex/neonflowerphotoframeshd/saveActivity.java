package com.welvibex.neonflowerphotoframeshd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Editing screen: shows the shared source bitmap inside the chosen frame, offers filters, fonts
 * and saving.
 */
public class saveActivity extends Activity implements View.OnClickListener {

	Typeface teenageDreamsFont;
	Typeface yedraFont;
	Typeface breakableFont;
	Typeface feathergraphyFont;
	Typeface marcelleFont;
	Typeface zombieFont;
	Typeface kingthingsFont;

	/**
	 * Static, so the last measured screen size is visible to other classes and survives a new
	 * instance.
	 */
	public static int screenWidth, screenHeight;
	public static int imageCount=0;
	ListView fontListView;
	AlertDialog fontDialog;
	//initialising buttons
	Button framesButton, saveButton, effectsButton, textButton, galleryButton;
	ImageView galleryImage, textImage, frameImage;

	RelativeLayout mainLayout;
	LinearLayout actionLayout, galleryLayout1, galleryLayout2;

	//gallery elements
	Gallery gallery1, gallery2;

	int[] frameDrawables;

	private File saveFolder;
	File savedFile;
	Context context=this;


	//title text view
	TextView titleView;

	//typefaces

	Typeface headCaseFont;
	Typeface influenceFont;
	Typeface pinstripeFont;
	Typeface fortsshFont;
	Typeface myAngleFont;
	Typeface withTheWavesFont;
	Typeface oldBookshopFont;
	Typeface palModFont;

	private String[] fontTitles;

	//default text to be displayed
	String text = "";
	//default text size
	int textSize = 20;
	//default text to padding
	int textPadding = 30;
	//variable to hold default typeface
	Typeface currentFont = headCaseFont;


	//array list to hold the text and image elements added to layout
	ArrayList items = new ArrayList();


	// Zoom Method objects
	Boolean firstRun = true;
	/**
	 * Per-pixel filters below read and write one pixel at a time with getPixel/setPixel, so they
	 * are slow on large bitmaps.
	 */
	Canvas canvas = new Canvas();






	//brightness filter
	public static Bitmap Brightness(Bitmap src, int value) {
		// original image size
		int width = src.getWidth();
		// Output keeps the source size and config; value is added to each of R, G, B and clamped
		// to 0..255, alpha unchanged.
		int height = src.getHeight();
		// create output bitmap
		Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
		// channel value limits
		final int		MAX_VALUE = 255;
		final int		MIN_VALUE = 0;

		int			R, G, B;
		int alpha;
		int pixel;

		// for each row
		for (int y = 0; y < height; ++y)
		{
			// for each pixel
			for (int x = 0; x < width; ++x)
			{
				// get pixel color
				pixel = src.getPixel(x, y);
				alpha = Color.alpha(pixel);
				R = Color.red(pixel);
				G = Color.green(pixel);
				B = Color.blue(pixel);

				// increase/decrease each channel
				R += value;
				if (R > MAX_VALUE)	R = MAX_VALUE;
				else if (R < MIN_VALUE) R = MIN_VALUE;

				G += value;
				if (G > MAX_VALUE)	G = MAX_VALUE;
				else if (G < MIN_VALUE) G = MIN_VALUE;

				B += value;
				if (B > MAX_VALUE)	B = MAX_VALUE;
				else if (B < MIN_VALUE) B = MIN_VALUE;

				// apply new pixel color to output bitmap
				bmOut.setPixel(x, y, Color.argb(alpha, R, G, B));
			}
		}
		// return final bitmap
		return bmOut;
	}
	//color filter method
	public static Bitmap ColorFilter(Bitmap src, double red, double green, double blue)
	{
		// original image size
		int width = src.getWidth();
		// Each channel is scaled by its factor, e.g. R 200 with red 0.5 gives 100; results are
		// clamped to 255.
		int height = src.getHeight();
		// create output bitmap
		Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
		int alpha;
		int pixel;
		int R, G, B;
		// scan through all pixels
		for(int x = 0; x < width; ++x) {
			for(int y = 0; y < height; ++y) {
				// get pixel color
				pixel = src.getPixel(x, y);
				alpha = Color.alpha(pixel);
				// apply filtering on each channel R, G, B
				R = Color.red(pixel);
				R = Math.min(255, (int)(R * red));
				G = Color.green(pixel);
				G = Math.min(255, (int)(G * green));
				B = Color.blue(pixel);
				B = Math.min(255, (int)(B * blue));
				// set new pixel color to output image
				bmOut.setPixel(x, y, Color.argb(alpha, R, G, B));
			}
		}
		// return final image
		return bmOut;
	}
	//contrast filtering
	public static Bitmap Contrast(Bitmap src, double value) {
		// original image size
		int width = src.getWidth();
		// value is a percentage: 0 leaves contrast at 1.0, 100 gives ((200)/100)^2 = 4.0.
		int height = src.getHeight();
		// create output bitmap
		Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
		// color information
		int A, R, G, B;
		// get contrast value
		double contrast = Math.pow((100 + value) / 100, 2);

		// scan through all pixels
		for(int x = 0; x < width; ++x) {
			for(int y = 0; y < height; ++y) {
				// get pixel color
				int pixel = src.getPixel(x, y);
				A = Color.alpha(pixel);
				// apply filter contrast for every channel R, G, B
				R = Color.red(pixel);
				// Channel is centred at 0.5, scaled, recentred, then clamped; e.g. 191 with
				// contrast 4 becomes about 446 and clamps to 255.
				R = (int)(((((R / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
				if(R < 0) { R = 0; }
				else if(R > 255) { R = 255; }

				G = Color.green(pixel);
				G = (int)(((((G / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
				if(G < 0) { G = 0; }
				else if(G > 255) { G = 255; }

				B = Color.blue(pixel);
				B = (int)(((((B / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
				if(B < 0) { B = 0; }
				else if(B > 255) { B = 255; }

				// set new pixel color to output bitmap
				bmOut.setPixel(x, y, Color.argb(A, R, G, B));
			}
		}
		// return final image
		return bmOut;
	}
	//negative filter
	public static Bitmap Invert(Bitmap src) {

		// create new bitmap with the same settings as source bitmap
		Bitmap bmOut = Bitmap.createBitmap(SharedState.sourceBitmap.getWidth(), SharedState.sourceBitmap.getHeight(), SharedState.sourceBitmap.getConfig());

		// get image size
		int height = SharedState.sourceBitmap.getHeight();
		// Reads SharedState.sourceBitmap, not src; here x walks rows and y columns, hence
		// getPixel(y, x).
		int width = SharedState.sourceBitmap.getWidth();
		int R, G, B;
		int pixel;

		for(int x = 0; x < height; ++x) {
			for(int y = 0; y < width; ++y) {
				// get pixel color
				pixel = SharedState.sourceBitmap.getPixel(y, x);
				// apply filtering on each channel R, G, B
				int alpha = Color.alpha(pixel);
				R = 255 - Color.red(pixel);
				G = 255 - Color.green(pixel);
				B = 255 - Color.blue(pixel);
				// set new pixel color to output image
				bmOut.setPixel(y, x, Color.argb(alpha, R, G, B));
			}
		}
		// return final image
		return bmOut;
	}
	//saturation
	public static Bitmap  Saturation(Bitmap src, int value) {


		int [] pixels;
		int width = src.getWidth(); int height = src.getHeight();
		// Pixels are copied into one row-major array; pixel (x, y) sits at x + y * width.
		pixels = new int[width * height];

		float[] hsv = new float[3];

		src.getPixels(pixels, 0, width, 0, 0, width,
				height);
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				Color.colorToHSV(pixels[x + y * width], hsv);
				// Saturation is multiplied by value and clamped to 0..1.
				hsv[1] *= value;
				hsv[1] = (float) Math.max(0.0, Math.min(hsv[1], 1.0));
				pixels[x + y * width] =
						Color.HSVToColor(hsv);
			}
		}

		// Output is always ARGB_8888, whatever the source config.
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); b.setPixels(pixels, 0, width, 0, 0, width,
				height);

		return b;

	}
	//sepiaRed
	public static Bitmap SepiaToneRed(Bitmap src, int depth, double red, double green, double blue)
	{
		// image size
		int width = src.getWidth();
		int height = src.getHeight();

		// create output bitmap
		Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());

		// sepia tone effect
		int A, R, G, B;
		int pixelColor;
		int gray;

		// apply sepia tone effect
		for(int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				pixelColor = src.getPixel(x, y);
				A = Color.alpha(pixelColor); R = Color.red(pixelColor); G = Color.green(pixelColor); B = Color.blue(pixelColor);
				// Weighted grey, then each channel adds depth times its factor; only the upper
				// bound 255 is clamped.
				gray = (int)(0.3 * R + 0.59 * G + 0.11 * B);
				R = (int)(gray + depth * red); if(R > 255) R = 255;
				G = (int)(gray + depth * green); if(G > 255) G = 255;
				B = (int)(gray + depth * blue); if(B > 255) B= 255;
				bmOut.setPixel(x, y, Color.argb(A, R, G, B));
			}
		}
		// return output bitmap
		return bmOut;
	}
	//snow effect
	public static Bitmap SnowEffect(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = new int[width*height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		int R, G, B;
		int RGB;
		Random ran = new Random();
		int ran_val;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				RGB = pixels[i*width + j];

				R = Color.red(RGB);
				G = Color.green(RGB);
				B = Color.blue(RGB);
				// nextInt(255) gives 0..254; a pixel turns white when all three channels exceed
				// the same random value, so brighter pixels turn white more often.
				ran_val = ran.nextInt(255);

				if ( R > ran_val  &&  G > ran_val  && B> ran_val)  {

					R = 255;
					G = 255;
					B = 255;
					RGB = Color.rgb(R,G,B);
					pixels[i*width + j] = RGB;
				}



			}
		}


		// Output is RGB_565, so alpha is dropped.
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

		b.setPixels(pixels, 0, width, 0, 0, width, height);
		return b;
	}
	//flea effect
	public static Bitmap applyFleaEffect(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = new int[width*height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		int nativeColor;
		int red, blue, green;
		Random ran = new Random();
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {

				nativeColor = pixels[i*width + j];
				red = ran.nextInt(255);
				green = ran.nextInt(255);
				blue = ran.nextInt(255);

				// Random colour is OR-ed into each pixel; Color.rgb sets alpha to 255.
				nativeColor |= Color.rgb(red, green, blue);

				pixels[i*width + j] = nativeColor;
			}
		}
		Bitmap b = Bitmap.createBitmap(width, height, src.getConfig());
		b.setPixels(pixels, 0, width, 0, 0, width, height);
		return b;

	}
	//greyscale filter method
	public  Bitmap GreyScale(Bitmap src) {

		// create new bitmap with the same settings as source bitmap
		Bitmap bmOut = Bitmap.createBitmap(SharedState.sourceBitmap.getWidth(), SharedState.sourceBitmap.getHeight(), SharedState.sourceBitmap.getConfig());

		// height and width of the source bitmap
		int width = SharedState.sourceBitmap.getWidth();
		// Like Invert, reads SharedState.sourceBitmap and ignores src.
		int height = SharedState.sourceBitmap.getHeight();

		// color information
		int A, R, G, B;
		int pixel;

		// scan through every single pixel
		for(int x = 0; x < width; ++x) {
			for(int y = 0; y < height; ++y) {
				// get colour at the pixel
				pixel = SharedState.sourceBitmap.getPixel(x, y);
				// extract colour components from the source bitmap pixel
				A = Color.alpha(pixel);
				R = Color.red(pixel);
				G = Color.green(pixel);
				B = Color.blue(pixel);
				// find the weighted luminance
				pixel = (int)(0.299 * R + 0.587 * G + 0.114 * B);
				// set the pixel in the output bitmap
				bmOut.setPixel(x, y, Color.argb(A, pixel, pixel, pixel));
			}
		}

		// return final image
		return bmOut;
	}

	/**
	 * Resets the static AltMatrixTouchListener state once per instance; firstRun blocks later
	 * calls.
	 */
	public void defaulttextzoomvalues()
	{

		if(firstRun)
		{     // Initialize constants with default data.
			AltMatrixTouchListener.MODE_NONE    = 0;
			AltMatrixTouchListener.MODE_DRAG    = 1;
			AltMatrixTouchListener.MODE_ZOOM    = 2;
			AltMatrixTouchListener.oldDist      = 1f;
			AltMatrixTouchListener.lastEvent    = null;
			AltMatrixTouchListener.oldDegree    = 0f;
			AltMatrixTouchListener.newRotation  = 0f;
			AltMatrixTouchListener.imageMatrix = new Matrix();
			AltMatrixTouchListener.savedMatrix = new Matrix();
			AltMatrixTouchListener.startPoint = new PointF();
			AltMatrixTouchListener.midPoint = new PointF();

			firstRun = false; /* disable code */
		}
	}

	/**
	 * firstRun2 is local and always true, so MatrixTouchListener state is reset on every call.
	 */
	public void defaultphotozoomvalues()
	{
		boolean firstRun2= true;

		if(firstRun2)
		{     // Initialize constants with default data.
			MatrixTouchListener.MODE_NONE    = 0;
			MatrixTouchListener.MODE_DRAG    = 1;
			MatrixTouchListener.MODE_ZOOM    = 2;
			MatrixTouchListener.oldDist      = 1f;
			MatrixTouchListener.lastEvent    = null;
			MatrixTouchListener.oldDegree    = 0;
			MatrixTouchListener.newRotation  = 0f;
			MatrixTouchListener.imageMatrix = new Matrix();
			MatrixTouchListener.savedMatrix = new Matrix();
			MatrixTouchListener.startPoint = new PointF();
			MatrixTouchListener.midPoint = new PointF();

			firstRun2 = false; /* disable code */
		}
	}


	@Override
	public void onBackPressed() {

		super.onBackPressed();



	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Layout must be set before any findViewById below.
		setContentView(R.layout.save);
		context = this;

		//intialising the array of frame drawables
		frameDrawables = new int[]{R.drawable.pf1,R.drawable.pf2, R.drawable.pf3,R.drawable.pf4,R.drawable.pf5,
				R.drawable.pf6,R.drawable.pf7,R.drawable.pf8};

		//obtaining screen configuration
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		screenWidth =  displayMetrics.widthPixels;
		screenHeight =  displayMetrics.heightPixels;


		//parameters for the main image layout
		RelativeLayout imageLayout = (RelativeLayout) findViewById(R.id.rl);

		ViewGroup.LayoutParams mainP = imageLayout.getLayoutParams();
		mainP.width = screenWidth;
		// The image area is resized to full width by one eighth of screen height.
		mainP.height =  screenHeight/8;


		//frames button
		framesButton=(Button)findViewById(R.id.btnfrms);

		//save button
		saveButton=(Button)findViewById(R.id.btnsave);

		//effects button
		effectsButton=(Button)findViewById(R.id.btneffects);

		//text button
		textButton=(Button)findViewById(R.id.btntxt);

		//gallery button
		galleryButton=(Button)findViewById(R.id.btngal);


		//initializing the image views
		galleryImage=(ImageView)findViewById(R.id.galimg);
		textImage=(ImageView)findViewById(R.id.textimg);
		frameImage=(ImageView)findViewById(R.id.imgfrm);

		// Layout has not been measured yet in onCreate, so these heights and widths read as 0.
		galleryImage.setMaxHeight(imageLayout.getHeight());
		galleryImage.setMaxWidth(imageLayout.getWidth());

		//showing the received bitmap

		galleryImage.setImageBitmap(SharedState.sourceBitmap);

		// Touch state is reset before the listener is attached so a new drag starts from an
		// identity matrix.
		defaultphotozoomvalues();
		galleryImage.setOnTouchListener( new MatrixTouchListener());

		//setting the selected frame as background
		frameImage.setBackgroundResource(SharedState.selectedImageRes);




		//initialize the layouts
		mainLayout = (RelativeLayout)findViewById(R.id.mainrl);
		actionLayout = (LinearLayout)findViewById(R.id.linaction);
		galleryLayout1 = (LinearLayout)findViewById(R.id.lingallery1);
		galleryLayout2 = (LinearLayout)findViewById(R.id.lingallery2);

		//initialise the gallery elements
		gallery1 = (Gallery)findViewById(R.id.listgal1);
		gallery2 = (Gallery)findViewById(R.id.listgal2);


		//setting onclick listeners for the buttons

		framesButton.setOnClickListener(new FramesButtonListener(this));
		saveButton.setOnClickListener(new SaveButtonListener(this));
		effectsButton.setOnClickListener(this);
		textButton.setOnClickListener(this);

		galleryButton.setOnClickListener(new GalleryButtonListener(this));
		gallery2.setOnItemClickListener(new EffectSelectListener(this));


		//specify the folder location
		saveFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+ "happynewyear2018PhotoFrames");
		// mkdirs result is not checked; saving later depends on this folder existing.
		if(!saveFolder.exists()){
			saveFolder.mkdirs();
		}



		//initializing custom fonts
		headCaseFont =Typeface.createFromAsset(getAssets(),"fonts/Head Case.ttf");
		influenceFont =Typeface.createFromAsset(getAssets(),"fonts/influence.ttf");
		pinstripeFont =Typeface.createFromAsset(getAssets(),"fonts/Pinstripe-Bitmap.ttf");
		fortsshFont =Typeface.createFromAsset(getAssets(),"fonts/FORTSSH_.ttf");
		myAngleFont =Typeface.createFromAsset(getAssets(),"fonts/My Angle.ttf");
		withTheWavesFont =Typeface.createFromAsset(getAssets(),"fonts/WithTheWaves.ttf");
		oldBookshopFont =Typeface.createFromAsset(getAssets(),"fonts/Old Bookshop HK.ttf");
		palModFont =Typeface.createFromAsset(getAssets(),"fonts/PalMod.ttf");

		teenageDreamsFont = Typeface.createFromAsset(getAssets(),"fonts/Teenage Dreams.otf");
		yedraFont = Typeface.createFromAsset(getAssets(),"fonts/Yedra Purpurea.ttf");
		breakableFont = Typeface.createFromAsset(getAssets(),"fonts/Breakable.otf");
		feathergraphyFont = Typeface.createFromAsset(getAssets(),"fonts/Feathergraphy2.ttf");
		marcelleFont = Typeface.createFromAsset(getAssets(),"fonts/marcelle_script.ttf");
		zombieFont = Typeface.createFromAsset(getAssets(),"fonts/ZombieTreats.ttf");
		kingthingsFont = Typeface.createFromAsset(getAssets(),"fonts/Kingthings Inkydinky.ttf");




		titleView = new TextView(this);
		fontListView = new ListView(this);
		fontTitles =new String[] {"RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames",
				"RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames","RamadanPhotoFrames",
				"RamadanPhotoFrames","RamadanPhotoFrames"};
		//creating and initialising the listview adapter
		FontListAdapter adapter = new FontListAdapter(this,fontTitles);
		fontListView.setAdapter(adapter);

		//creating a dialog which will hold the font listview
		prepareAlertDialog();
		fontListView.setBackgroundColor(Color.BLACK);
		//handling listview selection
		fontListView.setOnItemClickListener(new FontSelectListener(this));



	}


	// Text button: asks for the text, then the font; effects button: shows the effects strip in
	// place of the frames strip.
	@Override
	public void onClick(View v) {
		if(v==textButton){
			EditText input=new EditText(this);
			new AlertDialog.Builder(this).setTitle("Enter Text").setView(input)
					.setPositiveButton("OK", new TextInputListener(this, input)).show();
			return;
		}
		galleryLayout1.setVisibility(View.GONE);
		galleryLayout2.setVisibility(View.VISIBLE);
		gallery2.setVisibility(View.VISIBLE);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// paused is cleared on every resume.
		paused = false;
	}

	public boolean active = false;
	public boolean paused = false;







	//preparing the alert dialog for the fontstyle region

	public void prepareAlertDialog(){


		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("Font Styles");
		dialogBuilder.setView(fontListView);
		fontDialog = dialogBuilder.create();
	}



	//draws the text, in the font that titleView took, as the picture of textImage
	public void drawText(){
		titleView.setText(text);
		titleView.setTextSize(textSize);
		titleView.setPadding(textPadding, textPadding, textPadding, textPadding);
		titleView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		titleView.layout(0, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
		Bitmap textBitmap=Bitmap.createBitmap(titleView.getWidth(), titleView.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.setBitmap(textBitmap);
		titleView.draw(canvas);
		textImage.setImageBitmap(textBitmap);
	}

	public void saveimage() {

		// Drawing cache captures the layout as shown; the bitmap is copied before the cache is
		// disabled and cleared.
		mainLayout.setDrawingCacheEnabled(true);
		Bitmap b = Bitmap.createBitmap(mainLayout.getDrawingCache());
		mainLayout.setDrawingCacheEnabled(false); // clear drawing cache
		//setting the name for the saved file
		String daname=String.valueOf(System.currentTimeMillis());
		// Name is the current millisecond time plus "eid.jpg", so two saves in the same
		// millisecond would share a name.
		String imagename = daname+"eid.jpg";

		//creating a new file
		savedFile = new File(saveFolder.getAbsolutePath(),imagename);
		if(!savedFile.exists()){
			try {
				savedFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}


		//creating a new output streem to write to the saved file
		try {
			FileOutputStream fos = new FileOutputStream(savedFile);

			// JPEG at quality 100.
			b.compress(Bitmap.CompressFormat.JPEG, 100,fos );
			fos.close();


			//adding a scan to the created file
			// Broadcast asks the media scanner to index the new file so it shows up in gallery
			// apps.
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(savedFile);
			mediaScanIntent.setData(contentUri);
			this.sendBroadcast(mediaScanIntent);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "Image could not be saved!", Toast.LENGTH_LONG).show();
			return;
		}

		// Counter is reset and the gallery opens once the image is written.
		imageCount=0;
		Intent i=new Intent(this, GalleryActivity.class);
		startActivity(i);


	}
}
