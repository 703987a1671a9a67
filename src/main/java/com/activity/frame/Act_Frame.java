/*
 * Runs the frame-editing screen. The user first picks a photo through an image picker, which sets
 * imageState to 2 and unlocks the text, sticker and save buttons. The user then layers stickers
 * and styled text over the photo and saves the composed layout as a PNG. Each toolbar button gets
 * its own listener object that holds this activity and reads or writes its package-visible fields
 * directly. The sticker and text dialogs call back through the PasteListener methods, which expect
 * the dialog that created the views they use to have been shown already. Ads are an interstitial
 * loaded at start and a banner inside the sticker dialog, both tagged for child-directed
 * treatment.
 */
package com.activity.frame;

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
import android.view.GestureDetector;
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

import com.activity.image.picker.Act_Image_Picker;
import com.activity.paste.image.BackgroundAdapter;
import com.activity.paste.image.Class_Edit_Text;
import com.activity.paste.image.ColorAdapter;
import com.activity.paste.image.FontAdapter;
import com.activity.paste.image.PasteListener;
import com.activity.paste.image.StickerAdapter;
import com.activity.save.image.AppConfig;
import com.activity.save.image.LoadingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.library.photosorter.view.ImageLayerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;
import unique.naturephotoeditor.naturephotoframe.naturephotoblender.StickerAssets;
import yuku.ambilwarna.AmbilWarnaDialog;

public class Act_Frame extends Activity implements PasteListener {

    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    RelativeLayout galleryLayout = null;

    /**
     * Editing stage: 1 until the image picker returns with data, then 2. The text, sticker and
     * save actions only proceed at 2.
     */
    int imageState = 1;

    private GridView stickerGrid;
    private Dialog stickerDialog;

    private BackgroundAdapter stickerAdapter;

    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * True until the first sticker is added; that first add builds the layer view, so photoView
     * exists only once something has been placed.
     */
    boolean firstLoad = true;
    LoadingDialog imageSaver;
    int textAlignment = 1;

    ImageLayerView photoView;
    private RelativeLayout photoSorterView;

    RelativeLayout saveLayout;
    ImageView backgroundImage;
    GestureDetector gestureDetector;

    private ImageButton galleryButton, backgroundButton1, backgroundButton2,
            backgroundButton3, backgroundButton4, backgroundButton5,
            backgroundButton6, backgroundButton7, backgroundButton8,
            backgroundButton9, backgroundButton10;

    private RelativeLayout cropButton;
    private RelativeLayout backButton;
    private RelativeLayout textButton;
    private RelativeLayout stickerButton;
    private RelativeLayout deleteButton;
    private RelativeLayout saveButton;

    HorizontalScrollView backgroundScroll;

    Dialog fontDialog;
    ImageView keyboardIcon, fontIcon, colorIcon, colorBgIcon, alignIcon, doneIcon;
    Class_Edit_Text textEditor;

    GridView fontGridView, colorGridView, backgroundColorGridView;

    FontAdapter fontAdapter;
    LinearLayout opacityLayout;
    private SeekBar opacitySeekBar;

    /**
     * Asset-relative font paths. The extensions keep their mixed case because asset names are
     * matched exactly.
     */
    String[] fontPaths = {"fonts/text_type_face_1.ttf",
            "fonts/text_type_face_2.ttf", "fonts/text_type_face_3.TTF",
            "fonts/text_type_face_4.ttf", "fonts/text_type_face_5.ttf",
            "fonts/text_type_face_6.ttf", "fonts/text_type_face_7.ttf",
            "fonts/text_type_face_8.ttf", "fonts/text_type_face_9.TTF",
            "fonts/text_type_face_10.ttf", "fonts/text_type_face_11.ttf",
            "fonts/text_type_face_12.ttf", "fonts/text_type_face_13.ttf",
            "fonts/text_type_face_14.TTF", "fonts/text_type_face_15.ttf"};

    /**
     * Background colour chosen for the text, or 0 after the clear choice has made it transparent.
     */
    int textBackgroundColor;

    ColorAdapter colorAdapter;
    StickerAdapter backgroundColorAdapter;

    private AdView dialogBannerAd;
    private android.app.AlertDialog.Builder alertBuilder;

    /**
     * Renders a view into a new ARGB bitmap. A view that has never been measured (height 0 or
     * less) is measured with unspecified specs, so it takes the size it wants, then laid out at
     * the origin and drawn. Otherwise its current width, height and position are reused. For
     * example, a detached view wanting 300x200 yields a 300x200 bitmap, while a view still wanting
     * 0 in either dimension makes createBitmap throw.
     */
    public static Bitmap captureView(View view) {

        Bitmap returnedBitmap = null;

        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
        }

        return returnedBitmap;

    }

    /**
     * Hides the soft keyboard for the window that v is attached to, so v must be attached for its
     * window token to match.
     */
    public static void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView, which is why these calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_frame);

        prefs = getSharedPreferences("myshare", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_int));
        interstitialAd.setAdListener(new AdClosedListener(this));
        // Starts fetching the interstitial at creation so it may be ready by the time
        // showInterstitial is called.
        loadInterstitial();

        saveLayout = (RelativeLayout) findViewById(R.id.layoutForSave);

        photoSorterView = (RelativeLayout) findViewById(R.id.relPhotoSorterView);

        backgroundImage = (ImageView) findViewById(R.id.imgBackGround);

        galleryLayout = (RelativeLayout) findViewById(R.id.galleryImage);

        cropButton = (RelativeLayout) findViewById(R.id.relativeBtnCrop);
        backButton = (RelativeLayout) findViewById(R.id.relativeBtnBack);
        textButton = (RelativeLayout) findViewById(R.id.relativeBtnText);
        stickerButton = (RelativeLayout) findViewById(R.id.relativeBtnSticker);
        deleteButton = (RelativeLayout) findViewById(R.id.relativeBtnDelete);
        saveButton = (RelativeLayout) findViewById(R.id.relativeBtnSaved);

        backgroundScroll = (HorizontalScrollView) findViewById(R.id.hscBackground);

        backgroundScroll.setVisibility(View.GONE);

        cropButton.setOnClickListener(new CropButtonListener(this));

        backButton.setOnClickListener(new BackButtonListener(this));

        textButton.setOnClickListener(new TextButtonListener(this));

        stickerButton.setOnClickListener(new StickerButtonListener(this));

        deleteButton.setOnClickListener(new DeleteButtonListener(this));

        saveButton.setOnClickListener(new SaveButtonListener(this));
    }

    /**
     * Hands the bitmap to a SaveImageTask bound to this activity and starts it.
     */
    void saveBitmapAsync(Bitmap image) {

        new SaveImageTask(this, this, image).execute();

    }

    /**
     * Draws the save layout into a fresh bitmap at its current size. Before the layout has been
     * sized, its width or height is 0 and createBitmap throws IllegalArgumentException.
     */
    final Bitmap captureLayout() {
        RelativeLayout outputScreen = (RelativeLayout) findViewById(R.id.layoutForSave);
        Bitmap bm = Bitmap.createBitmap(
                outputScreen.getWidth(),
                outputScreen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        outputScreen.draw(c);
        return bm;

    }

    /**
     * Shows the interstitial if one is ready; otherwise it starts a load so that a later call can
     * show it.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Requests a new ad only when none is loaded, so repeated calls never replace an ad that is
     * ready.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();

            interstitialAd.loadAd(adRequest);

        }
    }

    /**
     * Replaces whatever is in the sorter container with a fresh ImageLayerView, routes its touches
     * to PhotoTouchListener and builds the detector kept in gestureDetector. Calling it again
     * discards every layer added before.
     */
    @SuppressLint("ClickableViewAccessibility")
   final void initPhotoView() {
        photoView = new ImageLayerView(this, null);
        photoSorterView.removeAllViews();
        photoSorterView.addView(photoView);
        photoView.setOnTouchListener(new PhotoTouchListener(this));
        gestureDetector = new GestureDetector(new PhotoGestureListener(this));
    }

    /**
     * Builds a new full-screen sticker dialog on each call, so stickerDialog always refers to the
     * latest one, which onStickerSelected dismisses.
     */
    protected void showStickerDialog() {

        stickerDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.class_paste_image_sticker_landscape);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);

        // Any exception from the ad setup is caught here, so the sticker grid below is still built
        // and shown.
        try {

            // With a network, the dialog banner is shown and loaded. Without one, it is hidden and
            // its height forced to 0 so it takes no room in the layout.
            if (AppConfig.isNetworkConnected(getApplicationContext())) {

                dialogBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds2);
                dialogBannerAd.setVisibility(View.VISIBLE);

                AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                        AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build();
                dialogBannerAd.loadAd(adRequest);

            } else {
                dialogBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds2);
                dialogBannerAd.setVisibility(View.GONE);
                dialogBannerAd.getLayoutParams().height = 0;
            }

        } catch (Exception e) {
        }

        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gvSticker);

        stickerAdapter = new BackgroundAdapter(
                this, R.layout.class_sticker,
                StickerAssets.stickerIds, this);

        stickerGrid.setAdapter(stickerAdapter);

        stickerDialog.show();

    }

    /**
     * Text colour callback: the value of #123123 is taken as a request for a custom colour and
     * opens the AmbilWarna picker starting at red. Any other value is applied straight to
     * textEditor, which is only assigned in showTextDialog.
     */
    @Override
    public void onColorSelected(int colorInt) {
        if (Color.parseColor("#123123") == colorInt) {

            final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new TextColorPickerListener(this));
            dialog.show();

        } else {

            textEditor.setTextColor(colorInt);

        }

    }

    /**
     * Loads a typeface from the asset path given by the font's string form, such as an entry of
     * fontPaths, and applies it to the text. A path that is not in the assets makes
     * createFromAsset throw.
     */
    @Override
    public void onFontSelected(Object font) {
        String fontPath = font.toString();
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);
        textEditor.setTypeface(typeface);
    }

    /**
     * Writes bmp as a PNG to DCIM/<app name>/saved/ under external storage, named
     * AppConfig.savedFileName plus .png, then broadcasts a media scan for that file. Returns false
     * on FileNotFoundException or IOException and true otherwise.
     */
    public boolean saveBitmap(String fileName, int quality, Bitmap bmp) {
        boolean result = true;
        String destinationPath = Environment
                .getExternalStorageDirectory().toString()
                + "/DCIM/"
                + getApplicationContext().getResources().getString(R.string.app_name)
                + "/" + "saved" + "/";
        try {
            File sdImageMainDirectory = new File(destinationPath);
            if (!sdImageMainDirectory.exists()) {
                sdImageMainDirectory.mkdirs();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // The scan intent is prepared with the file's URI here but is only sent after the
            // bytes are written and the stream closed, so the scanner sees the finished file.
            Intent sendIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(destinationPath,
                    AppConfig.savedFileName + ".png");
            sendIntent.setData(Uri.fromFile(f));
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                // The whole PNG is compressed into memory first and then written in one call. PNG
                // is lossless, so the quality value of 100 has no effect on it.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                fo.write(stream.toByteArray());
            }
            sendBroadcast(sendIntent);
        } catch (FileNotFoundException e) {
            result = false;
            e.printStackTrace();
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Opens the image picker with cropping enabled; request code 108 is the one onActivityResult
     * handles.
     */
    protected void openImagePicker() {
        Intent in = new Intent(this, Act_Image_Picker.class);
        in.setType("image/*");
        in.putExtra("cropDialog", true);
        in.putExtra("portLand", 3);
        startActivityForResult(in, 108);

    }

    /**
     * Text background colour callback. The value of #f2f1f0 opens the custom picker, #123123
     * clears the background to transparent and stores 0, and any other value is stored and
     * applied. Every path resets the opacity bar to 255, the full end of its range, so a new
     * choice starts opaque.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        if (Color.parseColor("#f2f1f0") == color) {

            final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new BackgroundColorPickerListener(this));
            dialog.show();

        } else if (Color.parseColor("#123123") == color) {

            textBackgroundColor = 0;
            textEditor.setBackgroundColor(Color.TRANSPARENT);

        } else {
            textBackgroundColor = color;
            textEditor.setBackgroundColor(textBackgroundColor);

        }
        opacitySeekBar.setProgress(255);

    }

    /**
     * Flips the background strip between shown and hidden. It then looks up the gallery button and
     * the ten background buttons again and attaches fresh listeners on every call.
     */
    protected void toggleBackgroundBar() {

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

        galleryButton.setOnClickListener(new GalleryButtonListener(this));

        backgroundButton1.setOnClickListener(new Background1ClickListener(this));

        backgroundButton2.setOnClickListener(new Background2ClickListener(this));

        backgroundButton3.setOnClickListener(new Background3ClickListener(this));

        backgroundButton4.setOnClickListener(new Background4ClickListener(this));

        backgroundButton5.setOnClickListener(new Background5ClickListener(this));

        backgroundButton6.setOnClickListener(new Background6ClickListener(this));

        backgroundButton7.setOnClickListener(new Background7ClickListener(this));

        backgroundButton8.setOnClickListener(new Background8ClickListener(this));

        backgroundButton9.setOnClickListener(new Background9ClickListener(this));

        backgroundButton10.setOnClickListener(new Background10ClickListener(this));
    }


    /**
     * Sticker callback. The first call creates the layer view; each sticker resource is then
     * decoded and added centred at half the screen size, for example at 540,960 on a 1080x1920
     * screen. stickerDialog is used without a null check, so showStickerDialog must have run
     * first.
     */
    @Override
    public void onStickerSelected(int resId) {

        if (firstLoad) {
            firstLoad = false;
            initPhotoView();
        }

        final BitmapDrawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), resId));

        photoView.addDrawable(this.getApplicationContext(), drawable, (AppConfig.screenWidth / 2),
                (AppConfig.screenHeight / 2));

        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    /**
     * Builds a new transparent full-screen text dialog, binds its icons, editor, three grids and
     * opacity bar to fields, and forces the soft keyboard open before showing it. Because these
     * fields are reassigned here, the colour callbacks act on the latest dialog's views.
     */
    protected void showTextDialog() {

        fontDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fontDialog.setContentView(R.layout.class_paste_image_font_landscape);

        RelativeLayout textRelative = (RelativeLayout) fontDialog
                .findViewById(R.id.textRelative);
        // The text area takes half the screen height, for example 960 of 1920 pixels.
        textRelative.getLayoutParams().height = AppConfig.screenHeight / 2;

        keyboardIcon = (ImageView) fontDialog
                .findViewById(R.id.textDialogKeyboard);
        fontIcon = (ImageView) fontDialog.findViewById(R.id.textDialogFont);
        colorIcon = (ImageView) fontDialog.findViewById(R.id.textDialogColor);
        colorBgIcon = (ImageView) fontDialog
                .findViewById(R.id.textDialogColorBG);
        alignIcon = (ImageView) fontDialog
                .findViewById(R.id.textDialogAlign);
        doneIcon = (ImageView) fontDialog.findViewById(R.id.textDialogDone);

        textEditor = (Class_Edit_Text) fontDialog
                .findViewById(R.id.myEditText);

        fontGridView = (GridView) fontDialog
                .findViewById(R.id.gvText1);
        colorGridView = (GridView) fontDialog
                .findViewById(R.id.gvText2);
        backgroundColorGridView = (GridView) fontDialog
                .findViewById(R.id.gvText3);

        opacityLayout = (LinearLayout) fontDialog.findViewById(R.id.linearText3);

        opacitySeekBar = (SeekBar) fontDialog.
                findViewById(R.id.seekBarText);

        textEditor.setGravity(Gravity.CENTER);

        opacitySeekBar.setOnSeekBarChangeListener(new TextOpacityListener(this));

        doneIcon.setOnClickListener(new TextDoneListener(this));

        colorBgIcon.setOnClickListener(new TextBgColorListener(this));

        alignIcon.setOnClickListener(new TextAlignListener(this));

        colorIcon.setOnClickListener(new TextColorListener(this));

        fontIcon.setOnClickListener(new TextFontListener(this));

        keyboardIcon.setOnClickListener(new TextKeyboardListener(this));

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        fontDialog.show();
    }

    /**
     * Only request code 108 is handled. The chosen image is read from AppConfig.bitmap rather than
     * from the intent, which only has to be non-null. It replaces the gallery container's content
     * and moves imageState to 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        switch (requestCode) {
            case 108:
                if (i != null) {
                    try {
                        backgroundScroll.setVisibility(View.GONE);
                        SelectedImageView sView = new SelectedImageView(this,
                                AppConfig.bitmap);
                        galleryLayout.removeAllViews();
                        galleryLayout.addView(sView);
                        imageState = 2;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

        }

    }

    /**
     * Replaces the default back behaviour with a Yes/No confirmation; the screen stays until a
     * button listener acts.
     */
    @Override
    public void onBackPressed() {

        alertBuilder = new android.app.AlertDialog.Builder(this);
        alertBuilder.setMessage("Are you sure want to go back?");
        alertBuilder.setCancelable(true);

        alertBuilder.setPositiveButton("Yes", new ExitYesListener(this));

        alertBuilder.setNegativeButton("No", new ExitNoListener(this));

        alertBuilder.create().show();
    }

    /**
     * Banner ads are destroyed before the activity is. The null checks cover the case where the
     * sticker dialog was never opened.
     */
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (dialogBannerAd != null) {
            dialogBannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Banners are paused before the activity pauses.
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (dialogBannerAd != null) {
            dialogBannerAd.pause();
        }
        super.onPause();
    }

    /**
     * Banners resume after the activity resumes, the reverse of the pause order.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        if (dialogBannerAd != null) {
            dialogBannerAd.resume();
        }

    }


}
