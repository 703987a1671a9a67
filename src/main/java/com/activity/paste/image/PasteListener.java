package com.activity.paste.image;

public interface PasteListener {
	void onBackgroundSelected(int id);	
	
	void onStickerSelected(int id);

	void onFontSelected(Object object);

	public void onColorSelected(int id);
}
