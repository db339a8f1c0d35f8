/*
 * Draws a vertical strip of index labels, each in an equal slice of the view's height, and maps
 * touches on the strip back to a label. The touch handler keeps choose as the highlighted slot and
 * calls the listener whenever the finger enters a different slot; onDraw reads choose to highlight
 * that label. Lifting or cancelling the touch clears the highlight without a callback.
 */
package com.welvovel.hellomxt.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引栏：竖排显示索引文字，触摸时通过OnSidebarViewListener回调所触摸的索引位置和文字。
 */
public class SidebarView extends View {

    private List<String> sideData = new ArrayList<>();
    private OnSidebarViewListener onSidebarViewListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the label under the finger, or -1 when none is touched.
     */
    private int choose = -1;

    public SidebarView(Context context) {
        this(context, null);
    }

    public SidebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * 设置索引数据
     */
    public void setSideDae(List<String> data) {
        sideData = data;
        // The old highlighted index may lie outside the new list, so it is reset. The list is kept
        // as given, not copied.
        choose = -1;
        invalidate();
    }

    public void setOnSidebarViewListener(OnSidebarViewListener onSidebarViewListener) {
        this.onSidebarViewListener = onSidebarViewListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sideData.isEmpty()) {
            return;
        }
        float itemHeight = (float) getHeight() / sideData.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres each label in its slice. Ascent is negative, so for a 10-pixel slice with ascent
        // -11 and descent 3 the baseline is (10 + 11 - 3) / 2 = 9 pixels below the slice top.
        float baselineOffset = (itemHeight - metrics.ascent - metrics.descent) / 2;
        for (int i = 0; i < sideData.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FDA56A") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            canvas.drawText(sideData.get(i), getWidth() / 2f, itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sideData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps the finger's y to a slot. With a 260-pixel view and 26 labels, y = 57 gives
                // 57 / 260 * 26 = 5.7, truncated to 5. The clamp then keeps touches above or below
                // the strip on the first or last label.
                int position = (int) (event.getY() / getHeight() * sideData.size());
                position = Math.max(0, Math.min(sideData.size() - 1, position));
                // The listener fires only on a change of slot, so sliding within one label calls
                // it once.
                if (position != choose) {
                    choose = position;
                    invalidate();
                    if (onSidebarViewListener != null) {
                        onSidebarViewListener.onSelectItem(position, sideData.get(position));
                    }
                }
                // Returning true for ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * 索引选中回调
     */
    public interface OnSidebarViewListener {
        /**
         * @param position index of the touched label in the list given to setSideDae
         * @param indexStr the touched label
         */
        void onSelectItem(int position, String indexStr);
    }
}
