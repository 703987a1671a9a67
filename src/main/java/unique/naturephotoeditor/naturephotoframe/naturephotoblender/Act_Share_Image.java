/*
 * Shows the image the user is about to share and wires up the three share buttons. The picture
 * comes from AppConfig.selectedPath when AppConfig.shareSource is 1; otherwise it comes from the
 * saved PNG named by AppConfig.savedFileName under DCIM/<app name>/saved/. The image is displayed
 * through Universal Image Loader and also decoded into shareBitmap. With a network connection, a
 * native ad and a web page are loaded; offline, both are collapsed.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.activity.save.image.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;

public class Act_Share_Image extends Activity {
	public static String shareTag = "shine";
	private ImageView shareImageView;
	private String caption = " ";
	File shareFile;
	private Bitmap shareBitmap;
	private WebView shareWebView;
	private LinearLayout whatsappButton, shareBitmapButton, moreButton;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private NativeExpressAdView nativeAdView;


	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share);
		shareImageView = (ImageView) findViewById(R.id.shareBitmap);
		
		// Offline, setting the ad view's height to zero keeps its slot from occupying space.
		if (AppConfig.isNetworkConnected(getApplicationContext())) {
			nativeAdView = (NativeExpressAdView) findViewById(R.id.nativeAdsView);
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			nativeAdView.loadAd(adRequest);
		} else {
			nativeAdView = (NativeExpressAdView) findViewById(R.id.nativeAdsView);
			nativeAdView.getLayoutParams().height = 0;
		}
		
		try{
			shareWebView = (WebView) findViewById(R.id.webViews1);
			// The page address is the decrypted base plus share/suits.html, and the transparent
			// background lets the layout show through. Any exception during web view setup is
			// caught, so the rest of onCreate still runs.
			if (AppConfig.isNetworkConnected(getApplicationContext())) {
				WebSettings webSettings = shareWebView.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setLoadWithOverviewMode(true);
				webSettings.setUseWideViewPort(true);
				shareWebView.getSettings().setDomStorageEnabled(true);
				shareWebView.loadUrl(Act_Show_Image.decrypt(AppConfig.encodedKey) + "share/"
						+ "suits" + ".html");

				shareWebView.setBackgroundColor(Color.TRANSPARENT);
				shareWebView.setVisibility(View.VISIBLE);

			} else {
				shareWebView.setVisibility(View.GONE);
			}
		}catch (Exception e){
			
		}
		
		imageLoader = ImageLoader.getInstance();

		// Shows a loader drawable while decoding and the stock gallery icon when the URI is empty
		// or loading fails.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.btn_loader_1)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery).build();

		whatsappButton = (LinearLayout) findViewById(R.id.linearWhatsapp);
		shareBitmapButton = (LinearLayout) findViewById(R.id.linearShareBitmap);
		moreButton = (LinearLayout) findViewById(R.id.linearMore);

		if (AppConfig.shareSource == 1) {
			shareFile = new File(AppConfig.selectedPath);
			imageLoader.displayImage("file://" + shareFile, shareImageView,
					imageOptions);
			shareBitmap = BitmapFactory.decodeFile(AppConfig.selectedPath);
		} else {
			shareFile = new File(
					Environment.getExternalStorageDirectory().toString()
							+ "/DCIM/"
							+ getApplicationContext().getResources().getString(
									R.string.app_name) + "/" + "saved" + "/"
							+ AppConfig.savedFileName + ".PNG");

			imageLoader.displayImage("file://" + shareFile, shareImageView,
					imageOptions);

			shareBitmap = BitmapFactory.decodeFile(Environment
					.getExternalStorageDirectory().toString()
					+ "/DCIM/"
					+ getApplicationContext().getResources().getString(
							R.string.app_name)
					+ "/"
					+ "saved"
					+ "/"
					+ AppConfig.savedFileName + ".PNG");
		}

	
		
		// Each listener receives this activity, through which it reaches the activity's state.
		whatsappButton.setOnClickListener(new ShareMarketClickListener(this));

		shareBitmapButton.setOnClickListener(new ShareBitmapListener(this));

		moreButton.setOnClickListener(new ShareLinkClickListener(this));
	}

	
	/**
	 * The native ad view's lifetime follows the activity: it is destroyed on destroy, and paused
	 * and resumed along with the activity.
	 */
	@Override
	protected void onDestroy() {
		if (nativeAdView != null) {
			nativeAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (nativeAdView != null) {
			nativeAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (nativeAdView != null) {
			nativeAdView.resume();
		}
	}

}
