/*
 * Click handler that passes the bound text view's tag to the adapter's listener as the selected
 * font.
 */
package com.activity.paste.image;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener {
	final FontAdapter adapter;
	private final TextView textView;

	FontClickListener(FontAdapter fontAdapter, TextView textView) {
		adapter = fontAdapter;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		// The tag is taken from the stored text view rather than from v.
		adapter.listener.onFontSelected(textView.getTag());
		
	}
}
