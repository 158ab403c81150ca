/*
 * Builds its three children in code, so no layout file is involved. value starts at 1 and is the
 * only state. Each button changes it, redraws the text through showValue, then tells its own
 * listener: add through AddListener and subtract through OnContentChangeListener.
 */
package com.dalvitra.iyiqi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: "-", the count (at least 1), "+". Each change reports the new count.
 */
public class AddSubtractButton extends LinearLayout {

    /**
     * Called after each add, with the value already increased.
     */
    public interface AddListener {
        void onAdd(View v, float value);
    }

    /**
     * Called only from the subtract button, after the value has dropped.
     */
    public interface OnContentChangeListener {
        void onSubtract(View v, float value);
    }

    private final TextView countView;
    /**
     * Held as a float, but it only ever takes whole numbers, so showValue can cast to int for
     * display.
     */
    private float value = 1;
    private AddListener addListener;
    private OnContentChangeListener onContentChangeListener;

    public AddSubtractButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button subtract = new Button(context);
        subtract.setText("-");
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setMinEms(2);
        Button add = new Button(context);
        add.setText("+");
        addView(subtract);
        addView(countView);
        addView(add);
        showValue();
        subtract.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is the lowest value. From 2 a click gives 1 and notifies once; at 1 the click
                // changes nothing and no listener is told.
                if (value > 1) {
                    value--;
                    showValue();
                    if (onContentChangeListener != null) {
                        onContentChangeListener.onSubtract(AddSubtractButton.this, value);
                    }
                }
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                value++;
                showValue();
                // Listeners are optional, and one that is not set is skipped.
                if (addListener != null) {
                    addListener.onAdd(AddSubtractButton.this, value);
                }
            }
        });
    }

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public void setOnContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.onContentChangeListener = onContentChangeListener;
    }

    public float getValue() {
        return value;
    }

    private void showValue() {
        countView.setText(String.valueOf((int) value));
    }
}
