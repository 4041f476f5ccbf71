// Stand-in for WheelPicker (com.aigestudio.wheelpicker; no registry here serves it): a View holding the data list and the selected position, drawing the items around the selection; a vertical drag moves the selection and calls the OnItemSelectedListener.
package com.aigestudio.wheelpicker;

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

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private float downY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is fixed at 18sp and attrs carries no wheel settings in this stub, whereas
        // the library's WheelPicker reads its item text size and other options from XML
        // attributes.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = textSize * 2;
    }

    /**
     * Keeps the selected position when it still fits the new list, otherwise moves it to the last item.
     */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selectedItemPosition > this.data.size() - 1) {
            selectedItemPosition = Math.max(this.data.size() - 1, 0);
        }
        invalidate();
    }

    /**
     * Moves the selection without notifying the listener, which hears only the user's changes.
     */
    public void setSelectedItemPosition(int position) {
        selectedItemPosition = clamp(position);
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Dragging up by one item height brings the next item to the middle.
                int steps = Math.round((downY - event.getY()) / itemHeight);
                int position = clamp(selectedItemPosition + steps);
                if (position != selectedItemPosition) {
                    selectedItemPosition = position;
                    invalidate();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, data.get(position), position);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float textOffset = (paint.descent() + paint.ascent()) / 2f;
        int visibleAround = (int) (centerY / itemHeight) + 1;
        for (int i = -visibleAround; i <= visibleAround; i++) {
            int position = selectedItemPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, centerY + i * itemHeight - textOffset, paint);
        }
    }
}
