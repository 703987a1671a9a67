/*
 * Displays one image whose path arrives in the intent extra imgPath, and records that path in
 * AppConfig.selectedPath, where Act_Share_Image reads it when shareSource is 1. It also preloads
 * an interstitial ad, loads a native ad when online, and attaches delete and share listeners. The
 * static decrypt method turns an encoded value into the base address that the exit and share
 * screens load in their web views.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.save.image.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Act_Show_Image extends Activity {

	private ImageView imageView;
	private Bitmap displayBitmap;
	private LinearLayout shareButton, deleteButton;
	android.app.AlertDialog.Builder alertBuilder;
	private NativeExpressAdView nativeAdView;
	private InterstitialAd interstitialAd;

	// Returns the input unchanged when decryption fails.
	public static String decrypt(String value) {
		// The DES key is built from the UTF-8 bytes of TouchHelper.secretKey and must be at least
		// 8 bytes long. The value is Base64-decoded, decrypted with the provider's default DES
		// mode and padding, and turned back into text with the platform default charset.
		String stringDec = value;
		SecretKeyFactory skeyFactoryDec = null;
		SecretKey scretDec = null;
		byte[] encrypted = null;
		try {
			DESKeySpec keyspecDec = new DESKeySpec(
					TouchHelper.secretKey.getBytes("UTF8"));

			skeyFactoryDec = SecretKeyFactory.getInstance("DES");
			scretDec = skeyFactoryDec.generateSecret(keyspecDec);

			// Malformed Base64 throws IllegalArgumentException, which none of the catch blocks
			// handle, so it reaches the caller.
			encrypted = Base64.decode(value, Base64.DEFAULT);
			Cipher cipherDec = Cipher.getInstance("DES");
			cipherDec.init(Cipher.DECRYPT_MODE, scretDec);
			byte[] decrypted = cipherDec.doFinal(encrypted);

			stringDec = new String(decrypted);

		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		return stringDec;
	}

	/**
	 * If no ad is ready yet, a new request is started instead, so the ad can be shown on a later
	 * call.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Requires interstitialAd to exist already, as onCreate ensures. Skipping the request when an
	 * ad is already loaded keeps that ad available to show.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
			.tagForChildDirectedTreatment(true).build();
			this.interstitialAd.loadAd(adRequest);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_show_image);

		interstitialAd = new InterstitialAd(this);

		// The listener is attached before the first load so it receives that request's events.
		interstitialAd.setAdUnitId(getString(R.string.ads_int));
		interstitialAd.setAdListener(new ShowImageAdListener(this));
		loadInterstitial();
		

		try{
			if (AppConfig.isNetworkConnected(getApplicationContext())) {
				nativeAdView = (NativeExpressAdView) findViewById(R.id.nativeAdsView);
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build();
				nativeAdView.loadAd(adRequest);
			} else {
				nativeAdView = (NativeExpressAdView) findViewById(R.id.nativeAdsView);
				nativeAdView.getLayoutParams().height = 0;
			}
		}catch (Exception e){
			
		}

		imageView = (ImageView) findViewById(R.id.imgImageDisplay);
		deleteButton = (LinearLayout) findViewById(R.id.linearDelete);
		shareButton = (LinearLayout) findViewById(R.id.linearShare);

		// Stored globally so the share screen can reload the same file. decodeFile yields null for
		// a missing path, and the view then shows nothing.
		AppConfig.selectedPath = getIntent().getStringExtra("imgPath");

		displayBitmap = BitmapFactory.decodeFile(AppConfig.selectedPath);

		imageView.setImageBitmap(displayBitmap);
		imageView.invalidate();

		deleteButton.setOnClickListener(new DeleteClickListener(this));

		shareButton.setOnClickListener(new ShareClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// Recycling frees the decoded pixels as soon as the screen closes; System.gc only requests
		// a collection.
		if (displayBitmap != null) {
			displayBitmap.recycle();
			displayBitmap = null;
		}
		System.gc();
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
