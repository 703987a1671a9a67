/*
 * Runs the background-eraser screen for the image stored earlier in Act_Slash.pickedImage. The
 * image is scaled to the canvas area and shown in two stacked EraserImageView layers: a
 * green-tinted preview underneath, shown only in the restore tab, and the editable eraser view on
 * top. Tool buttons set the eraser view's mode and touch handling, select the matching tab and
 * panel, and hide the toolbar. Undo and redo run on worker threads behind a progress dialog.
 * Saving puts the eraser view's result in the static finalBitmap, then starts Act_Feather and
 * closes this activity. onCreate must bind the views before the posted InitRunnable runs, because
 * loadImage reads the bound canvas layout's measured size.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.save.image.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Act_Eraser extends Activity implements View.OnClickListener {

	/**
	 * Holds the result for Act_Feather. It is written only in saveAndFinish, just before that
	 * activity starts, so it lives in a static field rather than in the intent.
	 */
	public static Bitmap finalBitmap;

	public static String appsLabel = "apps";

	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display) {

		// On platforms that have Display.getSize, the point is filled in place. Otherwise the call
		// throws NoSuchMethodError at run time, and the catch block fills it from the older
		// getters.
		Point size = new Point();
		try {
			display.getSize(size);
		} catch (NoSuchMethodError e) {
			// older platforms have no Display.getSize
			size.x = display.getWidth();
			size.y = display.getHeight();
		}

		return size;

	}

	private Animation slideOutAnimation;

	private Animation slideInAnimation;

	private Animation fadeAnimation;

	/**
	 * Stays null until loadImage runs, and onClick uses that null to block every tool before an
	 * image is loaded.
	 */
	EraserImageView eraserView;

	private EraserImageView previewView;

	RelativeLayout upButtonsLayout, mainLayout, buttonLayout2,
			bottomRelative2;

	private RelativeLayout saveLayout, colorLayout, cutLayout,
			bottomRelative3, buttonLayout3;

	private Point screenSize;

	ImageButton undoButton, redoButton;

	private ImageButton arrowButton, autoButton, manualButton,
			restoreButton, cutButton, zoomButton, colorButton;

	/**
	 * The four tab arrays run in parallel: index 0 to 4 is Manual, Auto, Cut, Restore and Zoom in
	 * each one. selectTab relies on the same index naming the same tool in the top and bottom
	 * rows.
	 */
	private View tabTopViews[] = new View[5];

	private View tabBottomViews[] = new View[5];

	private TextView tabTopTexts[] = new TextView[5];

	private TextView tabBottomTexts[] = new TextView[5];

	private TextView saveText, colorText, headerText;

	private ImageView saveButton;

	private LinearLayout eraseLayout, bottomPanel1, bottomPanel2, bottomPanel3;

	private SeekBar offsetSeekBar1, offsetSeekBar2, offsetSeekBar3,
			radiusSeekBar, thresholdSeekBar;

	private RelativeLayout canvasLayout;

	private RelativeLayout downLayout;
	private android.app.AlertDialog.Builder alertBuilder;
	/**
	 * Must run after setContentView, because every lookup here reads the inflated act_erasor
	 * layout. The activity itself handles every click, and one offset listener is shared by the
	 * three offset bars.
	 */
	private void bindViews() {
		bottomRelative2 = (RelativeLayout) findViewById(R.id.relativeEraseBotttom2);
		headerText = (TextView) findViewById(R.id.txtHeaders);
	

		canvasLayout = (RelativeLayout) findViewById(R.id.relativeEraseSub);

		bottomPanel2 = (LinearLayout) findViewById(R.id.linearEraseBotttom2);
		bottomPanel1 = (LinearLayout) findViewById(R.id.linearEraseBotttom1);

		bottomPanel3 = (LinearLayout) findViewById(R.id.linearEraseBotttom3);

		cutLayout = (RelativeLayout) findViewById(R.id.relativeCut2);
		bottomRelative3 = (RelativeLayout) findViewById(R.id.relativeEraseBotttom3);

		undoButton = (ImageButton) findViewById(R.id.ibEraseUndo);
		redoButton = (ImageButton) findViewById(R.id.ibEraseRedo);

		arrowButton = (ImageButton) findViewById(R.id.ibEraseArrow);
		upButtonsLayout = (RelativeLayout) findViewById(R.id.rel_up_btns);
		buttonLayout2 = (RelativeLayout) findViewById(R.id.relativeEraseButton2);
		downLayout = (RelativeLayout) findViewById(R.id.relativeDown);
		buttonLayout3 = (RelativeLayout) findViewById(R.id.relativeEraseButton3);
		autoButton = (ImageButton) findViewById(R.id.ibAuto);
		manualButton = (ImageButton) findViewById(R.id.ibManual);
		restoreButton = (ImageButton) findViewById(R.id.ibRestore);

		cutButton = (ImageButton) findViewById(R.id.ibCut);
		zoomButton = (ImageButton) findViewById(R.id.ibZoom);

		colorLayout = (RelativeLayout) findViewById(R.id.relativeColor);
		colorButton = (ImageButton) findViewById(R.id.ibColor);
		colorText = (TextView) findViewById(R.id.txtColor);

		saveLayout = (RelativeLayout) findViewById(R.id.relativeEraseSave);
		saveButton = (ImageView) findViewById(R.id.ibEraseSave);
		saveText = (TextView) findViewById(R.id.txtEraseSave);

		buttonLayout3.setOnClickListener(this);
		findViewById(R.id.ibBack).setOnClickListener(this);
		arrowButton.setOnClickListener(this);
		downLayout.setOnClickListener(this);
		colorLayout.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		colorText.setOnClickListener(this);

		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);

		// Both buttons start disabled because no history exists yet. The undo/redo listener added
		// in loadImage is what can change them later.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);

		saveLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		saveText.setOnClickListener(this);

		manualButton.setOnClickListener(this);
		autoButton.setOnClickListener(this);
		cutButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		zoomButton.setOnClickListener(this);
		cutLayout.setOnClickListener(this);
		bottomRelative3.setOnClickListener(this);

		tabTopViews[0] = findViewById(R.id.relativeManual2);
		tabTopViews[1] = findViewById(R.id.realtiveAuto);
		tabTopViews[2] = findViewById(R.id.relativeCut3);
		tabTopViews[3] = findViewById(R.id.relativeRestore3);
		tabTopViews[4] = findViewById(R.id.relativeZoom3);

		tabBottomViews[0] = findViewById(R.id.relativeManual);
		tabBottomViews[1] = findViewById(R.id.relativeAuto);
		tabBottomViews[2] = findViewById(R.id.relativeCut);
		tabBottomViews[3] = findViewById(R.id.relativeRestore);
		tabBottomViews[4] = findViewById(R.id.relativeZoom);

		tabTopTexts[0] = (TextView) findViewById(R.id.txtManual2);
		tabTopTexts[1] = (TextView) findViewById(R.id.txtAuto2);
		tabTopTexts[2] = (TextView) findViewById(R.id.txtCut3);
		tabTopTexts[3] = (TextView) findViewById(R.id.txtRestore3);
		tabTopTexts[4] = (TextView) findViewById(R.id.txtZoom3);

		tabBottomTexts[0] = (TextView) findViewById(R.id.txtManual);
		tabBottomTexts[1] = (TextView) findViewById(R.id.txtAuto);
		tabBottomTexts[2] = (TextView) findViewById(R.id.txtCut);
		tabBottomTexts[3] = (TextView) findViewById(R.id.txtRestore);
		tabBottomTexts[4] = (TextView) findViewById(R.id.txtZoom);

		offsetSeekBar1 = (SeekBar) findViewById(R.id.seekBarOffset_1);
		offsetSeekBar2 = (SeekBar) findViewById(R.id.seekbarOffset_2);
		offsetSeekBar3 = (SeekBar) findViewById(R.id.seekBarOffset_3);

		OffsetSeekListener offsetSeekListener = new OffsetSeekListener(this);

		offsetSeekBar1.setOnSeekBarChangeListener(offsetSeekListener);
		offsetSeekBar2.setOnSeekBarChangeListener(offsetSeekListener);
		offsetSeekBar3.setOnSeekBarChangeListener(offsetSeekListener);

		radiusSeekBar = (SeekBar) findViewById(R.id.seekBarRadius_1);

		radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));

		thresholdSeekBar = (SeekBar) findViewById(R.id.seekbarThresold);
		thresholdSeekBar
				.setOnSeekBarChangeListener(new ThresholdSeekListener(this));

	}

	@SuppressLint("NewApi")
	void loadImage(final Uri imageUri) {
		eraserView = new EraserImageView(this);
		previewView = new EraserImageView(this);
		Bitmap bitmap = null;

		
		// If scaling or setup throws, the exception is only printed. The two views are still added
		// to the canvas below without a bitmap, and eraserView is no longer null, so the tools
		// become usable on an empty image.
		try {
			bitmap = ImageScaler.scaleBitmap(Act_Slash.pickedImage,
					canvasLayout.getWidth(), canvasLayout.getHeight());

			eraserView.setImageBitmap(bitmap);
			// The preview gets its own green-tinted copy, so tinting it never changes the bitmap
			// being erased.
			previewView.setImageBitmap(makeOverlayBitmap(bitmap));
			eraserView.setTouchEnabled(false);
			eraserView.setMode(0);
			eraserView.invalidate();
			// These default slider positions are set after the views get their bitmap. Any
			// listener that reacts to the change then finds an image in place.
			offsetSeekBar1.setProgress(500);
			radiusSeekBar.setProgress(18);
			thresholdSeekBar.setProgress(20);

		} catch (Exception e) {
			e.printStackTrace();
		}
		mainLayout = (RelativeLayout) findViewById(R.id.relativeEraseMain);
		android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		params.addRule(RelativeLayout.END_OF);

		// Clears views left from an earlier load and resets any zoom scale to 1 before the new
		// layers go in.
		canvasLayout.removeAllViews();
		canvasLayout.setScaleX(1);
		canvasLayout.setScaleY(1);

		// The order of addView sets the stacking: the preview goes in first so it draws
		// underneath, and the eraser view is drawn and touched on top.
		canvasLayout.addView(previewView);
		canvasLayout.addView(eraserView);

		mainLayout.setLayoutParams(params);

		previewView.setMode(5);
		previewView.setTouchEnabled(false);
		eraserView.invalidate();
		// The preview stays hidden until selectTab picks the restore tab.
		previewView.setVisibility(View.GONE);

		eraserView.setUndoRedoListener(new UndoRedoListener(this));
		eraserView.setActionListener(new ActionListener(this));

	}

	TextView topManualText, topAutoText, topCutText, topRestoreText,
			topZoomText, manualText, autoText, cutText, restoreText, zoomText;

	/**
	 * Acts only when the visibility would change, so a repeat tap does not restart an animation.
	 * When showing, the layout is made visible before it slides in. When hiding, the layout stays
	 * visible while it slides out, and any further change is left to the ToolbarHideListener
	 * attached there.
	 */
	private void toggleToolbar(boolean showToolbar) {
		if (showToolbar) {

			if (upButtonsLayout.getVisibility() != View.VISIBLE) {
				upButtonsLayout.setVisibility(View.VISIBLE);
				upButtonsLayout.startAnimation(slideInAnimation);
				slideInAnimation
						.setAnimationListener(new ToolbarShowListener(this));
			}
		} else {
			if (upButtonsLayout.getVisibility() == View.VISIBLE) {
				upButtonsLayout.startAnimation(slideOutAnimation);
				slideOutAnimation
						.setAnimationListener(new ToolbarHideListener(this));
			}
		}
	}

	SharedPreferences myPrefs;

	private SharedPreferences prefs;

	/**
	 * The dialog opens with red preselected. The chosen colour goes to an EraserColorListener
	 * built with this activity.
	 */
	private void openColorPicker() {

		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true,
				new EraserColorListener(this));
		dialog.show();
	}

	/**
	 * Takes the bitmap before finish(), so the static field is set before Act_Feather reads it.
	 */
	private void saveAndFinish() {
		finalBitmap = eraserView.getFinalBitmap();
		Intent i = new Intent(this, Act_Feather.class);
		startActivity(i);
		finish();
	}

	private SharedPreferences.Editor prefsEditor;

	/**
	 * Creates a copy of the bitmap covered by a translucent green (RGB
	 * 0-255-0, alpha 80) layer.
	 */
	public Bitmap makeOverlayBitmap(Bitmap sourceBitmap) {
		// Result bitmap with the same dimentions.
		Bitmap overlayBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
				sourceBitmap.getHeight(), sourceBitmap.getConfig());
		Canvas canvas = new Canvas(overlayBitmap);

		// Drawing the source first and then filling the whole canvas with this paint blends green
		// over every pixel. Alpha 80 out of 255 is about 31 percent cover.
		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setAlpha(80);
		canvas.drawBitmap(sourceBitmap, 0, 0, null);
		canvas.drawPaint(paint);
		return overlayBitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_erasor);
	
		
		try
		{
			TextView textBarTop = (TextView)findViewById(R.id.txtHeaders);
			
			
			// When online, the banner takes the header text's place. When offline, the banner is
			// hidden and its layout height is set to 0. Any exception in this block is swallowed,
			// so the screen keeps its inflated layout and adView may stay null.
			if(AppConfig.isNetworkConnected(getApplicationContext()))
			{
				adView = (AdView)findViewById(R.id.bannerAds);
				textBarTop.setVisibility(View.GONE);
				adView.setVisibility(View.VISIBLE);
				adView.loadAd( new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build());
			
			}
			else
			{
				adView = (AdView)findViewById(R.id.bannerAds);
				textBarTop.setVisibility(View.VISIBLE);
				adView.setVisibility(View.GONE);
					ViewGroup.LayoutParams params = adView.getLayoutParams();
					params.height = 0;
			}
		}catch(Exception e){}
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Computed once here and kept in screenSize.
		screenSize = getScreenSize(display);

		// Preference declaration
		prefs = getSharedPreferences("myshare", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Animation declaration
		slideInAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.anim4);
		slideOutAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.anim3);
		fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim2);

		// Views are bound after the animations load and before the post below, so the runnable
		// finds every field set.
		bindViews();
		eraseLayout = (LinearLayout) findViewById(R.id.linearErase);
		topManualText = (TextView) findViewById(R.id.txtManual2);
		topAutoText = (TextView) findViewById(R.id.txtAuto2);
		topCutText = (TextView) findViewById(R.id.txtCut3);
		topRestoreText = (TextView) findViewById(R.id.txtRestore3);
		topZoomText = (TextView) findViewById(R.id.txtZoom3);
		manualText = (TextView) findViewById(R.id.txtManual);
		autoText = (TextView) findViewById(R.id.txtAuto);
		cutText = (TextView) findViewById(R.id.txtCut);
		restoreText = (TextView) findViewById(R.id.txtRestore);
		zoomText = (TextView) findViewById(R.id.txtZoom);

		myPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// Posting to canvasLayout puts InitRunnable behind the layout work already queued, so the
		// canvas has a real size when the image is scaled.
		canvasLayout.post(new InitRunnable(this));
		
		
	}

	
	
	
	//================ADS      	
	@Override
	 public void onDestroy() {
		// Each lifecycle callback passes on to the banner only if adView was assigned. It can be
		// null when the ad setup in onCreate threw before that line.
		if (adView != null) {
		            adView.destroy();
		        }
		        super.onDestroy();
		    }
		 @Override
		    public void onPause() {
		    	
		        if (adView != null) {
		            adView.pause();
		        }
		        super.onPause();
		       
		    }
		 
		 @Override
		 public void onResume() {
		    	
			 super.onResume();
			 if (adView != null) {
		            adView.resume();
		        }
		    }

			private AdView adView;
	
	
	//===============ADS
	public void selectTab(int id, boolean anim) {
		// Every tab is cleared to transparent. Only the tab whose top view id matches gets the
		// select colour, and only when anim is true. With anim false, every tab ends up
		// transparent.
		for (int i = 0; i < tabTopViews.length; i++) {
			if (tabTopViews[i].getId() != id) {
				tabTopViews[i].setBackgroundColor(Color.TRANSPARENT);
				tabBottomViews[i].setBackgroundColor(Color.TRANSPARENT);
			} else {
				if (anim) {
					tabTopViews[i].setBackgroundColor(getResources().getColor(
							R.color.select_color));
					tabBottomViews[i].setBackgroundColor(getResources()
							.getColor(R.color.select_color));
				} else {
					tabTopViews[i].setBackgroundColor(Color.TRANSPARENT);
					tabBottomViews[i].setBackgroundColor(Color.TRANSPARENT);
				}

			}
		}

		if (id == R.id.relativeManual2) {
			// The slider shows the eraser's offset moved up by 300: an offset of 200 gives
			// progress 500, the value loadImage starts with. The same +300 rule holds for the auto
			// and cut bars.
			offsetSeekBar1.setProgress(eraserView.getOffset() + 300);
			bottomPanel1.setVisibility(View.VISIBLE);
			bottomPanel2.setVisibility(View.GONE);
			bottomPanel3.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.btn_erase));
		}

		if (id == R.id.realtiveAuto) {
			
			offsetSeekBar2.setProgress(eraserView.getOffset() + 300);
			bottomPanel1.setVisibility(View.GONE);
			bottomPanel2.setVisibility(View.VISIBLE);
			bottomPanel3.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.btn_auto));
		
		}

		if (id == R.id.relativeCut3) {
			offsetSeekBar3.setProgress(eraserView.getOffset() + 300);
			bottomPanel1.setVisibility(View.GONE);
			bottomPanel2.setVisibility(View.GONE);
			bottomPanel3.setVisibility(View.VISIBLE);
			headerText.setText(getResources().getString(R.string.btn_lasso));
		

		}

		// Restore shares the manual tab's bottom panel and offset bar; only the header text
		// differs.
		if (id == R.id.relativeRestore3) {
			offsetSeekBar1.setProgress(eraserView.getOffset() + 300);
			bottomPanel1.setVisibility(View.VISIBLE);
			bottomPanel2.setVisibility(View.GONE);
			bottomPanel3.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.btn_restore));

		}

		if (id == R.id.relativeZoom3) {
			bottomPanel1.setVisibility(View.GONE);
			bottomPanel2.setVisibility(View.GONE);
			bottomPanel3.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.btn_zoom));
		}

		// The tinted preview under the eraser view is shown only in the restore tab.
		if (id == R.id.relativeRestore3) {
			previewView.setVisibility(View.VISIBLE);
		} else {
			previewView.setVisibility(View.GONE);
		}

		// Outside the zoom tab, the eraser view is given the canvas's current scale, so its tools
		// keep working at whatever zoom the user left it.
		if (id != R.id.relativeZoom3) {
			eraserView.setZoomScale(canvasLayout.getScaleX());
		}

	}

	
	/**
	 * Lets code off the main thread, such as the undo and redo tasks, change a button's image and
	 * enabled state. Views may only be changed on the UI thread, so the update runs through
	 * runOnUiThread.
	 */
	public void setImageOnUiThread(final ImageView imageView,
			final int resourceId, final boolean enabled) {
		runOnUiThread(new ImageUpdater(this, imageView, resourceId, enabled));
	}

	@Override
	public void onBackPressed() {
		// ask before leaving the editor
		alertBuilder = new android.app.AlertDialog.Builder(this);
		
		// The dialog can be dismissed without choosing. What Yes and No do is left to the two
		// listeners built with this activity.
		alertBuilder.setMessage("Are you sure want to go home?");
		
		alertBuilder.setCancelable(true);
		
		alertBuilder.setPositiveButton("Yes", new ExitYesListener(this));
		alertBuilder.setNegativeButton("No", new ExitNoListener(this));
		alertBuilder.create().show();
	
	
	}
	

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View button) {
		// Before an image is loaded, only the back button works. Every other id shows a toast and
		// does nothing else.
		if (eraserView == null) {
			if (button.getId() != R.id.ibBack)
				Toast.makeText(this, "Please import image!!!", Toast.LENGTH_SHORT).show();
			else
				onBackPressed();
		} else

			switch (button.getId()) {
			case R.id.ibBack:
				onBackPressed();
				break;
			case R.id.relativeEraseBotttom3:

				// These two branches differ only in the cut-mode flag: false here, true for
				// relativeCut2. Both show the second bottom bar and stop the cut-related
				// animations.
				bottomRelative2.setVisibility(View.VISIBLE);
				eraserView.setCutMode(false);
				cutLayout.clearAnimation();
				bottomRelative3.clearAnimation();
				break;
			case R.id.relativeCut2:

				bottomRelative2.setVisibility(View.VISIBLE);
				eraserView.setCutMode(true);
				cutLayout.clearAnimation();
				bottomRelative3.clearAnimation();
				break;
			case R.id.relativeEraseButton3:
			case R.id.ibEraseArrow:
				toggleToolbar(true);
				break;
			case R.id.ibEraseUndo: {
				// The dialog cannot be cancelled, so the user cannot act while undo runs on the
				// new thread. The task is given the dialog.
				ProgressDialog progressDialog = ProgressDialog.show(this, "",
						getString(R.string.btn_undoing) + "...", true);
				progressDialog.setCancelable(false);
				new Thread(new UndoTask(this, progressDialog)).start();
				break;
			}
			case R.id.ibEraseRedo: {
				ProgressDialog progressDialog = ProgressDialog.show(this, "",
						getString(R.string.btn_redoing) + "...", true);
				progressDialog.setCancelable(false);
				new Thread(new RedoTask(this, progressDialog)).start();
				break;
			}
			case R.id.relativeDown:
				toggleToolbar(false);
				break;
			// The four tool cases follow the same steps with a different mode number: 1 manual, 2
			// auto, 3 cut, 4 restore. Each one turns on touch in the eraser view and removes any
			// zoom touch listener from the canvas.
			case R.id.ibManual:
				selectTab(R.id.relativeManual2, true);
				eraserView.setTouchEnabled(true);
				canvasLayout.setOnTouchListener(null);
				eraserView.setMode(1);
				eraserView.invalidate();
				toggleToolbar(false);
				break;
			case R.id.ibAuto:
				selectTab(R.id.realtiveAuto, true);
				
				eraserView.setTouchEnabled(true);
				canvasLayout.setOnTouchListener(null);
				eraserView.setMode(2);
				eraserView.invalidate();
				toggleToolbar(false);
				break;
			case R.id.ibCut:
				selectTab(R.id.relativeCut3, true);
				eraserView.setTouchEnabled(true);
				canvasLayout.setOnTouchListener(null);
				eraserView.setMode(3);
				eraserView.invalidate();
				toggleToolbar(false);
				break;
			case R.id.ibRestore:
				selectTab(R.id.relativeRestore3, true);
				eraserView.setTouchEnabled(true);
				canvasLayout.setOnTouchListener(null);
				eraserView.setMode(4);
				eraserView.invalidate();
				toggleToolbar(false);
				break;
			case R.id.ibZoom:
				// Zoom does the reverse: the eraser view stops taking touches and a fresh
				// TouchHelper gets the canvas touches, in mode 0 as at load.
				eraserView.setTouchEnabled(false);
				TouchHelper helper = new TouchHelper();
				canvasLayout.setOnTouchListener(helper);
				selectTab(R.id.relativeZoom3, true);
				eraserView.setMode(0);
				eraserView.invalidate();
				toggleToolbar(false);
				break;

			// The colour row, its icon and its label all open the same picker, so a tap anywhere
			// on the row works. The three save cases below work the same way.
			case R.id.relativeColor:
				openColorPicker();
				break;
			case R.id.ibColor:
				openColorPicker();
				break;
			case R.id.txtColor:
				openColorPicker();
				break;
			case R.id.relativeEraseSave:
				saveAndFinish();
				break;
			case R.id.ibEraseSave:
				saveAndFinish();
				break;
			case R.id.txtEraseSave:
				saveAndFinish();
				break;
			default:
				break;
			}
		

	}

	
}
