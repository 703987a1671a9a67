/*
 * Filters directory listings down to PNG files by a case-insensitive check of the file name's
 * ending.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFilenameFilter implements FilenameFilter {
	final Act_Paste_Crop_Image_Portrait activity;
	 PngFilenameFilter(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

    @SuppressLint("DefaultLocale")
	@Override
    public boolean accept(File dir, String filename)
    {
        // Lower-casing first lets "photo.PNG" match as well as "photo.png", while a bare name
        // "png" without the dot is rejected.
        return filename.toLowerCase().endsWith(".png");
    }

	

}
