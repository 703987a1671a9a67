/*
 * File name filter that accepts names ending in .png in any letter case, so a.PNG passes and a.jpg
 * does not.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class CutPngFilter implements FilenameFilter {

	final Act_Saved_Cut_Image owner;

	CutPngFilter(Act_Saved_Cut_Image owner) {
		this.owner = owner;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(".png");
	}
}
