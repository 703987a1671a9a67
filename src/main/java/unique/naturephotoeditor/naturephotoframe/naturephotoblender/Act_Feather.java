/*
 * Applies a soft edge to the bitmap produced by Act_Eraser and lets the user preview and save it.
 * onCreate takes Act_Eraser.finalBitmap as both the working image and the initial preview.
 * processImageWithDialog runs applyFeather on a background thread: applyFeather builds blurred
 * contracted and expanded alpha masks through createFeatherMasks, clips the working image through
 * them, and overlays an edge band from cutInnerRegion. A successful result is shown in
 * featherPreview and kept in the static featherSource. saveBitmap writes a bitmap as PNG under
 * DCIM and asks the media scanner to index it.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Act_Feather extends Activity implements OnClickListener {
	private ImageView featherPreviewTwo;
	ImageView featherPreview;
	/**
	 * Working image; applyFeather replaces it with a copy scaled to the size of the bitmap being
	 * feathered.
	 */
	private Bitmap workBitmap;
	private RelativeLayout featherContainer, smoothLayout, colorLayout;
	RelativeLayout featherLayout;
	private LinearLayout buttonLayout;

	private SeekBar smoothSeekBar;
	ImageButton saveButton;

	int featherColor = Color.WHITE;
	private android.app.AlertDialog.Builder alertBuilder;
	Typeface typeface;

	private int screenWidth;
	private boolean stateFlag = false;
	/**
	 * Latest feathered result, or Act_Eraser.finalBitmap until a run succeeds; being static, it
	 * outlives this activity instance.
	 */
	public static Bitmap featherSource = null;

	/**
	 * Renders featherLayout, background colour included, at its current laid-out size, so it must
	 * be called after layout; a zero width or height makes createBitmap throw.
	 */
	final Bitmap copyLayoutToBitmap() {
		Bitmap b = Bitmap.createBitmap(featherLayout.getWidth(),
				featherLayout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		featherLayout.draw(canvas);
		return b;
	}

	/**
	 * Compresses the whole image to PNG in memory first, then writes the bytes to DCIM/<app
	 * name>/<AppConfig.savedFileName>.png, replacing any file of that name. The scan broadcast
	 * lets gallery apps see the new file, and the method returns false if creating or writing the
	 * file fails.
	 */
	public boolean saveBitmap(String fileName, int quality, Bitmap bitmap) {
		boolean saved = true;
		String folder = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/";

		try {
			File file = new File(folder);
			if (!file.exists()) {
				file.mkdirs();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent intent = new Intent(
					android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			File scannedFile = new File(folder, AppConfig.savedFileName + ".png");
			intent.setData(Uri.fromFile(scannedFile));

			scannedFile.createNewFile();
			try (FileOutputStream fOutputStream = new FileOutputStream(scannedFile)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100,
						bytes);
				fOutputStream
						.write(bytes
								.toByteArray());
			}
			sendBroadcast(intent);
		} catch (FileNotFoundException ex) {
			saved = false;
			ex.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		}

		return saved;
	}

	/**
	 * Keeps only a frame of the source: a rectangle inset by twice the radius is erased with
	 * DST_OUT, leaving an opaque band 2*featherRadius wide along each edge. For a 400x300 bitmap
	 * and radius 10, the cleared rectangle runs from (20,20) to (380,280).
	 */
	public Bitmap cutInnerRegion(Bitmap sourceBitmap, int featherRadius) {
		int contractedPadding = (featherRadius * 2);

		Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
				sourceBitmap.getHeight(), sourceBitmap.getConfig());

		Canvas canvas = new Canvas();
		canvas.setBitmap(resultBitmap);

		canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		canvas.drawRect(contractedPadding, contractedPadding,
				sourceBitmap.getWidth() - contractedPadding,
				sourceBitmap.getHeight() - contractedPadding, paint);

		paint.setXfermode(null);

		return resultBitmap;
	}

	/**
	 * Blurs the source's alpha channel by featherRadius into a new bitmap, then returns that
	 * blurred mask contracted at index 0 and expanded at index 1; applyFeather relies on this
	 * order.
	 */
	public Bitmap[] createFeatherMasks(Bitmap sourceBitmap, int featherRadius) {

		Bitmap sampleBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
				sourceBitmap.getHeight(), sourceBitmap.getConfig());
		Bitmap alphaBitmap = sourceBitmap.extractAlpha();

		Canvas canvas = new Canvas();
		canvas.setBitmap(sampleBitmap);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setMaskFilter(new BlurMaskFilter(featherRadius, BlurMaskFilter.Blur.NORMAL));
		canvas.drawBitmap(alphaBitmap, 0.0f, 0.0f, paint);
		return new Bitmap[]{contractMask(sampleBitmap, featherRadius), expandMask(sampleBitmap, featherRadius)};
	}

	/**
	 * Shrinks the mask by 2*featherRadius in each dimension and centres it, leaving an empty
	 * margin of featherRadius on every side. A 400x300 mask with radius 10 becomes 380x280 drawn
	 * at (10,10); if twice the radius reaches the width or height, createScaledBitmap throws.
	 */
	public Bitmap contractMask(Bitmap sourceBitmap, int featherRadius) {
		Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
				sourceBitmap.getHeight(), sourceBitmap.getConfig());

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap,
				(sourceBitmap.getWidth() - (featherRadius * 2)),
				(sourceBitmap.getHeight() - (featherRadius * 2)), true);

		Canvas canvas = new Canvas();

		canvas.setBitmap(resultBitmap);

		canvas.drawBitmap(scaledBitmap, featherRadius, featherRadius,
				null);

		return resultBitmap;
	}

	/**
	 * Enlarges the mask by 2*featherRadius and draws it shifted up and left by the radius, so the
	 * outer featherRadius pixels of the enlargement are cropped away. For example, 400x300 with
	 * radius 10 becomes 420x320 drawn at (-10,-10).
	 */
	public Bitmap expandMask(Bitmap sourceBitmap, int featherRadius) {

		Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
				sourceBitmap.getHeight(), sourceBitmap.getConfig());

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap,
				(sourceBitmap.getWidth() + (featherRadius * 2)),
				(sourceBitmap.getHeight() + (featherRadius * 2)), true);

		Canvas canvas = new Canvas();
		canvas.setBitmap(resultBitmap);

		canvas.drawBitmap(scaledBitmap, -featherRadius, -featherRadius,
				null);
		return resultBitmap;
	}

	/**
	 * Produces the feathered image, or null on any exception or OutOfMemoryError;
	 * processImageWithDialog reports null as a failure toast.
	 */
	final Bitmap applyFeather(Bitmap originalBitmap, int featherRadius) {
		Bitmap bitmap = null;
		Bitmap tempSourceBitmap = null;
		try {
			tempSourceBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
					originalBitmap.getHeight(), originalBitmap.getConfig());

			// Scaling without filtering keeps workBitmap aligned pixel for pixel with the masks,
			// which all have the original's size.
			workBitmap = Bitmap.createScaledBitmap(workBitmap,
					originalBitmap.getWidth(), originalBitmap.getHeight(), false);

			Bitmap[] bitmaps = createFeatherMasks(originalBitmap,
					featherRadius);

			Canvas maskCanvas = new Canvas();
			maskCanvas.setBitmap(tempSourceBitmap);
			Paint tempPaint = new Paint();

			tempPaint.setAntiAlias(true);
			// SRC_IN keeps workBitmap's colour only where the expanded mask has alpha, so this
			// first pass yields the image clipped to the widened soft outline.
			maskCanvas.drawBitmap(bitmaps[1], 0, 0, tempPaint);
			tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			maskCanvas.drawBitmap(workBitmap, 0, 0, tempPaint);

			bitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
					originalBitmap.getHeight(), originalBitmap.getConfig());
			Canvas canvas = new Canvas();
			canvas.setBitmap(bitmap);

			Paint finalPaint = new Paint();
			finalPaint.setAntiAlias(true);
			canvas.drawBitmap(bitmaps[0], 0, 0, finalPaint);

			// The second pass clips that result again to the contracted mask, so the visible edge
			// fades inward.
			finalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(tempSourceBitmap, 0, 0, finalPaint);

			// The border band of Act_Eraser.finalBitmap is laid on top unblurred, restoring pixels
			// within 2*featherRadius of each edge.
			Bitmap innerRegion = cutInnerRegion(Act_Eraser.finalBitmap, featherRadius);

			if (innerRegion != null) {
				canvas.drawBitmap(innerRegion, 0.0f, 0.0f, null);
			}

			// The masks are not needed once composited; recycling releases their pixel memory
			// before the method returns.
			bitmaps[0].recycle();
			bitmaps[1].recycle();

		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;

	}

	/**
	 * Only a positive button is set, so dismissing the dialog with back or an outside tap does
	 * nothing further.
	 */
	private void showSaveDialog() {

		alertBuilder = new android.app.AlertDialog.Builder(Act_Feather.this);
		alertBuilder.setMessage("Are you sure want to Save or Edit ?");
		alertBuilder.setCancelable(true);
		alertBuilder.setPositiveButton("Save & Edit",
				new SaveEditClickListener(this));

		alertBuilder.create().show();
	}

	void startEditTask(Bitmap bitmap) {
		new SaveEditTask(this, this, bitmap).execute();
	}

	/**
	 * The one-element array lets the worker thread hand its result to the dismiss listener.
	 * Dismissing from the worker triggers that listener, which updates the preview on the UI
	 * thread. The dialog is not cancelable, so the user cannot close it before the result is set.
	 */
	void processImageWithDialog(final Bitmap sourceBitmap, final int feather) {
		final ProgressDialog progressDialog = ProgressDialog.show(this,
				"", "Processing image...", true);
		progressDialog.setCancelable(false);
		final Bitmap[] resultBitmap = new Bitmap[1];
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				resultBitmap[0] = applyFeather(sourceBitmap, feather);
				progressDialog.dismiss();
			}
		});
		thread.start();
		progressDialog.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				if (resultBitmap[0] == null) {
					Toast.makeText(Act_Feather.this, "Processing Failed", Toast.LENGTH_SHORT).show();
					return;
				}
				featherSource = resultBitmap[0];
				featherPreview.setImageBitmap(resultBitmap[0]);

			}
		});
	}

	/**
	 * Back returns to Act_Eraser explicitly and finishes this screen instead of relying on the
	 * back stack.
	 */
	@Override
	public void onBackPressed() {

		Intent intent = new Intent(Act_Feather.this, Act_Eraser.class);
		startActivity(intent);
		finish();

	}

	private AdView bannerAdView;

	private void showLayout(RelativeLayout layout) {

		layout.setVisibility(View.VISIBLE);
	}

	private void hideLayout(RelativeLayout layout) {

		layout.setVisibility(View.GONE);
	}

	/**
	 * ibDummy closes the screen without saving. The relativeColors/ibColorOk and
	 * relativeSmooth/ibOk pairs open and close the colour and smoothness panels.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibSave:
			showSaveDialog();
			break;

		case R.id.ibColorFeathers:
			AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(
					this, featherColor,
					new FeatherColorListener(this));
			colorPickerDialog.show();
			break;

		case R.id.ibDummy:
			finish();
			break;

		case R.id.ibColorOk:
			hideLayout(colorLayout);
			break;

		case R.id.relativeColors:
			showLayout(colorLayout);
			break;
		case R.id.ibOk:
			hideLayout(smoothLayout);
			break;
		case R.id.relativeSmooth:

			showLayout(smoothLayout);
			break;

		// The swatch's tag must hold a colour string that Color.parseColor accepts, such as
		// #RRGGBB; otherwise it throws IllegalArgumentException.
		case R.id.featherColor15:

			featherColor = Color.parseColor(v.getTag().toString());
			featherLayout.setBackgroundColor(featherColor);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_smooth);

		TextView appName = (TextView) findViewById(R.id.txtHeaders1);
		// Offline, the header title takes the banner's place and the banner height is set to zero,
		// so the banner takes no space.
		if (AppConfig.isNetworkConnected(getApplicationContext())) {

			bannerAdView = (AdView) findViewById(R.id.bannerAds);
			appName.setVisibility(View.GONE);
			bannerAdView.setVisibility(View.VISIBLE);

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.tagForChildDirectedTreatment(true).build();
			bannerAdView.loadAd(adRequest);
		} else {
			bannerAdView = (AdView) findViewById(R.id.bannerAds);
			appName.setVisibility(View.VISIBLE);
			bannerAdView.setVisibility(View.GONE);
			bannerAdView.getLayoutParams().height = 0;

		}

		saveButton = (ImageButton) findViewById(R.id.ibSave);
		saveButton.setOnClickListener(this);

		featherPreviewTwo = (ImageView) findViewById(R.id.imgFeathers1);
		featherPreview = (ImageView) findViewById(R.id.imgFeathers2);

		featherContainer = (RelativeLayout) findViewById(R.id.relativeFeathers2);
		buttonLayout = (LinearLayout) findViewById(R.id.linearButton1);

		smoothLayout = (RelativeLayout) findViewById(R.id.relativeSmooth2);
		colorLayout = (RelativeLayout) findViewById(R.id.relativeColor2);
		featherLayout = (RelativeLayout) findViewById(R.id.relativeFeathers3);
		try {
			workBitmap = Act_Eraser.finalBitmap;
			featherSource = Act_Eraser.finalBitmap;
			featherPreview.setImageBitmap(featherSource);
		} catch (Exception e) {
			e.printStackTrace();

		}
		DisplayMetrics metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;

		// Posting defers the resize until the container is attached and has layout params. Its
		// height is 70% of screen width offline and 65% online, for example 756 or 702 pixels on a
		// 1080-pixel-wide screen.
		featherContainer.post(new Runnable() {

			@Override
			public void run() {
				if (featherContainer != null) {
					LayoutParams lp = featherContainer
							.getLayoutParams();

					if (!AppConfig.isNetworkConnected(getApplicationContext())) {

						lp.height = (int) (0.70 * screenWidth);
					} else {
						lp.height = (int) (0.65 * screenWidth);
					}
					featherContainer
							.setLayoutParams(lp);
				}

			}
		});

		((RelativeLayout) featherPreview.getParent()).setOnTouchListener(new TouchHelper().setTouchEnabled(true));

		smoothSeekBar = (SeekBar) findViewById(R.id.seekBarSmooth);
		// The bar starts at zero, matching the unfeathered image shown in featherPreview.
		smoothSeekBar.setProgress(0);
		smoothSeekBar.setOnSeekBarChangeListener(new FeatherSeekListener(this));

		TextView headerApp = (TextView) findViewById(R.id.txtHeaders1);
		headerApp.setTypeface(typeface);

		TextView textSmooth = (TextView) findViewById(R.id.textViewSmooth);
		textSmooth.setTypeface(typeface);

	}

	/**
	 * The banner is destroyed before the activity so its resources are released with the screen.
	 */
	@Override
	public void onDestroy() {
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Pausing and resuming the banner with the activity stops ad activity while the screen is
	 * hidden.
	 */
	@Override
	public void onPause() {
		if (bannerAdView != null) {
			bannerAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAdView != null) {
			bannerAdView.resume();
		}
	}
}
