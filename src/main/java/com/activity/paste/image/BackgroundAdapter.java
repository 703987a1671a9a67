/*
 * Fills a grid with images loaded from drawable resource ids. Each cell's view id is set to its
 * resource id. When a cell is clicked, BackgroundClickListener reads that id back and passes it to
 * the PasteListener through onStickerSelected.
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

public class BackgroundAdapter extends BaseAdapter {

	private int layoutId;
	/**
	 * Target of the click callbacks. The per-cell listeners read it from this package-private
	 * field.
	 */
	PasteListener listener;
	/**
	 * One drawable resource id per grid cell. The length of this array is the cell count.
	 */
	private int[] stickerIds;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Context context;

	public BackgroundAdapter(Context context, int layoutId, int[] stickerIds, PasteListener listener) {

		this.context = context;
		this.listener = listener;
		this.layoutId = layoutId;
		this.stickerIds = stickerIds;
		imageLoader = ImageLoader.getInstance();
		// Shows placeholder images while a cell is loading, when its URI is empty, and when
		// loading fails.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.btn_loader_1)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	public int getCount() {
		return stickerIds.length;
	}

	@Override
	public Object getItem(int position) {

		// Cells are identified by the view id set in getView, not by an item object, so nothing is
		// returned here.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call, and convertView is not reused.
		View v = LayoutInflater.from(context).inflate(R.layout.class_sticker,
				parent, false);
		ImageView imageView = (ImageView) v.findViewById(R.id.imgStickerItem);
		// The resource id doubles as the view id, so the click handler can recover which drawable
		// was picked.
		imageView.setId(stickerIds[position]);
		imageLoader.displayImage("drawable://" + stickerIds[position], imageView,
				displayOptions);
		imageView.setOnClickListener(new BackgroundClickListener(this, imageView));
		return v;
	}

}
