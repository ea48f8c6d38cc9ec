/*
 * The app's TextView, used in layouts by its full name; it adds nothing to TextView yet.
 */
package com.example.workout.fitnesschallage.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyCustomTextView extends TextView {

    public MyCustomTextView(Context context) {
        super(context);
    }

    public MyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
