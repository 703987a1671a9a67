/*
 * A text field that hides the soft keyboard when Back is pressed, before the input method handles
 * the key.
 */
package com.activity.paste.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Class_Edit_Text extends EditText {
    Context context;

    public Class_Edit_Text(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Uses the context saved by the constructor to reach the input method service.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
        // Returning false leaves the Back event unconsumed, so it still reaches the input method
        // and activity after the keyboard is hidden.
        return false;
    }

}
