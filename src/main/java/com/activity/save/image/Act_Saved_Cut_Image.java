/*
 * Same saved-image grid as the crop list, but it reads files accepted by CutPngFilter from the
 * saved subfolder and opens them through CutItemClickListener. onResume reloads the folder each
 * time and switches between the grid and an empty-state text. The native ad follows the activity's
 * pause, resume and destroy. This screen does not override back, so back keeps the default
 * behaviour.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

@SuppressLint("SimpleDateFormat")
public class Act_Saved_Cut_Image extends Activity {

	private GridView gridView;
	private ImageAdapter adapter;
	private TextView titleView;

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MMM dd hh:mm aaa");
	ArrayList items = new ArrayList();

	private void loadImages() {
		items = new ArrayList<GalleryItem>();
		// The folder is <external storage>/DCIM/<app_name>/saved/; a missing folder leaves items
		// empty.
		File file = new File(new StringBuilder(Environment
				.getExternalStorageDirectory().toString()).append("/DCIM/")
				.append(getApplicationContext().getResources().getString(R.string.app_name))
				.append("/").append("saved").append("/").toString());
		if (file.exists()) {

			File[] files = file.listFiles(new CutPngFilter(this));
			// listFiles gives null on an I/O error; an empty array keeps the sort and loop valid.
			if (files == null) files = new File[0];

			Arrays.sort(files, new ModifiedDateComparator(this));

			final int size = files.length;
			for (int i = 0; i < size; i++) {
				// Each entry pairs a last-modified caption with the absolute path the adapter
				// loads from.
				items.add(new GalleryItem(dateFormat.format(new Date(
						files[i].lastModified())), files[i]
						.getAbsolutePath()));
			}
		}
	}

	private NativeExpressAdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_saved1);
		try {
			// Online, a child-directed ad is requested; offline, the ad view is collapsed to
			// height 0. Exceptions are ignored so the list still appears.
			if (AppConfig.isNetworkConnected(getApplicationContext())) {
				adView = (NativeExpressAdView) this
						.findViewById(R.id.nativeAdsView);
				AdRequest adRequestBuilder = new AdRequest.Builder().tagForChildDirectedTreatment(true)
				          .build();
				adView.loadAd(adRequestBuilder);
			} else {
				adView = (NativeExpressAdView) this
						.findViewById(R.id.nativeAdsView);
				adView.getLayoutParams().height = 0;

			}
		} catch (Exception e) {
		}
		titleView = (TextView) findViewById(R.id.txtNames123);
		titleView.setText("Saved Image");
	}

	@Override
	protected void onDestroy() {
		// releaseImages empties the shared ImageLoader's memory and disk caches and stops it, so
		// it runs only if an adapter was built.
		if (adapter != null) {
			adapter.releaseImages();
		}
		if (adView != null)
			adView.destroy();

		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();

		// Reloading on every resume picks up files saved or deleted elsewhere.
		loadImages();
		gridView = (GridView) findViewById(R.id.gvDisplayCropImage);
		TextView tw = (TextView) findViewById(R.id.txtDisplayCropImage);

		if (items.size() > 0) {

			tw.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// The adapter and item click listener are created once; afterwards only the list is
			// replaced.
			if (adapter == null) {
				adapter = new ImageAdapter(this, R.layout.class_grid_view, items);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new CutItemClickListener(this));
			} else {
				adapter.setItems(items);
			}
		} else {
			gridView.setVisibility(View.GONE);
			tw.setVisibility(View.VISIBLE);
		}
	}
}
