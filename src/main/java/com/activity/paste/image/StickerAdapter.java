/*
 * Fills a grid of background-color choices from an array of color values. Position 0 and position
 * 1 show fixed images, and every later cell is painted with its color. Each cell's view id is its
 * color value, and clicks go through StickerClickListener to onBackgroundColorSelected.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

public class StickerAdapter extends BaseAdapter {

	private int layoutId;
	PasteListener listener;
	/**
	 * Color values, one per cell. Each is used as the cell's view id and, from position 2 on, as
	 * its background color.
	 */
	private int[] colorIds;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Context context;

	public StickerAdapter(Context context, int layoutId, int[] colorIds, PasteListener listener) {

		this.context = context;
		this.listener = listener;
		this.layoutId = layoutId;
		this.colorIds = colorIds;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	public int getCount() {
		return colorIds.length;
	}

	@Override
	public Object getItem(int position) {

		// Cells are identified by view id, so no item object is returned.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new cell is inflated on every call, and convertView is not reused.
		View v = LayoutInflater.from(context).inflate(R.layout.class_sticker,
				parent, false);
		ImageView imageView = (ImageView) v.findViewById(R.id.imgStickerItem);
		// Even the two image cells carry colorIds[0] and colorIds[1] as their ids, and those ids
		// are what their clicks report.
		imageView.setId(colorIds[position]);
		// This grid gets the same StickerAssets.colors array as ColorAdapter but shifts its images
		// by one. Here index 0 is btn_text_nocolor and index 1 is btn_text_color1, while
		// ColorAdapter uses btn_text_color1 at index 0.
		if (position == 0) {
			imageView.setImageResource(R.drawable.btn_text_nocolor);
		} else if (position == 1) {
			imageView.setImageResource(R.drawable.btn_text_color1);
		} else {
			imageView.setBackgroundColor(colorIds[position]);
		}
		imageView.setOnClickListener(new StickerClickListener(this, imageView));
		return v;
	}

}
