/*
 * Runs the start screen. On creation it stores the screen size and density in the shared AppConfig
 * fields and prepares an interstitial ad. Depending on network state it shows either a banner ad
 * and a web page, or a fallback text. Each tile layout gets its own listener object that holds
 * this activity and calls back into it, for example to checkStoragePermission. Picking an image
 * goes through getImages, which starts the picker with request code 100. onActivityResult then
 * decodes a scaled bitmap into the static pickedImage, starts the cropper's MainActivity and
 * finishes this screen.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.image.picker.Act_Image_Picker;
import com.activity.image.picker.ExifBitmapLoader;
import com.activity.save.image.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.sample.MainActivity;

public class Act_Slash extends Activity {
    RelativeLayout startLayout, cropSavedLayout, savedImageLayout, frameLayout, portraitLayout, blenderLayout;
    RelativeLayout rateLayout, moreAppsLayout, landscapeLayout;
    private AdView adView;

    /**
     * Static, so it outlives this activity, which finishes right after storing it. getImages
     * recycles and clears any previous bitmap before a new pick, so only one decoded image is held
     * at a time.
     */
    public static Bitmap pickedImage = null;
    private WebView webView;

    /**
     * Created in onCreate before the first load. SlashAdListener requests a new ad through
     * loadInterstitialAd each time one is closed.
     */
    private InterstitialAd interstitialAd;

    /**
     * Full-screen dialog opened when the storage permission is refused. The first button only
     * dismisses it, and the second is handled by PermissionDialogButtonListener with this activity
     * and dialog.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);
        // Transparent window background, so only the dialog layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Touches outside do not close it, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        Button btn1Permition = (Button) dialog.findViewById(R.id.btn1Permition);
        Button btn2Permition = (Button) dialog.findViewById(R.id.btn2Permition);

        btn1Permition.setOnClickListener(new DismissDialogListener(this, dialog));
        btn2Permition.setOnClickListener(new PermissionDialogButtonListener(this, dialog));

        dialog.show();

    }

    /**
     * Shows the interstitial only when one has finished loading. Otherwise it starts a load, so a
     * later call can succeed.
     */
    final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
        else
            loadInterstitialAd();
    }

    /**
     * Must run after onCreate has created interstitialAd. It skips the request when an ad is
     * already loaded, and tags each request for child-directed treatment.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns true when write access to storage is already held, or on versions before
     * Marshmallow, where there is no runtime request. Otherwise it requests the permission with
     * request code 1 and returns false, so the caller skips its action and the user must tap again
     * after answering. The answer arrives in onRequestPermissionsResult.
     */
    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                granted = false;
            } else
                granted = true;
        } else
            granted = true;
        return granted;
    }

    public void getImages(View view) {
        if (pickedImage != null) {
            pickedImage.recycle();
            pickedImage = null;
        }
        Intent photoIntent = new Intent(Act_Slash.this, Act_Image_Picker.class);
        photoIntent.setType("image/*");
        startActivityForResult(photoIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 100 with non-null data goes on. Any other
        // result leaves the screen as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    try {
                        String imgFilePath = data.getStringExtra("path");

                        BitmapFactory.Options bmOpts = new BitmapFactory.Options();
                        // A bounds-only decode fills outWidth and outHeight without allocating
                        // pixels. The bitmap it returns is null and is replaced below.
                        bmOpts.inJustDecodeBounds = true;
                        Bitmap bmp = BitmapFactory.decodeFile(imgFilePath, bmOpts);

                        int width;
                        int height;
                        width = AppConfig.screenWidth;
                        height = AppConfig.screenHeight;
                        // Large images are loaded at half the screen size
                        if (bmOpts.outWidth > 1000 || bmOpts.outHeight > 1000) {
                            // Example: on a 1080x1920 screen, a 4000x3000 photo gets a 540x960
                            // target, while an 800x600 photo keeps 1080x1920. A side of exactly
                            // 1000 does not count as large.
                            width = (AppConfig.screenWidth / 2);
                            height = (AppConfig.screenHeight / 2);
                        }
                        bmp = ExifBitmapLoader.loadScaledBitmap(this, width, height, true, null, imgFilePath);
                        // A null result is turned into an exception, so the catch below shows the
                        // failure toast and returns without leaving this screen.
                        if (bmp == null)
                            throw new IllegalArgumentException("Image not decoded: " + imgFilePath);
                        pickedImage = bmp;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Loading Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Reached only after a successful decode. Finishing removes this screen from
                    // the back stack.
                    Intent nextInt = new Intent(Act_Slash.this, MainActivity.class);
                    startActivity(nextInt);
                    finish();
                }
            }
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onBackPressed() {
        try {
            // When online, the exit screen is started and this one finishes. When offline, a
            // confirmation dialog is shown whose buttons go to ExitConfirmListener and
            // ExitCancelListener. Exceptions are swallowed, so back then does nothing.
            if (AppConfig.isNetworkConnected(getApplicationContext())) {
                Intent exit = new Intent(Act_Slash.this, Act_Exit.class);
                // setFlags replaces all earlier flags, so CLEAR_TOP has to be added afterwards
                // with addFlags.
                exit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(exit);
                finish();
            } else {
                android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(Act_Slash.this);
                alertBuilder.setMessage("Are you sure want to Exit ?");
                alertBuilder.setCancelable(true);
                alertBuilder.setPositiveButton("Yes", new ExitConfirmListener(this));

                alertBuilder.setNegativeButton("No", new ExitCancelListener(this));
                alertBuilder.create().show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_slash);

        AppConfig.appName = getResources().getString(R.string.app_name);

        // The screen metrics must be stored before any image is picked, because onActivityResult
        // sizes its decode from screenWidth and screenHeight.
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        AppConfig.screenWidth = outSize.x;
        AppConfig.screenHeight = outSize.y;
        AppConfig.screenDensity = getResources().getDisplayMetrics().density;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_int));
        interstitialAd.setAdListener(new SlashAdListener(this));
        loadInterstitialAd();

        try {
            TextView tvBottmAds = (TextView) findViewById(R.id.slashText123);
            // When online, the banner replaces the fallback text. When offline, the banner is
            // hidden and its height set to zero so it takes no room, and the text shows instead. A
            // failure here is swallowed, so the rest of the setup still runs.
            if (AppConfig.isNetworkConnected(getApplicationContext())) {
                adView = (AdView) this.findViewById(R.id.bannerAds);
                tvBottmAds.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                // The emulator is registered as a test device, and the request is tagged for
                // child-directed treatment like the interstitial.
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {
                adView = (AdView) this.findViewById(R.id.bannerAds);
                tvBottmAds.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        try {
            webView = (WebView) findViewById(R.id.webViews1);
            // JavaScript and DOM storage are enabled, and overview mode with a wide viewport fits
            // the page to the view width. The URL is the result of Act_Show_Image.decrypt on
            // AppConfig.encodedKey followed by a fixed page path.
            if (AppConfig.isNetworkConnected(getApplicationContext())) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setDomStorageEnabled(true);

                String urlText = Act_Show_Image.decrypt(AppConfig.encodedKey) + "start/" + "prankapps" + ".html";
                webView.loadUrl(urlText);

                webView.setBackgroundColor(Color.TRANSPARENT);

                webView.setVisibility(View.VISIBLE);
            } else
                webView.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        // Field names do not follow the view ids: blenderLayout is relLandscape and
        // landscapeLayout is relBgLandscape. Go by the id when matching a tile to its listener.
        startLayout = (RelativeLayout) findViewById(R.id.relStart);
        cropSavedLayout = (RelativeLayout) findViewById(R.id.relCropSaved);
        savedImageLayout = (RelativeLayout) findViewById(R.id.relSavedImage);
        frameLayout = (RelativeLayout) findViewById(R.id.relEcho123);
        portraitLayout = (RelativeLayout) findViewById(R.id.relPortrait);
        blenderLayout = (RelativeLayout) findViewById(R.id.relLandscape);
        rateLayout = (RelativeLayout) findViewById(R.id.relstickportrait);
        moreAppsLayout = (RelativeLayout) findViewById(R.id.relSticklandscape);
        landscapeLayout = (RelativeLayout) findViewById(R.id.relBgLandscape);

        // Every listener keeps a reference to this activity so it can start screens and call its
        // methods.
        startLayout.setOnClickListener(new PickImagesClickListener(this));


        cropSavedLayout.setOnClickListener(new SavedCropClickListener(this));

        savedImageLayout.setOnClickListener(new SavedCutClickListener(this));

        frameLayout.setOnClickListener(new FrameClickListener(this));


        portraitLayout.setOnClickListener(new PortraitCropClickListener(this));

        rateLayout.setOnClickListener(new RateClickListener(this));


        moreAppsLayout.setOnClickListener(new LinkClickListener(this));

        landscapeLayout.setOnClickListener(new LandscapeCropClickListener(this));

        blenderLayout.setOnClickListener(new BlenderClickListener(this));

    }

    @Override
    public void onDestroy() {
        // adView can be null when the banner setup in onCreate failed before assigning it, which
        // is why onDestroy, onPause and onResume all check for null.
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
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a first result that is not granted opens the explanation dialog. An empty result
        // array does nothing, and the request code is not checked.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

}
