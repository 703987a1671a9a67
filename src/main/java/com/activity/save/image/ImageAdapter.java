package com.activity.save.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

import java.util.ArrayList;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

public class ImageAdapter extends ArrayAdapter {

	private ArrayList items;
	private int resourceId;
	private Context appContext;

	private d_2 displayOptions;
	private g_2 imageLoader;
	Context context;

	public void releaseImages() {
		imageLoader.b();
		imageLoader.c();
		imageLoader.d();
	}

	public ImageAdapter(Context context, int resource, ArrayList objects) {
		super(context, resource, objects);
		this.context = context;
		items = new ArrayList();
		this.resourceId = resource;
		this.appContext = context;
		this.items = objects;
		this.imageLoader = g_2.a();
		this.displayOptions = new f_2().b(R.drawable.btn_loader_1)
				.d(android.R.drawable.ic_menu_gallery)
				.c(android.R.drawable.ic_menu_gallery).c();
	}

	public void setItems(ArrayList objects) {
		this.items = objects;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	@SuppressLint("ViewHolder")
	public View getView(int position, View paramView, ViewGroup parent)
	{
		View convertView = LayoutInflater.from(context).inflate(R.layout.class_grid_view,
				parent, false);

		ImageView imgItem = (ImageView) convertView.findViewById(R.id.imgItem);
		TextView txtItem = (TextView) convertView.findViewById(R.id.txtItem);

		int iSize = (int) (AppConfig.screenWidth / 2.5);

		imgItem.getLayoutParams().width = iSize;
		imgItem.getLayoutParams().height = iSize;
		GalleryItem galleryItem = (GalleryItem) items.get(position);
		txtItem.setText(galleryItem.getDate());
		imageLoader.a("file://" + galleryItem.getPath(), imgItem,
				displayOptions);
		return convertView;
	}
}
