package com.activity.save.image;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Process-wide state shared between screens through static fields, so it is gone if the process
 * restarts.
 */
public class AppConfig extends Application {
	public static Bitmap bitmap;

	// Path of the saved image picked from the list
	public static String selectedPath;

	/**
	 * Defaults until overwritten. ImageAdapter sizes its thumbnails from screenWidth.
	 */
	public static int screenWidth = 1080;
	public static int screenHeight = 1920;
	public static float screenDensity;
	public static String appName = "";
	public static String savedFileName = "";

	// 1: the share screen shows selectedPath; any other value, the last saved picture
	public static int shareSource = 1;

	@SuppressLint("SdCardPath")
	public static String sharedImageUri = "file:///sdcard/DCIM/share.png";

	public static String cameraImageName = "UPM.jpg";

	public static String resizedImageName = "MUS.png";

	public static String fontFileName = "default_font.ttf";

	public static String marketUrl = "market://search?q=pub:Example+Developer";
	public static String encodedKey = "lftQmGMapxub+NvioP2yOEK+R0H4GfkAT5VTpV1iyk4=";

	// To Check Network Connection Available Or Not
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo is null with no default network. A network that is still connecting
		// also counts as connected.
		return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}

}
