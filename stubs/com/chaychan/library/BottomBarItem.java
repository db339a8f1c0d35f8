// Stand-in for BottomBarLayout's BottomBarItem (com.chaychan.library), which no registry serves: an
// icon above a text, read from the standard android:icon, android:text and android:textColor
// attributes. The item's selected state reaches both children, so a selector icon and a colour
// state list show the chosen tab.
package com.chaychan.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {
    // Sorted by attribute id, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.icon, android.R.attr.textColor, android.R.attr.text};
    private static final int ICON = 0;
    private static final int TEXT_COLOR = 1;
    private static final int TEXT = 2;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Reads the platform's android:icon, android:text and android:textColor here, whereas the
        // library's BottomBarItem takes its own attributes for separate normal and selected icons,
        // text and colours.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(ICON);
        ColorStateList textColor = a.getColorStateList(TEXT_COLOR);
        CharSequence text = a.getText(TEXT);
        a.recycle();

        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(icon);
        imageView.setDuplicateParentStateEnabled(true);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        textView.setDuplicateParentStateEnabled(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
