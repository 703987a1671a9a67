/*
 * Sorts files newest first by swapping the arguments in Long.compare: a file stamped 9 comes
 * before a file stamped 5.
 */
package com.activity.save.image;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

// Orders saved files by date, newest first
public class ModifiedDateComparator implements Comparator<File> {
	final Context context;

	public ModifiedDateComparator(Context context) {
		this.context = context;
	}

	@Override
	public int compare(File first, File second) {
		return Long.compare(second.lastModified(), first.lastModified());
	}
}
