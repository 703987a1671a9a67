/*
 * Holds a saved image's date text and file path, set once in the constructor and exposed only
 * through getters.
 */
package com.activity.save.image;

public class GalleryItem {
	private String date;
	private String path;

	public GalleryItem(String date, String path) {
		this.date = date;
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}
}
