/*
 * Narrows a directory listing to PNG files, judging by the file name alone.
 */
package com.activity.blender;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter 
{
	final Act_Blender activity;

	PngFileFilter(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public boolean accept(final File dir, final String name) {
		// Lower-casing first lets IMG.PNG match as well as img.png.
		return name.toLowerCase().endsWith(".png");
	}
}
