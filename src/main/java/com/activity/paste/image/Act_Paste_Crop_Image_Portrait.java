/*
 * Runs a portrait editing screen: a background image, stickers placed on an ImageLayerView, and
 * styled text edited in a full-screen dialog, which is then drawn to a bitmap for saving. onCreate
 * binds the toolbar layouts to listener objects that each receive this activity, and those
 * listeners reach back into its protected and package-level methods. The PasteListener callbacks
 * change state that the dialogs create: textEditor and opacitySeekBar exist only after
 * showTextDialog, and stickerDialog only after showStickerDialog. So each callback can run only
 * once its dialog has been opened. The banner and native ad views are paused, resumed and
 * destroyed along with the activity lifecycle.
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
import com.google.android.gms.ads.NativeExpressAdView;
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

/**
 * Implements PasteListener so that adapters and pickers handed this activity can report chosen
 * stickers, fonts and colours back to it.
 */
public class Act_Paste_Crop_Image_Portrait extends Activity implements
        PasteListener {
    GridView backgroundColorGridView, colorGridView, fontGridView;
    RelativeLayout saveLayout;
    /**
     * The last background colour applied to the text, or Color.TRANSPARENT when the clearing
     * marker colour is picked.
     */
    int backgroundColor;
    ImageView backgroundImage, alignIcon, colorIcon, colorBgIcon, doneIcon,
            fontIcon, keyboardIcon;

    HorizontalScrollView backgroundScroll;
    ImageLayerView photoView;
    /**
     * Assigned only in showTextDialog, so the colour, font and background callbacks that use it
     * need that dialog to have been opened first.
     */
    Class_Edit_Text textEditor;
    private BackgroundAdapter stickerAdapter;
    ColorAdapter colorAdapter;
    StickerAdapter backgroundColorAdapter;
    FontAdapter fontAdapter;
    Dialog textDialog, savedDialog;
    private Dialog stickerDialog;
    private GridView stickerGridView;
    LinearLayout opacityLayout;
    private GridView croppedGridView;
    private ImageAdapter croppedAdapter;
    private NativeExpressAdView stickerNativeAd, savedNativeAd;
    private TextView titleText;
    private RelativeLayout cropLayout, backLayout, textLayout, stickerLayout,
            deleteLayout, savedLayout;
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private ImageButton backgroundButton1, backgroundButton2, backgroundButton3,
            backgroundButton4, backgroundButton5, backgroundButton6,
            backgroundButton7, backgroundButton8, backgroundButton9,
            backgroundButton10, galleryButton;

    private SimpleDateFormat dateFormat;
    /**
     * A raw list of GalleryItem entries, rebuilt from disk each time showCroppedImagesDialog runs.
     */
    ArrayList croppedImages;
    private InterstitialAd interstitialAd;
    private SeekBar opacitySeekBar;
    /**
     * Asset-relative font paths. Asset lookup is case-sensitive, so the mixed .ttf and .TTF
     * endings must match the packaged file names exactly.
     */
    String fontPaths[] = {

            "fonts/text_type_face_1.ttf", "fonts/text_type_face_2.ttf",
            "fonts/text_type_face_3.TTF", "fonts/text_type_face_4.ttf",
            "fonts/text_type_face_5.ttf", "fonts/text_type_face_6.ttf",
            "fonts/text_type_face_7.ttf", "fonts/text_type_face_8.ttf",
            "fonts/text_type_face_9.TTF", "fonts/text_type_face_10.ttf",
            "fonts/text_type_face_11.ttf", "fonts/text_type_face_12.ttf",
            "fonts/text_type_face_13.ttf", "fonts/text_type_face_14.TTF",
            "fonts/text_type_face_15.ttf"
    };
    int textAlignment = 1;
    LoadingDialog imageSaver;
    private AdView bannerAd;
    private RelativeLayout photoSorterLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_paste_image_portrait);

        // Private preferences store; the editor is kept in a field so other code can write through
        // it later.
        prefs = this.getSharedPreferences("myshare", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_int));
        interstitialAd.setAdListener(new AdClosedListener(this));
        // Starts loading the interstitial right away, so it may be ready by the time
        // showInterstitialAd is called.
        loadInterstitialAd();
        // Any failure while setting up the banner is swallowed, so a missing view or an ad error
        // doesn't stop onCreate.
        try {
            TextView tvLabel = (TextView) findViewById(R.id.headerTextView);
            if (AppConfig.isNetworkConnected(getApplicationContext())) {
                bannerAd = (AdView) findViewById(R.id.bannerAds);
                tvLabel.setVisibility(View.GONE);
                bannerAd.setVisibility(View.VISIBLE);
                // The emulator is registered as a test device, and requests are tagged for
                // child-directed treatment.
                AdRequest adreq = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .tagForChildDirectedTreatment(true)
                        .build();
                bannerAd.loadAd(adreq);
            } else {
                bannerAd = (AdView) findViewById(R.id.bannerAds);
                tvLabel.setVisibility(View.VISIBLE);
                bannerAd.setVisibility(View.GONE);
                // Also sets the height to zero on top of GONE, so the hidden banner reserves no
                // room in the layout.
                bannerAd.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }


        saveLayout = (RelativeLayout) findViewById(R.id.layoutForSave);
        photoSorterLayout = (RelativeLayout) findViewById(R.id.relPhotoSorterView);
        backgroundImage = (ImageView) findViewById(R.id.imgBackGround);
        backgroundImage.setImageResource(R.drawable.big_bg_portrait_1_1);
        // The layer view is built in code with no attributes and replaces any children the host
        // layout had.
        photoView = new ImageLayerView(this, null);
        photoSorterLayout.removeAllViews();
        photoSorterLayout.addView(photoView);
        cropLayout = (RelativeLayout) findViewById(R.id.relativeBtnCrop);
        backLayout = (RelativeLayout) findViewById(R.id.relativeBtnBack);
        textLayout = (RelativeLayout) findViewById(R.id.relativeBtnText);
        stickerLayout = (RelativeLayout) findViewById(R.id.relativeBtnSticker);
        deleteLayout = (RelativeLayout) findViewById(R.id.relativeBtnDelete);
        savedLayout = (RelativeLayout) findViewById(R.id.relativeBtnSaved);
        backgroundScroll = (HorizontalScrollView) findViewById(R.id.hscBackground);

        // The background picker starts hidden; toggleBackgroundPanel shows it and wires its
        // buttons.
        backgroundScroll.setVisibility(View.GONE);
        cropLayout.setOnClickListener(new CroppedImagesClickListener(this));
        backLayout.setOnClickListener(new ActivityActionClickListener(this));
        textLayout.setOnClickListener(new TextDialogClickListener(this));
        stickerLayout.setOnClickListener(new StickerDialogClickListener(this));
        deleteLayout.setOnClickListener(new FlipClickListener(this));
        savedLayout.setOnClickListener(new SaveCurrentClickListener(this));
    }

    /**
     * Renders a view to a new ARGB_8888 bitmap. If the view has not been measured yet (height 0 or
     * less), it is measured with UNSPECIFIED specs so it reports its own preferred size, then laid
     * out at the origin. Otherwise it is laid out again in its current bounds. Bitmap.createBitmap
     * rejects a zero width or height, so a view that measures 0 by 0 throws here.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.draw(canvas);
            return bitmap;
        }
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(),
                view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Hides the soft keyboard for the window that v is attached to, using v's window token.
     */
    public static void hideKeyboard(Context activity, View v) {
        ((InputMethodManager) activity
                .getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                v.getWindowToken(), 0);
    }

    /**
     * Shows the interstitial only if one is loaded; otherwise it starts a load so that a later
     * call can show it.
     */
    final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Skips a new request while an ad is already loaded. It dereferences interstitialAd without a
     * null check, so it needs onCreate to have created it.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest interadreq = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(interadreq);
        }
    }

    /**
     * Builds a new full-screen sticker dialog on every call. When offline, the native ad slot is
     * collapsed to zero height instead of being loaded. The grid adapter gets this activity as its
     * listener, so a tap ends in onStickerSelected, which closes the dialog.
     */
    protected void showStickerDialog() {
        stickerDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.class_paste_image_sticker_portrait);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        try {
            if (AppConfig.isNetworkConnected(getApplicationContext())) {
                stickerNativeAd = (NativeExpressAdView) stickerDialog
                        .findViewById(R.id.native_ads123);
                AdRequest adreq = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .build();
                stickerNativeAd.loadAd(adreq);
            } else {
                stickerNativeAd = (NativeExpressAdView) stickerDialog
                        .findViewById(R.id.native_ads123);
                stickerNativeAd.getLayoutParams().height = 0;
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
        // This marker colour opens the custom colour picker
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(
                    this, Color.RED, true, new TextColorPickedListener(this));
            ambilWarnaDialog.show();
        } else {
            textEditor.setTextColor(color);
        }
    }

    @Override
    public void onFontSelected(Object font) {
        Typeface selectedTypeface = Typeface.createFromAsset(getAssets(),
                font.toString());
        textEditor.setTypeface(selectedTypeface);
    }

    /**
     * Writes the bitmap as a PNG to <external storage>/DCIM/<app_name>/saved/, named
     * AppConfig.savedFileName plus ".png". Saving again with the same name overwrites the file.
     * The image is compressed into memory first and then written in one call. It returns false
     * when an IOException occurs, including when mkdirs fails and createNewFile then throws.
     */
    public boolean saveImage(String fileName, int quality, Bitmap bmp) {
        boolean res = true;
        String folderAndFileName = Environment.getExternalStorageDirectory().toString() + "/DCIM/" +
                getApplicationContext().getResources().getString(R.string.app_name) + "/" + "saved" + "/";
        File file;
        try {
            File folder = new File(folderAndFileName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            file = new File(folderAndFileName,
                    AppConfig.savedFileName + ".png");
            // The scan intent points at the target file, so the broadcast after the write lets the
            // media store index it.
            mediaScanIntent.setData(Uri.fromFile(file));
            file.createNewFile();
            // Try-with-resources closes the stream even if the write throws, before control
            // reaches the catch blocks.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                fileOutputStream.write(bytes.toByteArray());
            }
            // Sent only after a successful write; an exception skips the broadcast and the method
            // returns false.
            this.sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            res = false;
        } catch (IOException e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }

    @SuppressLint("SimpleDateFormat")
    protected void showCroppedImagesDialog() {
        savedDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        savedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        savedDialog.setContentView(R.layout.act_saved1);
        // As with the sticker dialog, the native ad is collapsed to zero height when offline, and
        // ad errors are swallowed.
        try {
            if (AppConfig.isNetworkConnected(getApplicationContext())) {
                savedNativeAd = (NativeExpressAdView) savedDialog
                        .findViewById(R.id.nativeAdsView);
                AdRequest adreq = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .build();
                savedNativeAd.loadAd(adreq);
            } else {
                savedNativeAd = (NativeExpressAdView) savedDialog
                        .findViewById(R.id.nativeAdsView);
                savedNativeAd.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        // A fresh list on each opening, so entries don't pile up across repeated calls.
        croppedImages = new ArrayList();
        dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
        titleText = (TextView) savedDialog.findViewById(R.id.txtNames123);
        titleText.setText("Croped Images");
        File folder = new File(Environment.getExternalStorageDirectory()
                .toString() + "/DCIM/" +
                getApplicationContext().getResources().getString(R.string.app_name) + "/");
        // If the folder doesn't exist yet, the list stays empty and the empty-state text is shown
        // below.
        if (folder.exists()) {
            File[] listFile = folder.listFiles(new PngFilenameFilter(this));
            // File.listFiles returns null on an I/O error, so it is swapped for an empty array to
            // keep the sort and the loop working.
            if (listFile == null) listFile = new File[0];
            Arrays.sort(listFile, new ModifiedDateComparator(this));
            for (int i = 0; i < listFile.length; i++) {
                croppedImages.add(new GalleryItem(dateFormat.format(new Date(
                        listFile[i].lastModified())), listFile[i].getAbsolutePath()));
            }
        }
        croppedGridView = (GridView) savedDialog
                .findViewById(R.id.gvDisplayCropImage);
        TextView emptyText = (TextView) savedDialog
                .findViewById(R.id.txtDisplayCropImage);
        // When the list is empty, the grid is hidden and the empty-state text is shown instead of
        // an empty adapter.
        if (croppedImages.size() > 0) {
            emptyText.setVisibility(View.GONE);
            croppedAdapter = new ImageAdapter(this,
                    R.layout.class_grid_view, croppedImages);
            croppedGridView.setAdapter(croppedAdapter);
            croppedGridView.setOnItemClickListener(new PortraitGalleryItemClickListener(this));
            croppedAdapter.setItems(croppedImages);
        } else {
            croppedGridView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        savedDialog.show();
    }

    @Override
    public void onBackgroundColorSelected(int color) {

        // One marker colour opens the colour picker, the other clears the background
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(this, Color.RED, true,
                    new BackgroundColorPickedListener(this));
            ambilWarnaDialog.show();
        } else if (Color.parseColor("#123123") == color) {
            backgroundColor = Color.TRANSPARENT;
            textEditor.setBackgroundColor(Color.TRANSPARENT);
        } else {
            backgroundColor = color;
            textEditor.setBackgroundColor(color);
        }
        // Resets the opacity slider to 255 (fully opaque) after every pick, including when the
        // picker is only being opened. opacitySeekBar is created in showTextDialog, so that dialog
        // must have been opened first.
        opacitySeekBar.setProgress(255);

    }

    /**
     * Flips the visibility of the background strip, then finds its gallery button and ten
     * background buttons again and attaches new listeners each time. Repeated calls replace the
     * earlier listeners rather than stacking them.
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
        galleryButton.setOnClickListener(new ImagePickerClickListener(this));
        backgroundButton1.setOnClickListener(new PortraitBg1Listener(this));
        backgroundButton2.setOnClickListener(new PortraitBg2Listener(this));
        backgroundButton3.setOnClickListener(new PortraitBg3Listener(this));
        backgroundButton4.setOnClickListener(new PortraitBg4Listener(this));
        backgroundButton5.setOnClickListener(new PortraitBg5Listener(this));
        backgroundButton6.setOnClickListener(new PortraitBg6Listener(this));
        backgroundButton7.setOnClickListener(new PortraitBg7Listener(this));
        backgroundButton8.setOnClickListener(new PortraitBg8Listener(this));
        backgroundButton9.setOnClickListener(new PortraitBg9Listener(this));
        backgroundButton10.setOnClickListener(new PortraitBg10Listener(this));
    }

    @Override
    public void onStickerSelected(int sticker) {
        BitmapDrawable bmd = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), sticker));
        photoView.addDrawable(getApplicationContext(), bmd,
                AppConfig.screenWidth / 2, AppConfig.screenHeight / 2);
        // stickerDialog is set only by showStickerDialog, so this callback relies on that dialog
        // having been created.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }

    }

    /**
     * Builds a new full-screen text dialog and fetches its controls into the shared fields that
     * the colour, font and opacity callbacks use later. The editor starts centred, and the
     * keyboard is forced open just before the dialog is shown.
     */
    protected void showTextDialog() {
        textDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        textDialog.setContentView(R.layout.class_paste_image_font_portrait);
        RelativeLayout textRelative = (RelativeLayout) textDialog
                .findViewById(R.id.textRelative);
        // The text area takes half the screen height; for example, a 1920 px screen gives 960 px.
        textRelative.getLayoutParams().height = AppConfig.screenHeight / 2;

        keyboardIcon = (ImageView) textDialog
                .findViewById(R.id.textDialogKeyboard);
        fontIcon = (ImageView) textDialog.findViewById(R.id.textDialogFont);
        colorIcon = (ImageView) textDialog.findViewById(R.id.textDialogColor);
        colorBgIcon = (ImageView) textDialog
                .findViewById(R.id.textDialogColorBG);
        alignIcon = (ImageView) textDialog.findViewById(R.id.textDialogAlign);
        doneIcon = (ImageView) textDialog.findViewById(R.id.textDialogDone);
        textEditor = (Class_Edit_Text) textDialog
                .findViewById(R.id.myEditText);
        fontGridView = (GridView) textDialog.findViewById(R.id.gvText1);
        colorGridView = (GridView) textDialog.findViewById(R.id.gvText2);
        backgroundColorGridView = (GridView) textDialog.findViewById(R.id.gvText3);
        opacityLayout = (LinearLayout) textDialog.findViewById(R.id.linearText3);
        opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seekBarText);
        textEditor.setGravity(Gravity.CENTER);
        opacitySeekBar
                .setOnSeekBarChangeListener(new TextBackgroundAlphaListener(this));
        doneIcon.setOnClickListener(new ApplyTextClickListener(this));
        colorBgIcon.setOnClickListener(new StickerTabClickListener(this));
        alignIcon.setOnClickListener(new TextAlignToggleListener(this));
        colorIcon.setOnClickListener(new SecondStickerTabClickListener(this));
        fontIcon.setOnClickListener(new TextTabClickListener(this));
        keyboardIcon.setOnClickListener(new KeyboardClickListener(this));
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        textDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108) {
            if (data != null) {
                try {
                    backgroundScroll.setVisibility(View.GONE);
                    backgroundImage.setImageBitmap(AppConfig.bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Starts SaveCroppedImageTask, passing this activity in both of its first two arguments along
     * with the bitmap to save.
     */
    void startSaveTask(Bitmap bitmap) {
        new SaveCroppedImageTask(this, this, bitmap)
                .execute();
    }

    /**
     * Draws the save layout at its current laid-out size. Unlike captureView, it never measures,
     * so the layout must already have a non-zero size, or createBitmap throws.
     */
    final Bitmap getLayoutBitmap() {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layoutForSave);
        Bitmap inputBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(inputBitmap);
        layout.draw(canvas);
        return inputBitmap;
    }

    @Override
    protected void onDestroy() {
        if (croppedAdapter != null) {
            croppedAdapter.releaseImages();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (savedNativeAd != null) {
            savedNativeAd.destroy();
        }
        if (stickerNativeAd != null) {
            stickerNativeAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (savedNativeAd != null) {
            savedNativeAd.pause();
        }
        if (stickerNativeAd != null) {
            stickerNativeAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        if (savedNativeAd != null) {
            savedNativeAd.resume();
        }
        if (stickerNativeAd != null) {
            stickerNativeAd.resume();
        }

    }
}
