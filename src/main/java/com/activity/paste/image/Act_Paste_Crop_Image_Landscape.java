/*
 * Runs a full-screen landscape editing screen: a background image with an ImageLayerView on top
 * that receives sticker drawables, plus dialogs for stickers, styled text and a grid of saved PNG
 * files. onCreate builds the screen and wires each toolbar area to a listener object that calls
 * back into this activity. Each dialog is rebuilt whenever it opens and rebinds the text-editing
 * fields to its new views. Picker and adapter choices arrive through the PasteListener callbacks
 * and change textEditor, photoView or backgroundColor. An interstitial ad starts loading in
 * onCreate, and the dialogs' banner ads follow the activity's pause, resume and destroy.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.activity.save.image.AppConfig;
import com.activity.save.image.GalleryItem;
import com.activity.save.image.ImageAdapter;
import com.activity.save.image.LoadingDialog;
import com.activity.save.image.ModifiedDateComparator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.library.photosorter.view.ImageLayerView;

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
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;
import yuku.ambilwarna.AmbilWarnaDialog;

public class Act_Paste_Crop_Image_Landscape extends Activity implements PasteListener {

	/**
	 * The layout that captureLayout also looks up by id; set once in onCreate.
	 */
	RelativeLayout saveLayout;
	private InterstitialAd interstitialAd;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	int textAlignment = 1;
	ImageView backgroundImage;
	private RelativeLayout photoSorterLayout;
	ImageLayerView photoView;
	private RelativeLayout cropButtonLayout;
	private RelativeLayout backButtonLayout;
	private RelativeLayout textButtonLayout;
	private RelativeLayout stickerButtonLayout;
	private RelativeLayout deleteButtonLayout;
	private RelativeLayout savedButtonLayout;
	HorizontalScrollView backgroundScroll;
	private ImageButton galleryButton;
	private ImageButton backgroundButton1;
	private ImageButton backgroundButton2;
	private ImageButton backgroundButton3;
	private ImageButton backgroundButton4;
	private ImageButton backgroundButton5;
	private ImageButton backgroundButton6;
	private ImageButton backgroundButton7;
	private ImageButton backgroundButton8;
	private ImageButton backgroundButton9;
	private ImageButton backgroundButton10;
	private Dialog stickerDialog;
	private GridView stickerGridView;
	private BackgroundAdapter stickerAdapter;
	private AdView stickerBannerAd;
	private AdView savedBannerAd;
	Dialog savedDialog;
	private TextView titleText;
	private GridView savedGridView;
	private ImageAdapter savedAdapter;
	ArrayList savedImages;
	private SimpleDateFormat dateFormat;
	LoadingDialog imageSaver;
	/**
	 * Font asset paths for the text dialog. Asset lookups match case, so the upper-case .TTF
	 * entries must match the file names exactly.
	 */
	String[] fontPaths = { "fonts/text_type_face_1.ttf", "fonts/text_type_face_2.ttf",
			"fonts/text_type_face_3.TTF", "fonts/text_type_face_4.ttf", "fonts/text_type_face_5.ttf",
			"fonts/text_type_face_6.ttf", "fonts/text_type_face_7.ttf", "fonts/text_type_face_8.ttf",
			"fonts/text_type_face_9.TTF", "fonts/text_type_face_10.ttf", "fonts/text_type_face_11.ttf",
			"fonts/text_type_face_12.ttf", "fonts/text_type_face_13.ttf", "fonts/text_type_face_14.TTF",
			"fonts/text_type_face_15.ttf" };
	Dialog fontDialog;
	ImageView keyboardButton;
	ImageView fontButton;
	ImageView colorButton;
	ImageView colorBgButton;
	ImageView alignButton;
	ImageView doneButton;
	/**
	 * Text field of the most recent text dialog. The color, font and background callbacks write to
	 * it, so showTextDialog must have run first.
	 */
	Class_Edit_Text textEditor;
	GridView fontGridView;
	FontAdapter fontAdapter;
	StickerAdapter backgroundColorAdapter;
	GridView backgroundColorGridView;
	LinearLayout opacityLayout;
	private SeekBar opacitySeekBar;
	ColorAdapter colorAdapter;
	GridView colorGridView;
	/**
	 * Text background last chosen in onBackgroundColorSelected; Color.TRANSPARENT for the clear
	 * swatch.
	 */
	int backgroundColor;

	/**
	 * Draws a view into a new ARGB_8888 bitmap. A view with height 0 or less is measured with
	 * UNSPECIFIED specs so it takes its preferred size, then laid out at the origin. A measured
	 * view is drawn at its current size after a layout at its current bounds.
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap = null;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * The view must be attached to a window, since its window token selects which keyboard to
	 * hide.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Passes the bitmap to a new SaveImageTask, with this activity given for both of its other
	 * arguments.
	 */
	void saveCroppedImage(Bitmap bitmap) {
		new SaveImageTask(this, this, bitmap).execute();
	}

	/**
	 * Snapshot of layoutForSave at its current size, so it needs a laid-out view with a nonzero
	 * width and height.
	 */
	final Bitmap captureLayout() {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layoutForSave);
		Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),
				Bitmap.Config.ARGB_8888);
		layout.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * When no ad is ready yet, a load is started so that a later call can show it.
	 */
	final void showInterstitialAd() {
		if ((interstitialAd != null) && (interstitialAd.isLoaded())) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();
		}
	}

	/**
	 * interstitialAd must already exist; onCreate creates it before the first call. A load is
	 * requested only while no ad is ready.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest request = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(request);
		}
	}

	/**
	 * Builds a new sticker dialog each call. With a network the banner is shown and loaded;
	 * otherwise it is hidden and its height set to 0 so the grid gets the space. Exceptions from
	 * the ad setup are swallowed so the grid still appears. A tapped sticker comes back through
	 * onStickerSelected.
	 */
	protected void showStickerDialog() {
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.class_paste_image_sticker_landscape);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		try {
			if (AppConfig.isNetworkConnected(getApplicationContext())) {
				stickerBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds2);
				stickerBannerAd.setVisibility(View.VISIBLE);
				AdRequest request = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.tagForChildDirectedTreatment(true).build();
				stickerBannerAd.loadAd(request);
			} else {
				stickerBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds2);
				stickerBannerAd.setVisibility(View.GONE);
				stickerBannerAd.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		stickerGridView = (GridView) stickerDialog.findViewById(R.id.gvSticker);
		stickerAdapter = new BackgroundAdapter(this, R.layout.class_sticker,
				StickerAssets.stickerIds, this);
		stickerGridView.setAdapter(stickerAdapter);
		stickerDialog.show();
	}

	@Override
	public void onColorSelected(int color) {
		// #123123 is a swatch that opens the free color picker, starting at red with alpha
		// enabled, instead of being applied as a color.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, Color.RED, true, new TextColorListener(this)).show();
		} else {
			textEditor.setTextColor(color);
		}
	}

	@Override
	public void onFontSelected(Object font) {
		// font is read through toString as an asset path, such as an entry of fontPaths.
		Typeface face = Typeface.createFromAsset(getAssets(), font.toString());
		textEditor.setTypeface(face);
	}

	/**
	 * Writes bitmap as a PNG to DCIM/<app_name>/saved/ under external storage, named
	 * AppConfig.savedFileName plus .png. Returns false on an I/O failure. The image is compressed
	 * fully into memory and then written in one call. An existing file with that name is
	 * overwritten, since createNewFile then returns false and the stream truncates it.
	 */
	public boolean saveBitmapToFile(String fileName, int quality, Bitmap bitmap) {
		boolean saved = true;
		String absolutePath = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(R.string.app_name) + "/" + "saved"
				+ "/";
		try {
			File file = new File(absolutePath);
			if (!file.exists()) {
				file.mkdirs();
			}
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File filePath = new File(absolutePath, AppConfig.savedFileName + ".png");
			intent.setData(Uri.fromFile(filePath));
			filePath.createNewFile();
			try (FileOutputStream fos = new FileOutputStream(filePath)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
				fos.write(byteArrayOutputStream.toByteArray());
			}
			// The media scan is sent only after a successful write, so the scanner sees the
			// finished file.
			sendBroadcast(intent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			saved = false;
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		}
		return saved;
	}

	/**
	 * Builds a new dialog that lists the files in DCIM/<app_name>/ accepted by PngFileFilter,
	 * ordered by ModifiedDateComparator. Each file becomes a GalleryItem holding its formatted
	 * modified time and absolute path. Banner handling matches showStickerDialog. With no files,
	 * the grid is hidden and the empty message is shown instead.
	 */
	@SuppressLint("SimpleDateFormat")
	protected void showSavedImagesDialog() {
		savedDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		savedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		savedDialog.setContentView(R.layout.act_saved2);
		try {
			if (AppConfig.isNetworkConnected(getApplicationContext())) {
				savedBannerAd = (AdView) savedDialog.findViewById(R.id.bannerAds2);
				savedBannerAd.setVisibility(View.VISIBLE);
				AdRequest request = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.tagForChildDirectedTreatment(true).build();
				savedBannerAd.loadAd(request);
			} else {
				savedBannerAd = (AdView) savedDialog.findViewById(R.id.bannerAds2);
				savedBannerAd.setVisibility(View.GONE);
				savedBannerAd.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		savedImages = new ArrayList();
		// Month abbreviation, day, then 12-hour time with an AM/PM marker.
		dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
		titleText = (TextView) savedDialog.findViewById(R.id.txtDisplayShowImage1);
		titleText.setText("Croped Images");
		File savedImageDirectory = new File(Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(R.string.app_name) + "/");
		if (savedImageDirectory.exists()) {
			File files[] = savedImageDirectory.listFiles(new PngFileFilter(this));
			// listFiles returns null when the path cannot be listed as a directory; an empty array
			// keeps the sort and loop valid.
			if (files == null) files = new File[0];
			Arrays.sort(files, new ModifiedDateComparator(this));
			for (int i = 0; i < files.length; i++) {
				savedImages.add(new GalleryItem(dateFormat.format(new Date(
						files[i].lastModified())), files[i].getAbsolutePath()));
			}
		}
		savedGridView = (GridView) savedDialog.findViewById(R.id.gvDisplayShowImage);
		TextView emptyText = (TextView) savedDialog.findViewById(R.id.txtDisplayShowImage2);
		if (savedImages.size() > 0) {
			emptyText.setVisibility(View.GONE);
			savedAdapter = new ImageAdapter(this,
					R.layout.class_grid_view, savedImages);
			savedGridView.setAdapter(savedAdapter);
			savedGridView.setOnItemClickListener(new GalleryItemClickListener(this));
			savedAdapter.setItems(savedImages);
		} else {
			savedGridView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
		savedDialog.show();
	}

	@Override
	public void onBackgroundColorSelected(int color) {
		// #f2f1f0 opens the free picker and #123123 clears the background. Any other swatch is
		// applied directly and kept in backgroundColor.
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorListener(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			backgroundColor = Color.TRANSPARENT;
			textEditor.setBackgroundColor(Color.TRANSPARENT);
		} else {
			backgroundColor = color;
			textEditor.setBackgroundColor(color);
		}
		// Opacity returns to 255, the full alpha value, after every choice. setProgress notifies
		// OpacitySeekListener whenever the value actually changes.
		opacitySeekBar.setProgress(255);
	}

	/**
	 * Shows or hides the background strip. It then looks up the gallery button and the ten
	 * background buttons again and gives each a new listener, so listeners are replaced on every
	 * toggle, not stacked.
	 */
	protected void toggleBackgroundPanel() {
		if (backgroundScroll.getVisibility() == View.VISIBLE) {
			backgroundScroll.setVisibility(View.GONE);
		} else {
			backgroundScroll.setVisibility(View.VISIBLE);
		}
		galleryButton = (ImageButton) findViewById(R.id.ibGallery);
		backgroundButton1 = (ImageButton) findViewById(R.id.ibBackGround1);
		backgroundButton2 = (ImageButton) findViewById(R.id.ibBackGround2);
		backgroundButton3 = (ImageButton) findViewById(R.id.ibBackGround3);
		backgroundButton4 = (ImageButton) findViewById(R.id.ibBackGround4);
		backgroundButton5 = (ImageButton) findViewById(R.id.ibBackGround5);
		backgroundButton6 = (ImageButton) findViewById(R.id.ibBackGround6);
		backgroundButton7 = (ImageButton) findViewById(R.id.ibBackGround7);
		backgroundButton8 = (ImageButton) findViewById(R.id.ibBackGround8);
		backgroundButton9 = (ImageButton) findViewById(R.id.ibBackGround9);
		backgroundButton10 = (ImageButton) findViewById(R.id.ibBackGround10);
		galleryButton.setOnClickListener(new PickImageClickListener(this));
		backgroundButton1.setOnClickListener(new LandscapeBackgroundClickListener(this));
		backgroundButton2.setOnClickListener(new LandscapeBg2Listener(this));
		backgroundButton3.setOnClickListener(new LandscapeBg3Listener(this));
		backgroundButton4.setOnClickListener(new LandscapeBg4Listener(this));
		backgroundButton5.setOnClickListener(new LandscapeBg5Listener(this));
		backgroundButton6.setOnClickListener(new LandscapeBg6Listener(this));
		backgroundButton7.setOnClickListener(new LandscapeBg7Listener(this));
		backgroundButton8.setOnClickListener(new LandscapeBg8Listener(this));
		backgroundButton9.setOnClickListener(new LandscapeBg9Listener(this));
		backgroundButton10.setOnClickListener(new LandscapeBg10Listener(this));
	}

	@Override
	public void onStickerSelected(int res) {
		// The resource is decoded at full size and placed at the centre of the screen size stored
		// in AppConfig.
		BitmapDrawable drawable = new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), res));
		photoView.addDrawable(getApplicationContext(), drawable,
				AppConfig.screenWidth / 2, AppConfig.screenHeight / 2);
		// stickerDialog was set by showStickerDialog, whose adapter is the one calling here.
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Builds a new text dialog with its text area half the screen height. It rebinds textEditor
	 * and the tab, grid and seek-bar fields to the new views, centres the text and wires each
	 * control. The soft keyboard is forced open before the dialog shows.
	 */
	protected void showTextDialog() {
		fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		fontDialog.setContentView(R.layout.class_paste_image_font_landscape);
		RelativeLayout textRelative = (RelativeLayout) fontDialog.findViewById(R.id.textRelative);
		textRelative.getLayoutParams().height = AppConfig.screenHeight / 2;
		keyboardButton = (ImageView) fontDialog.findViewById(R.id.textDialogKeyboard);
		fontButton = (ImageView) fontDialog.findViewById(R.id.textDialogFont);
		colorButton = (ImageView) fontDialog.findViewById(R.id.textDialogColor);
		colorBgButton = (ImageView) fontDialog.findViewById(R.id.textDialogColorBG);
		alignButton = (ImageView) fontDialog.findViewById(R.id.textDialogAlign);
		doneButton = (ImageView) fontDialog.findViewById(R.id.textDialogDone);
		textEditor = (Class_Edit_Text) fontDialog.findViewById(R.id.myEditText);
		fontGridView = (GridView) fontDialog.findViewById(R.id.gvText1);
		colorGridView = (GridView) fontDialog.findViewById(R.id.gvText2);
		backgroundColorGridView = (GridView) fontDialog.findViewById(R.id.gvText3);
		opacityLayout = (LinearLayout) fontDialog.findViewById(R.id.linearText3);
		opacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.seekBarText);
		textEditor.setGravity(Gravity.CENTER);
		opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		doneButton.setOnClickListener(new TextConfirmClickListener(this));
		colorBgButton.setOnClickListener(new StickerTabClickListener2(this));
		alignButton.setOnClickListener(new AlignToggleClickListener(this));
		colorButton.setOnClickListener(new ColorTabClickListener(this));
		fontButton.setOnClickListener(new FontTabClickListener(this));
		keyboardButton.setOnClickListener(new KeyboardToggleClickListener(this));
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		fontDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request code 108 with a result intent, the strip is hidden and the image in
		// AppConfig.bitmap becomes the background. data itself is not read, so AppConfig.bitmap
		// must already hold the picked image.
		if (requestCode == 108 && data != null) {
			try {
				backgroundScroll.setVisibility(View.GONE);
				backgroundImage.setImageBitmap(AppConfig.bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; the platform rejects it once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_paste_image_landscape);
		prefs = getSharedPreferences("myshare", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Created and loaded here so that showInterstitialAd and loadInterstitialAd always find it
		// non-null.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_int));
		interstitialAd.setAdListener(new AdCloseListener(this));
		loadInterstitialAd();
		saveLayout = (RelativeLayout) findViewById(R.id.layoutForSave);
		photoSorterLayout = (RelativeLayout) findViewById(R.id.relPhotoSorterView);
		backgroundImage = (ImageView) findViewById(R.id.imgBackGround);
		backgroundImage.setImageResource(R.drawable.big_bg_landscape_1_1);
		// The layer view is built in code and replaces whatever the layout placed in
		// relPhotoSorterView.
		photoView = new ImageLayerView(this, null);
		photoSorterLayout.removeAllViews();
		photoSorterLayout.addView(photoView);
		cropButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnCrop);
		backButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnBack);
		textButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnText);
		stickerButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnSticker);
		deleteButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnDelete);
		savedButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnSaved);
		backgroundScroll = (HorizontalScrollView) findViewById(R.id.hscBackground);
		// The background strip starts hidden until toggleBackgroundPanel shows it.
		backgroundScroll.setVisibility(View.GONE);
		// Each toolbar area gets its own listener object holding this activity.
		cropButtonLayout.setOnClickListener(new CloseOverlayClickListener(this));
		backButtonLayout.setOnClickListener(new CropClickListener(this));
		textButtonLayout.setOnClickListener(new HideBoxAndShowTextClickListener(this));
		stickerButtonLayout.setOnClickListener(new HideBoxAndShowStickerClickListener(this));
		deleteButtonLayout.setOnClickListener(new HideBoxAndPhotoViewClickListener(this));
		savedButtonLayout.setOnClickListener(new SaveCropClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The adapter and banner fields stay null until their dialog has been opened, hence the
		// checks.
		if (savedAdapter != null) {
			savedAdapter.releaseImages();
		}
		if (savedBannerAd != null) {
			savedBannerAd.destroy();
		}
		if (stickerBannerAd != null) {
			stickerBannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Banners pause before super.onPause and resume after super.onResume.
		if (savedBannerAd != null) {
			savedBannerAd.pause();
		}
		if (stickerBannerAd != null) {
			stickerBannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (savedBannerAd != null) {
			savedBannerAd.resume();
		}
		if (stickerBannerAd != null) {
			stickerBannerAd.resume();
		}
	}
}
