/*
 * Shows the exit screen: two image views get click listeners built around this activity, and when
 * a network connection is present a web view loads an HTML page whose base address comes from
 * Act_Show_Image.decrypt; otherwise the web view is removed from the layout.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.activity.save.image.AppConfig;

public class Act_Exit extends Activity {
	public static String exitTag = "htka";
	ImageView topAdImage, bottomAdImage;
	private WebView exitWebView;
	private int screenWidth;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_exit);

		topAdImage = (ImageView) findViewById(R.id.editAds2);
		bottomAdImage = (ImageView) findViewById(R.id.editAds3);

		topAdImage.setOnClickListener(new ExitTopClickListener(this));
		bottomAdImage.setOnClickListener(new ExitBottomClickListener(this));
	
		try {
			exitWebView = (WebView) findViewById(R.id.webViews1);

			Display display = getWindowManager().getDefaultDisplay();
			screenWidth = display.getWidth();

			// Offline, GONE frees the web view's space rather than leaving a blank transparent
			// area. Any exception thrown while setting up the web view is caught and ignored, so
			// the activity still shows its image views.
			if (AppConfig.isNetworkConnected(getApplicationContext())) {

				ViewGroup.LayoutParams layoutParams = exitWebView
						.getLayoutParams();
				exitWebView.setLayoutParams(layoutParams);

				WebSettings webSettings = exitWebView.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setLoadWithOverviewMode(true);
				webSettings.setUseWideViewPort(true);
				exitWebView.getSettings().setDomStorageEnabled(true);
				exitWebView.loadUrl(Act_Show_Image.decrypt(AppConfig.encodedKey)
						+ "exit/" + "prankapps" + ".html");

				exitWebView.setBackgroundColor(Color.TRANSPARENT);
				exitWebView.setVisibility(View.VISIBLE);

			} else {
				exitWebView.setVisibility(View.GONE);
			}
		} catch (Exception e) {

		}
	}

}
