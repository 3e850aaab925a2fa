/*
 * A Button subclass that adds nothing. Only the XML-inflation constructor exists, so it cannot be
 * built from code with a Context alone.
 */
package com.priratra.king.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain button, as the rate dialog uses it.
 */
public class FlatButton extends Button {

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
