/*
 * Fills a grid of text cells, each drawn in a typeface loaded from an asset path. The path is kept
 * as the cell's tag, and a FontClickListener is attached to each cell.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

public class FontAdapter extends BaseAdapter {

	private int layoutId;
	PasteListener listener;
	/**
	 * Asset-relative font file paths, one per cell. The array length is the cell count.
	 */
	private String[] fontNames;
	private DisplayImageOptions displayOptions;
	Context context;

	public FontAdapter(Context context, int layoutId, String[] fontNames, PasteListener listener) {

		this.context = context;
		this.listener = listener;
		this.layoutId = layoutId;
		this.fontNames = fontNames;
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	public int getCount() {
		return fontNames.length;
	}

	@Override
	public Object getItem(int position) {

		// Cells carry their font path as a view tag, so no item object is returned.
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
		View v = LayoutInflater.from(context).inflate(R.layout.class_text_grid_view,
				parent, false);
		TextView textView = (TextView) v.findViewById(R.id.txtFont1);
		// The tag holds the same path used to build the typeface, so the chosen font can be read
		// from the view itself.
		textView.setTag(fontNames[position]);
		// Typeface.createFromAsset is called again for every cell each time getView runs. A path
		// that is not a valid font asset makes this call throw.
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(),fontNames[position]));
		textView.setOnClickListener(new FontClickListener(this, textView));
		return v;
	}

}
