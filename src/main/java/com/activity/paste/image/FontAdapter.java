package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

public class FontAdapter extends BaseAdapter {

	private int columns;
	PasteListener listener;
	private String[] fontNames;
	private d_2 displayOptions;
	Context context;

	public FontAdapter(Context context, int columns, String[] fontNames, PasteListener listener) {

		this.context = context;
		this.listener = listener;
		this.columns = columns;
		this.fontNames = fontNames;
		displayOptions = new f_2()
				.b(R.drawable.ic_stub)
				.d(android.R.drawable.ic_menu_gallery)
				.c(android.R.drawable.ic_menu_gallery).c();
	}

	@Override
	public int getCount() {
		return fontNames.length;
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

		View v = LayoutInflater.from(context).inflate(R.layout.class_text_grid_view,
				parent, false);
		TextView textView = (TextView) v.findViewById(R.id.txtFont1);
		textView.setTag(fontNames[position]);
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(),fontNames[position]));
		textView.setOnClickListener(new FontClickListener(this, textView));
		return v;
	}

}
