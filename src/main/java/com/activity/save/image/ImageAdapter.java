/*
 * Feeds a grid of GalleryItem entries, inflating one square thumbnail with a date caption per
 * cell. Each image loads asynchronously from its file path through the shared Universal Image
 * Loader instance. The owning activity replaces the list through setItems on each reload and calls
 * releaseImages when it is destroyed.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

public class ImageAdapter extends ArrayAdapter {

	/**
	 * getCount and getView both read this field, so replacing it through setItems changes what the
	 * grid shows.
	 */
	private ArrayList items;
	private int resourceId;
	private Context appContext;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	Context context;

	/**
	 * Clears the memory and disk caches of the process-wide loader and stops pending loads, which
	 * also affects any other users of that instance.
	 */
	public void releaseImages() {
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
		imageLoader.stop();
	}

	public ImageAdapter(Context context, int resource, ArrayList objects) {
		super(context, resource, objects);
		this.context = context;
		this.resourceId = resource;
		this.appContext = context;
		this.items = objects;
		this.imageLoader = ImageLoader.getInstance();
		// Shows the loader drawable while decoding and the gallery icon when the path is empty or
		// loading fails.
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.btn_loader_1)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery).build();
	}

	public void setItems(ArrayList objects) {
		this.items = objects;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh cell is inflated on every call; convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.class_grid_view,
				parent, false);

		ImageView imgItem = (ImageView) view.findViewById(R.id.imgItem);
		TextView txtItem = (TextView) view.findViewById(R.id.txtItem);

		// The square side is 40% of the screen width: with the default 1080 width, 1080 / 2.5 =
		// 432 pixels.
		int iSize = (int) (AppConfig.screenWidth / 2.5);

		imgItem.getLayoutParams().width = iSize;
		imgItem.getLayoutParams().height = iSize;
		GalleryItem galleryItem = (GalleryItem) items.get(position);
		txtItem.setText(galleryItem.getDate());
		imageLoader.displayImage("file://" + galleryItem.getPath(), imgItem,
				displayOptions);
		return view;
	}
}
