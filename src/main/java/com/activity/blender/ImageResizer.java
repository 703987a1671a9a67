package com.activity.blender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

class ImageResizer {

	// Writes the photo at sourcePath, scaled to width with its proportions kept, to targetPath
	static void resizeImage(String sourcePath, String targetPath, int width)
			throws IOException {
		Bitmap source = BitmapFactory.decodeFile(sourcePath);
		Bitmap scaled = Bitmap.createScaledBitmap(source, width,
				source.getHeight() * width / source.getWidth(), true);
		FileOutputStream out = new FileOutputStream(targetPath);
		scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
