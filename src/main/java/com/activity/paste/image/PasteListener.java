/*
 * Callbacks through which grid cell clicks report the chosen id or object.
 */
package com.activity.paste.image;

public interface PasteListener {
	void onStickerSelected(int id);	
	
	void onBackgroundColorSelected(int id);

	void onFontSelected(Object object);

	public void onColorSelected(int id);
}
