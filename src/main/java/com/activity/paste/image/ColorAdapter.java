package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

public class ColorAdapter extends BaseAdapter {

	private int columns;
	PasteListener listener;
	private int[] colorIds;
	private g_2 imageLoader;
	private d_2 displayOptions;
	Context context;

	public ColorAdapter(Context context, int columns, int[] stickerIds, PasteListener listener) {

		this.context = context;
		this.listener = listener;
		this.columns = columns;
		this.colorIds = stickerIds;
		imageLoader = g_2.a();
		displayOptions = new f_2()
				.b(R.drawable.ic_stub)
				.d(android.R.drawable.ic_menu_gallery)
				.c(android.R.drawable.ic_menu_gallery).c();
	}

	@Override
	public int getCount() {
		return colorIds.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = LayoutInflater.from(context).inflate(R.layout.class_sticker,
				parent, false);
		ImageView imageView = (ImageView) v.findViewById(R.id.imgStickerItem);
		imageView.setId(colorIds[position]);
		if (position == 0) {
			imageView.setImageResource(R.drawable.btn_text_color1);
		} else {
			imageView.setBackgroundColor(colorIds[position]);
		}
		imageView.setOnClickListener(new ColorClickListener(this, imageView));
		return v;
	}

}
