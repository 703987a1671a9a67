package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.graphics.Color;

// Stickers of the sticker dialogs and colours of the text dialogs' grids
public class StickerAssets {

	/**
	 * Grids pick entries by position, so keep colors 0 and 1 in place when adding entries.
	 */
	public static int[] stickerIds = {R.drawable.sticker_1, R.drawable.sticker_2,
			R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5};

	// colors[0] stands for "no colour", colors[1] opens the colour picker
	public static int[] colors = {Color.parseColor("#123123"), Color.parseColor("#f2f1f0"),
			Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
			Color.CYAN, Color.MAGENTA, Color.GRAY, Color.parseColor("#ff8800")};
}
