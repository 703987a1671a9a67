/*
 * A file-name filter that accepts only PNG files when listing a directory.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter {
    final Act_Paste_Crop_Image_Landscape landscape;

    PngFileFilter(Act_Paste_Crop_Image_Landscape landscape) {
        this.landscape = landscape;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public boolean accept(File dir, String name) {
        // Lowercasing makes the check case-insensitive, so "A.PNG" passes, while "a.png.bak"
        // fails.
        return name.toLowerCase().endsWith(".png");
    }
}
