/*
 * Loads an image file as a bitmap shrunk toward a target size and turned upright by its EXIF
 * orientation. loadScaledBitmap finds the file path, reads only the image bounds and gets a sample
 * size from calculateInSampleSize. It then decodes at that size and passes the result to
 * applyExifRotation, which reads the orientation tag a second time.
 */
package com.activity.image.picker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

public class ExifBitmapLoader {

    public static final String cameraDirectory =
            Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

    /**
     * Returns the sample size from the bounds that a bounds-only decode left in options. When the
     * image is not turned by 90 degrees, or already fits the swapped box, each side is divided by
     * its own target and the smaller rounded ratio wins. Example: an image 4000 high and 3000
     * wide, with a 1080x1920 target and normal orientation, gives round(4000/1920)=2 and
     * round(3000/1080)=3, so 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight, int rotation) {
        int inSampleSize = 1;

        // EXIF orientations 6 and 8 mean the stored image is turned by 90 degrees,
        // so width and height swap roles when the image is larger than the target
        if (options.outHeight <= reqWidth && options.outWidth <= reqHeight
                || rotation != ExifInterface.ORIENTATION_ROTATE_270 && rotation != ExifInterface.ORIENTATION_ROTATE_90) {
            if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
                final int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
                final int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);

                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }
        } else {
            // Rotated case: for orientation 6, an image 3000 high and 4000 wide with a 1080x1920
            // target gives round(3000/1080)=3 and round(4000/1920)=2, so 2.
            final int heightRatio = Math.round((float) options.outHeight / (float) reqWidth);
            final int widthRatio = Math.round((float) options.outWidth / (float) reqHeight);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // round down to a power of two, at most 16
        if (inSampleSize >= 16) {
            return 16;
        }
        if (inSampleSize >= 8) {
            return 8;
        }
        if (inSampleSize >= 4) {
            return 4;
        }
        // A ratio of 3 falls to 2 here, and values of 2 or less are returned as computed.
        if (inSampleSize > 2) {
            return 2;
        }
        return inSampleSize;
    }

    /**
     * When filePath is null, a remote Uri is resolved through the DATA column of its media row;
     * any other Uri uses uri.getPath().
     */
    public static Bitmap loadScaledBitmap(Context context, int windowWidth, int windowHeight,
                                          boolean remote, Uri uri, String filePath) {
        if (filePath == null) {
            if (remote) {
                Cursor cursor = context.getContentResolver()
                        .query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                                null, null, null);
                int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // With no row or no DATA column, filePath stays null.
                if (cursor.moveToFirst() && column >= 0) {
                    filePath = cursor.getString(column);
                }
                cursor.close();
            } else {
                filePath = uri.getPath();
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Fills outWidth and outHeight without allocating pixels, which calculateInSampleSize
        // needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int rotation = 0;

        // An unreadable EXIF block leaves rotation at 0, which sends sizing down the unrotated
        // branch.
        try {
            ExifInterface exif = new ExifInterface(filePath);
            rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
        }

        options.inSampleSize = calculateInSampleSize(options, windowWidth, windowHeight, rotation);

        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        return applyExifRotation(bitmap, filePath);
    }

    /**
     * Only the 90, 180 and 270 orientations rotate. Mirrored and normal orientations, or any
     * exception, return the input unchanged. When a rotated copy is made, the input is recycled,
     * so callers must use only the returned bitmap.
     */
    public static Bitmap applyExifRotation(Bitmap bitmap, String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotateAngle = 0;

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = 270;
                    break;
            }

            if (rotateAngle != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotateAngle);

                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);

                bitmap.recycle();

                return rotatedBitmap;
            }
        } catch (Exception e) {
        }

        return bitmap;
    }
}
