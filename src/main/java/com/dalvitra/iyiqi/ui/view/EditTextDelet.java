package com.dalvitra.iyiqi.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvitra.iyiqi.R;

/**
 * An input field with a clear button that shows while the field has focus and text.
 */
public class EditTextDelet extends LinearLayout {

    private final EditText editText;
    private final ImageView deleteImage;

    public EditTextDelet(Context context) {
        this(context, null);
    }

    public EditTextDelet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setBackgroundDrawable(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        deleteImage = new ImageView(context);
        deleteImage.setImageResource(R.drawable.ic_edit_delete);
        deleteImage.setContentDescription("clear");
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        deleteImage.setPadding(padding, padding, padding, padding);
        addView(deleteImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        deleteImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                refreshState();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshState();
            }
        });
        refreshState();
    }

    public void setEditText(String hint, int inputType) {
        editText.setHint(hint);
        editText.setInputType(inputType);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    public void setTexts(String text) {
        editText.setText(text);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * Shows the clear button only while the field has focus and holds text.
     */
    public void refreshState() {
        deleteImage.setVisibility(editText.hasFocus() && editText.length() > 0 ? VISIBLE : INVISIBLE);
    }
}
