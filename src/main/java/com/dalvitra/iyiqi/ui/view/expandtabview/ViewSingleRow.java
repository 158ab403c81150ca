package com.dalvitra.iyiqi.ui.view.expandtabview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Single-choice list shown under a tab of an ExpandTabView.
 */
public class ViewSingleRow extends ListView {

    public interface OnItemSelectListener {
        /**
         * @param key   the chosen item's value
         * @param value the chosen item's shown text
         */
        void onItemSelected(String key, String value);
    }

    private String[] labels = new String[0];
    private String[] values = new String[0];
    private OnItemSelectListener onSelectListener;

    public ViewSingleRow(Context context) {
        super(context);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSelectListener != null) {
                    onSelectListener.onItemSelected(values[position], labels[position]);
                }
            }
        });
    }

    public void setData(Context context, String[] labels, String[] values) {
        this.labels = labels;
        this.values = values;
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
    }

    public void setOnSelectListener(OnItemSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
