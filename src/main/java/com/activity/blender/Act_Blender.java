/*
 * Runs a photo-blending screen: a background photo fills the canvas, and each added photo becomes
 * a layer whose edges are feathered by a blurred rectangular mask and which is drawn at partial
 * opacity. Backgrounds come from ten bundled images, a picked photo (request 3) or a cropped copy
 * of that photo (request 4), and each is scaled to the screen by scaleBitmapToScreen before
 * display. Button and slider behaviour is held in separate listener classes, each built with this
 * activity. A "tut" value in the default preferences gates which buttons are enabled, and it moves
 * from 0 to 1 once a background is loaded. Results are written as a PNG under DCIM, and a
 * fullscreen dialog lists PNG files found under the app's DCIM folder.
 */
package com.activity.blender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.save.image.AppConfig;
import com.activity.save.image.GalleryItem;
import com.activity.save.image.ImageAdapter;
import com.activity.save.image.LoadingDialog;
import com.activity.save.image.ModifiedDateComparator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

/**
 * Most views and both seek bars are static fields, so they belong to the class rather than to one
 * activity instance, and each onCreate overwrites them.
 */
public class Act_Blender extends Activity {

	static ImageView selectedLayerImage = null;
	private Button colorButton, cameraButton, albumButton;
	static Button resetButton;
	private Bitmap currentBitmap;
	private LinearLayout controlPanel;
	ImageView blendImageView;
	static Bitmap sourceBitmap;
	static Button saveButton;
	static Button cropButton;
	static SeekBar opacitySeekBar;
	static Button deleteButton;
	static Button opacityButton;
	static RelativeLayout seekbarLayout;
	static RelativeLayout chooseImageLayout;
	static Button backgroundButton;
	static TextView touchLabel;
	static SharedPreferences defaultPrefs;
	static TextView mixingLabel;
	static TextView backgroundLabel;
	static TextView deleteLabel;
	static TextView doneLabel;
	/**
	 * Tracks whether the image-choice panel is hidden; the image loaders hide the panel and set
	 * this to true.
	 */
	static Boolean chooseImageHidden = true;
	static RelativeLayout backgroundLayoutThird;
	/**
	 * Tracks whether the seek bar panel is hidden; the image loaders hide that panel and set this
	 * to true.
	 */
	static Boolean seekbarHidden = true;
	SharedPreferences.Editor prefsEditor;
	private SharedPreferences sharePrefs;
	private InterstitialAd interstitialAd;
	private Animation buttonAnimation;
	private SeekBar.OnSeekBarChangeListener sizeSeekBarListener;
	private Typeface typeface;
	private TextView headerText;
	Bitmap resultBitmap;
	private RelativeLayout canvasLayout;
	private Button bgButton1, bgButton2, bgButton3, bgButton4, bgButton5,
			bgButton6, bgButton7, bgButton8, bgButton9, bgButton10;
	static RelativeLayout backgroundLayoutFourth;
	static Bitmap blendBitmap;
	static TextView addImageLabel;
	static TextView addImageLabel2;
	static TextView adjustLabel;
	static SeekBar sizeSeekBar;
	/**
	 * Set to 1 in onActivityResult before the handler for request codes 1 to 4 runs, even when
	 * that handler then fails.
	 */
	int pickerState = 0;
	LoadingDialog imageSaver;
	int selectedColor = -1;
	/**
	 * Blur radius in pixels for new layers; 150 matches the size slider's starting progress, and
	 * addBlendLayer replaces it for each added image.
	 */
	int blendSize = 150;
	RelativeLayout blendLayout1;
	RelativeLayout blendLayout2;
	static TextView resetLabel;
	Dialog savedImagesDialog;
	/**
	 * Raw list that showSavedImagesDialog fills with GalleryItem entries and passes to the grid
	 * adapter.
	 */
	ArrayList savedImageItems;
	private ImageAdapter gridAdapter;
	private GridView gridView;
	private TextView titleText;
	private NativeExpressAdView nativeAdView;
	/**
	 * Uri of the last picked photo; loadCroppedImage reads this field rather than its Intent, so
	 * request 4 depends on an earlier request 3 in the same instance.
	 */
	Uri imageUri;
	private SimpleDateFormat dateFormatter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_blender);

		// This private "myshare" store is separate from defaultPrefs, which holds the "tut" step.
		sharePrefs = getSharedPreferences("myshare",
				Context.MODE_PRIVATE);
		prefsEditor = sharePrefs.edit();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_int));
		interstitialAd.setAdListener(new AdMobListener(this));
		// Loading starts here so an ad may already be ready when showInterstitial is called.
		loadInterstitialAd();

		headerText = (TextView) findViewById(R.id.textHeader);
		blendImageView = (ImageView) findViewById(R.id.imgBlender1);
		cropButton = (Button) findViewById(R.id.btnBlenderCrop);
		 backgroundButton = (Button)
		 findViewById(R.id.btnBlenderBackground);
		 opacityButton = (Button)
		 findViewById(R.id.btnBlenderOpacity);
		 saveButton = (Button) findViewById(R.id.btnSaveblender);
		 deleteButton = (Button)
		 findViewById(R.id.btnDeleteblender);
		 resetButton = (Button)
		 findViewById(R.id.btnResetblender);
		 colorButton = (Button) findViewById(R.id.btnColor);
		 cameraButton = (Button) findViewById(R.id.btnCamera);
		 albumButton = (Button) findViewById(R.id.btnAlbum);
		 canvasLayout = (RelativeLayout)
		 findViewById(R.id.relativeBender);

		controlPanel = (LinearLayout) findViewById(R.id.linearBlender);
		controlPanel.setVisibility(View.INVISIBLE);
		opacitySeekBar = (SeekBar) findViewById(R.id.seekBarBlender1);
		// The range 0 to 255 matches the alpha range, and the starting value 125 matches the alpha
		// that addBlendLayer gives each new layer.
		opacitySeekBar.setMax(255);
		opacitySeekBar.setProgress(125);
		sizeSeekBar = (SeekBar) findViewById(R.id.seekBarBlender2);
		// This maximum holds only until the first layer is added; addBlendLayer then sets it to a
		// third of that image's shorter side.
		sizeSeekBar.setMax(300);
		sizeSeekBar.setProgress(blendSize);
		blendLayout1 = (RelativeLayout) findViewById(R.id.relativeBlender1);
		blendLayout2 = (RelativeLayout) findViewById(R.id.relativeBlender2);
		chooseImageLayout = (RelativeLayout) findViewById(R.id.relativeBlenderChooseImage);
		seekbarLayout = (RelativeLayout) findViewById(R.id.relativeSeekbarBlender);
		
		bgButton1 = (Button) findViewById(R.id.btnBlenderBG1);
		bgButton2 = (Button) findViewById(R.id.btnBlenderBG2);
		bgButton3 = (Button) findViewById(R.id.btnBlenderBG3);
		bgButton4 = (Button) findViewById(R.id.btnBlenderBG4);
		 bgButton5 = (Button) findViewById(R.id.btnBlenderBG5);
		 bgButton6 = (Button) findViewById(R.id.btnBlenderBG6);
		 bgButton7 = (Button) findViewById(R.id.btnBlenderBG7);
		 bgButton8 = (Button) findViewById(R.id.btnBlenderBG8);
		 bgButton9 = (Button) findViewById(R.id.btnBlenderBG9);
		 bgButton10 = (Button) findViewById(R.id.btnBlenderBG10);
		backgroundLayoutThird = (RelativeLayout) findViewById(R.id.relativeBlender3);
		backgroundLayoutFourth = (RelativeLayout) findViewById(R.id.relativeBlender4);
		backgroundLabel = (TextView) findViewById(R.id.txtBlenderBackGround);
		addImageLabel = (TextView) findViewById(R.id.txtBlenderAddImage);
		addImageLabel2 = (TextView) findViewById(R.id.txtBlenderAddImage2);
		mixingLabel = (TextView) findViewById(R.id.txtBlenderMixing);
		resetLabel = (TextView) findViewById(R.id.txtBlenderReset);
		deleteLabel = (TextView) findViewById(R.id.txtBlenderDelete);
		doneLabel = (TextView) findViewById(R.id.txtBlenderDone);
		touchLabel = (TextView) findViewById(R.id.txtBlenderTouch);
		adjustLabel = (TextView) findViewById(R.id.txtBlenderAdjust);

		// =========Create And Set Font Family======//

		typeface = Typeface.createFromAsset(getAssets(),
				AppConfig.fontFileName);

		headerText.setTypeface(typeface);

		// ============Button Animation=============//

		buttonAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.drawable.btn_selector);

		controlPanel.setVisibility(View.VISIBLE);
		controlPanel.startAnimation(buttonAnimation);

		// ======code to get tutorials shown only on the first time// 

		defaultPrefs = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());

		// "tut" reads as 9 when unset. At 0, only the background button is enabled; at 1, only the
		// crop button is enabled. Any other value leaves the enabled states set by the layout.
		if (defaultPrefs.getInt("tut", 9) == 0) {

			backgroundLabel.setVisibility(View.VISIBLE);
			backgroundButton.setEnabled(true);
			cropButton.setEnabled(false);
			opacityButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);

		} else if (defaultPrefs.getInt("tut", 9) == 1) {
			addImageLabel.setVisibility(View.VISIBLE);

			backgroundButton.setEnabled(false);
			cropButton.setEnabled(true);
			opacityButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);
		}
		// ======code to get tutorials shown only on the first time ends =====//

		cropButton.setOnClickListener(new ActionClickListener(this));
		backgroundButton
				.setOnClickListener(new PanelToggleListener(this));
		opacityButton.setOnClickListener(new ImageSelectionToggleListener(
				this));

		opacitySeekBar
				.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

		// Kept in a field so addBlendLayer can detach it while it resets the slider and attach it
		// again afterwards.
		sizeSeekBarListener = new BlurSizeSeekBarListener(this);
		sizeSeekBar.setOnSeekBarChangeListener(sizeSeekBarListener);

		colorButton.setOnClickListener(new ColorPickerListener(this));
		cameraButton.setOnClickListener(new CameraCaptureListener(this));
		albumButton.setOnClickListener(new PickImageListener(this));
		resetButton.setOnClickListener(new ResetDialogListener(this));
		deleteButton.setOnClickListener(new ClearImageListener(this));
		saveButton.setOnClickListener(new CaptureCollageListener(this));

		bgButton1.setOnClickListener(new Portrait1BackgroundListener(this));

		bgButton2.setOnClickListener(new Portrait2BackgroundListener(this));

		bgButton3.setOnClickListener(new Portrait3BackgroundListener(this));

		bgButton4.setOnClickListener(new Portrait4BackgroundListener(this));
		
		bgButton5.setOnClickListener(new Portrait5BackgroundListener(this));
		bgButton6.setOnClickListener(new Portrait6BackgroundListener(this));
		bgButton7.setOnClickListener(new Portrait7BackgroundListener(this));
		bgButton8.setOnClickListener(new Portrait8BackgroundListener(this));
		 bgButton9.setOnClickListener(new Portrait9BackgroundListener(this));
		 bgButton10.setOnClickListener(new Portrait10BackgroundListener(this));
		// The first background is shown unscaled, and blendLayout1 keeps its layout size; the
		// loaders below both scale the image and resize that layout.
		blendImageView.setImageBitmap(BitmapFactory.decodeResource(
				this.getResources(), R.drawable.big_bg_portrait_1_1));

	}

	/**
	 * Hands the bitmap to a SaveCollageTask, which gets this activity in both constructor
	 * positions.
	 */
	final void saveBitmapInBackground(Bitmap resultBitmap) {

		new SaveCollageTask(this, this, resultBitmap).execute();


	}

	/**
	 * Writes to DCIM/<app_name>/saved/ under the fixed AppConfig.savedFileName, so each save
	 * replaces the previous file. Returns false if file creation or writing throws an IOException,
	 * and true otherwise.
	 */
	public boolean saveImageToGallery(String fileName, int quality,
			Bitmap imageBitmap) {

		boolean result = true;

		String exportDirectory = Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/saved" + "/";

		try {

			File saveDirectoryPath = new File(exportDirectory);
			// mkdirs creates every missing parent folder along the path.
			if (!saveDirectoryPath.exists()) {
				saveDirectoryPath.mkdirs();

			}

			// The PNG is encoded fully into memory first, then written to the file in a single
			// call.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			// The media-scan broadcast asks the system to index the new file so gallery apps can
			// see it.
			Intent mediaScanIntent = new Intent();
			mediaScanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(exportDirectory, AppConfig.savedFileName + ".png");
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			f.createNewFile();
			// try-with-resources closes the stream even if the write throws; that exception then
			// reaches the catch blocks below.
			try (FileOutputStream fo = new FileOutputStream(f)) {

				imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);

				fo.write(bytes.toByteArray());

			}
			// Reached only when no exception was thrown, so a failed write is never announced to
			// the scanner.
			sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e) {

			e.printStackTrace();
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * Turns a content Uri into a file path by reading the MediaStore DATA column of the first row.
	 * If the query returns no cursor, it uses the Uri's own path. It returns null when the column
	 * is absent or the cursor has no rows.
	 */
	private String getPathFromUri(Uri uri) {

		String imagePath = null;

		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		if (cursor == null) {
			imagePath = uri.getPath();
		} else {
			// On an empty cursor moveToFirst fails, but the getCount check below keeps getString
			// from being called.
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			if (idx >= 0 && cursor.getCount() > 0)
				imagePath = cursor.getString(idx);
			cursor.close();
		}

		return imagePath;
	}

	/**
	 * Each call stacks one more layer in blendLayout2. The layer's container holds an invisible
	 * full-strength copy first and a feathered, half-transparent copy on top, and the container
	 * gets its own touch listener.
	 */
	@SuppressLint("NewApi")
	public void addBlendLayer(Bitmap newImage) {
		Bitmap image = scaleBitmapToScreen(newImage);
		RelativeLayout containerLayout = new RelativeLayout(
				getApplicationContext());

		ImageView cameraImage = new ImageView(getApplicationContext());
		cameraImage.setImageBitmap(image);
		cameraImage.setVisibility(View.INVISIBLE); 
		containerLayout.addView(cameraImage);

		ImageView displayImage = new ImageView(getApplicationContext());

		// Removing the listener stops the setMax and setProgress calls below from reaching the
		// size listener's onProgressChanged.
		sizeSeekBar.setOnSeekBarChangeListener(null);
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		// The slider's maximum is a third of the shorter side, and the radius starts at half of
		// that. For a 720x540 image: 540/3 = 180 is the maximum, and the progress and blendSize
		// are 90. Square images take the width branch, which gives the same result.
		if (imageHeight < imageWidth) {
			sizeSeekBar.setMax(imageHeight / 3);
			sizeSeekBar.setProgress(imageHeight / 3 / 2);
			blendSize = imageHeight / 3 / 2;
		} else if (imageWidth < imageHeight) {
			sizeSeekBar.setMax(imageWidth / 3);
			sizeSeekBar.setProgress(imageWidth / 3 / 2);
			blendSize = imageWidth / 3 / 2;
		} else {
			sizeSeekBar.setMax(imageWidth / 3);
			sizeSeekBar.setProgress(imageWidth / 3 / 2);
			blendSize = imageWidth / 3 / 2;
		}
		displayImage.setImageBitmap(applyBlurMask(image, blendSize));
		// Stores the radius used for this layer on the view itself, as text.
		displayImage.setContentDescription("" + blendSize);
		// Up to API 16 the older ImageView.setAlpha(int) is used, and later levels use
		// setImageAlpha. Both take 0 to 255, so 125 is about 49% opacity.
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			displayImage.setAlpha(125);
		} else {
			displayImage.setImageAlpha(125);
		}
		containerLayout.addView(displayImage);

		sizeSeekBar.setOnSeekBarChangeListener(sizeSeekBarListener);

		containerLayout.setOnTouchListener(new LayerTouchListener());

		blendLayout2.addView(containerLayout);

	}

	/**
	 * Returns a copy of the image whose outer band fades to transparent. Example: for a 600x400
	 * image with radius 50, the mask rectangle runs from (50,50) to (550,350), and its edges are
	 * blurred by 50 pixels on each side.
	 */
	public Bitmap applyBlurMask(Bitmap image, int blurRadius) {

		// The new bitmap starts fully transparent, so only the mask drawn next gives it any alpha.
		Bitmap resultImage = Bitmap.createBitmap(image.getWidth(),
				image.getHeight(), image.getConfig());
		Canvas imageCanvas = new Canvas(resultImage);
		Paint maskPaint = new Paint();
		maskPaint.setAntiAlias(true);
		maskPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

		Path maskPath = new Path();
		maskPath.moveTo(blurRadius, blurRadius);
		maskPath.lineTo(imageCanvas.getWidth() - blurRadius, blurRadius);
		maskPath.lineTo(imageCanvas.getWidth() - blurRadius,
				imageCanvas.getHeight() - blurRadius);
		maskPath.lineTo(blurRadius, imageCanvas.getHeight() - blurRadius);
		maskPath.lineTo(blurRadius, blurRadius);
		maskPath.close();

		imageCanvas.drawPath(maskPath, maskPaint);
		// SRC_IN keeps the image's colour only where the mask already has alpha, scaled by that
		// alpha, so the blurred mask edge becomes the image's soft border.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		imageCanvas.drawBitmap(image, 0.0f, 0.0f, maskPaint);
		return resultImage;

	}

	/**
	 * Only RESULT_OK results are handled. Any exception a handler throws is printed and swallowed,
	 * so a failed load leaves the screen as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {

		super.onActivityResult(requestCode, resultCode, result);
		if (resultCode == RESULT_OK) {
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
				case 1:

					try {
						pickerState = 1;
						handlePhotoResult(resultCode, result);
					} catch (IOException e) {

						e.printStackTrace();
					}
					break;

				case 2:
					try {
						pickerState = 1;
						handleBackgroundPick(resultCode, result);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 3:
					try {
						pickerState = 1;
						loadImageFromIntent(resultCode, result);
					} catch (IOException ex) {

						ex.printStackTrace();
					}
					break;

				// The cropped image is loaded from the Uri stored during request 3, not from this
				// Intent.
				case 4:
					try {
						pickerState = 1;
						loadCroppedImage(resultCode, result);
					} catch (Exception e) {
						e.printStackTrace();
					}

				default:
					break;
				}
			}

		}
	}

	private void handlePhotoResult(int resultCode, Intent data)
			throws IOException {

	}

	private void handleBackgroundPick(int resultCode, Intent data)
			 {

	}

	// Shows one of the bundled background images scaled to the screen
	void loadBackgroundFromResource(int resId) {
		// scaleBitmapToScreen reads canvasLayout, so this must not run before onCreate has found
		// that view.
		currentBitmap = BitmapFactory.decodeResource(getResources(), resId);
		currentBitmap = scaleBitmapToScreen(currentBitmap);
		blendImageView.setImageBitmap(currentBitmap);
		// blendLayout1 is sized to the scaled background so the layer area matches what is shown.
		blendLayout1.setLayoutParams(new RelativeLayout.LayoutParams(
				currentBitmap.getWidth(), currentBitmap.getHeight()));
		blendLayout1.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Stores the picked Uri for a later crop result, writes a copy resized to the screen width,
	 * then decodes and scales that copy as the new background. If resizing fails, a toast is shown
	 * and the method returns before any view changes.
	 */
	private void loadImageFromIntent(int resultCode, Intent data)
			throws IOException {
		imageUri = data.getData();

		String imagePath = getPathFromUri(imageUri);

		// The same file in the storage root is reused and overwritten on every load.
		File imageFile = new File(Environment.getExternalStorageDirectory()
				+ "/" + AppConfig.resizedImageName);

		try {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			int width = metrics.widthPixels;
			ImageResizer.resizeImage(imagePath, imageFile.toString(), width);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Loading Failed", Toast.LENGTH_SHORT).show();
			return;
		}

		currentBitmap = BitmapFactory.decodeFile(imageFile.toString());
		currentBitmap = scaleBitmapToScreen(currentBitmap);
		blendImageView.setImageBitmap(currentBitmap);

		blendLayout1.setBackgroundColor(Color.TRANSPARENT);
		
		blendLayout1.setLayoutParams(new RelativeLayout.LayoutParams(
				currentBitmap.getWidth(), currentBitmap.getHeight()));
		seekbarLayout.setVisibility(View.GONE);
		seekbarHidden = true;

		chooseImageLayout.setVisibility(View.GONE);
		chooseImageHidden = true;
		// The first background choice advances the tutorial step from 0 to 1, leaving only the
		// crop button enabled.
		if (defaultPrefs.getInt("tut", 9) == 0) {

			chooseImageLayout.setVisibility(View.GONE);
			chooseImageHidden = true;

			backgroundLabel.setVisibility(View.GONE);
			addImageLabel.setVisibility(View.VISIBLE);

			backgroundButton.setEnabled(false);
			cropButton.setEnabled(true);
			opacityButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);

			SharedPreferences.Editor editor = defaultPrefs.edit();
			editor.putInt("tut", 1);
			// commit writes synchronously and returns a success flag, which is not checked.
			editor.commit();

		}
	}

	/**
	 * Repeats the steps of loadImageFromIntent, but its source path comes from imageUri, so it
	 * needs an earlier successful pick.
	 */
	private void loadCroppedImage(int resultCode, Intent data) {

		String imagePath = getPathFromUri(imageUri);

		File imageFile = new File(Environment.getExternalStorageDirectory()
				+ "/" + AppConfig.resizedImageName);

		try {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			int width = metrics.widthPixels;
			ImageResizer.resizeImage(imagePath, imageFile.toString(), width);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Loading Failed", Toast.LENGTH_SHORT).show();
			return;
		}

		currentBitmap = BitmapFactory.decodeFile(imageFile.toString());
		currentBitmap = scaleBitmapToScreen(currentBitmap);
		blendImageView.setImageBitmap(currentBitmap);

		blendLayout1.setBackgroundColor(Color.TRANSPARENT);
		
		blendLayout1.setLayoutParams(new RelativeLayout.LayoutParams(
				currentBitmap.getWidth(), currentBitmap.getHeight()));
		seekbarLayout.setVisibility(View.GONE);
		seekbarHidden = true;

		chooseImageLayout.setVisibility(View.GONE);
		chooseImageHidden = true;
		// As in loadImageFromIntent, step 0 moves to 1 here, leaving only the crop button enabled.
		if (defaultPrefs.getInt("tut", 9) == 0) {

			chooseImageLayout.setVisibility(View.GONE);
			chooseImageHidden = true;

			backgroundLabel.setVisibility(View.GONE);
			addImageLabel.setVisibility(View.VISIBLE);

			backgroundButton.setEnabled(false);
			cropButton.setEnabled(true);
			opacityButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);

			SharedPreferences.Editor editor = defaultPrefs.edit();
			editor.putInt("tut", 1);
			editor.commit();

		}
	}

	/**
	 * If no ad is ready, this call shows nothing and only starts a load for a later call.
	 */
	final void showInterstitial() {

		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();

		}
	}

	/**
	 * Does nothing when an ad is already loaded. The request is tagged for child-directed
	 * treatment.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);

		}
	}

	/**
	 * Fits the bitmap to the screen width or to the height left after canvasLayout, keeping the
	 * aspect ratio. Example on a 1080x1920 screen with a 200 px canvasLayout (1720 px available):
	 * a 2000x1500 image becomes 1080x810, and an 800x1800 image becomes 764x1720. Small images are
	 * enlarged: 400x300 becomes 1080x810, and 300x600 (h/w = 2 > 1.5) becomes 860x1720.
	 */
	public Bitmap scaleBitmapToScreen(Bitmap sourceBitmap) {
		Bitmap resultBitmap = null;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		// Before the first layout pass canvasLayout has height 0, so the full screen height is
		// used then.
		float screenHeight = metrics.heightPixels - canvasLayout
				.getHeight();
		float screenWidth = metrics.widthPixels;

		int finalHeight = 0;
		int finalWidth = 0;

		float imgRatio = (float) sourceBitmap.getWidth()
				/ (float) sourceBitmap.getHeight();

		float invImgRatio = (float) sourceBitmap.getHeight()
				/ (float) sourceBitmap.getWidth();

		// The width test comes first, so a wide image is fitted to the width even if its scaled
		// height is still above the available height.
		if (sourceBitmap.getWidth() > screenWidth) {
			finalWidth = (int) (screenWidth);
			finalHeight = (int) (screenWidth * invImgRatio);
		} else if (sourceBitmap.getHeight() > screenHeight) {

			finalHeight = (int) (screenHeight);
			finalWidth = (int) (screenHeight * imgRatio);
		}

		else {

			if (imgRatio > 0.75) {

				finalWidth = (int) (screenWidth);
				finalHeight = (int) (screenWidth * invImgRatio);
			} else if (invImgRatio > 1.5) {

				finalHeight = (int) (screenHeight);
				finalWidth = (int) (screenHeight * imgRatio);
			} else {

				finalWidth = (int) (screenWidth);
				finalHeight = (int) (screenWidth * invImgRatio);
			}

		}
		// filter=false scales without bilinear filtering.
		resultBitmap = Bitmap.createScaledBitmap(sourceBitmap, finalWidth,
				finalHeight, false);

		return resultBitmap;
	}

	/**
	 * Deletes the MediaStore rows whose DATA path equals this file's path; the file itself is not
	 * touched here. Failures are only printed.
	 */
	void deleteFromMediaStore(File fileToDelete) {
		try {
			getContentResolver()
					.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							MediaStore.Images.Media.DATA + "=?",
							new String[] { fileToDelete.getPath() });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a transparent fullscreen dialog listing PNG files from DCIM/<app_name>/, newest first
	 * or as ModifiedDateComparator orders them, labelled by modification time.
	 */
	@SuppressLint("SimpleDateFormat")
	protected void showSavedImagesDialog() {

		savedImagesDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		savedImagesDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		savedImagesDialog.setContentView(R.layout.act_saved1);

		try {

			// With a network, the native ad is requested. Without one, the ad view's height is set
			// to 0 so it takes no space. Any exception in this block is ignored.
			if (AppConfig.isNetworkConnected(getApplicationContext())) {

				nativeAdView = (NativeExpressAdView) savedImagesDialog
						.findViewById(R.id.nativeAdsView);

				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build();

				nativeAdView.loadAd(adRequest);
			} else {
				nativeAdView = (NativeExpressAdView) savedImagesDialog
						.findViewById(R.id.nativeAdsView);
				nativeAdView.getLayoutParams().height = 0;

			}
		} catch (Exception e) {

		}

		savedImageItems = new ArrayList<GalleryItem>();
		// Pattern: short month name, day, then 12-hour time with an AM/PM marker.
		dateFormatter = new SimpleDateFormat("MMM dd hh:mm aaa");
		titleText = (TextView) savedImagesDialog
				.findViewById(R.id.txtNames123);
		titleText
				.setText("Croped Images");
		File saveDirectoryPath = new File(
				Environment.getExternalStorageDirectory().toString()
						+ "/DCIM/"
						+ getApplicationContext().getResources().getString(
								R.string.app_name) + "/");
		// Only the top level of this folder is listed, filtered by PngFileFilter.
		if (saveDirectoryPath.exists()) {
			File[] imageFiles = saveDirectoryPath
					.listFiles(new PngFileFilter(Act_Blender.this));
			// listFiles returns null on an I/O error or when the path is not a directory; an empty
			// array lets the sort and loop run safely.
			if (imageFiles == null) imageFiles = new File[0];
			Arrays.sort(imageFiles, new ModifiedDateComparator(Act_Blender.this));

			for (int index = 0; index < imageFiles.length; index++) {
				savedImageItems
						.add(new GalleryItem(dateFormatter.format(new Date(
								imageFiles[index].lastModified())),
								imageFiles[index].getAbsolutePath()));
			}
		}

		gridView = (GridView) savedImagesDialog
				.findViewById(R.id.gvDisplayCropImage);
		TextView labelTextView = (TextView) savedImagesDialog
				.findViewById(R.id.txtDisplayCropImage);

		// With no entries, the grid is hidden and the label view is shown in its place.
		if (savedImageItems.size() > 0) {
			labelTextView.setVisibility(View.GONE);
			gridAdapter = new ImageAdapter(this,
					R.layout.class_grid_view, savedImageItems);
			gridView.setAdapter(gridAdapter);

			gridView.setOnItemClickListener(new ImageItemClickListener(Act_Blender.this));
			gridAdapter.setItems(savedImageItems);

		} else {
			gridView.setVisibility(View.GONE);
			labelTextView.setVisibility(View.VISIBLE);
		}
		savedImagesDialog.show();

	}

}
