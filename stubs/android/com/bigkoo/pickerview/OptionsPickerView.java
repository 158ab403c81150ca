// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, no registry serves it): a dialog with one list per option level; confirming calls the select listener with the chosen indexes.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Context context;
    private ArrayList<T> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2Items;
    private String title;
    private int option1;
    private int option2;
    private OnOptionsSelectListener listener;
    private AlertDialog dialog;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1Items) {
        setPicker(options1Items, null, false);
    }

    /**
     * With linkage the second list shows the entries of the chosen first option.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = linkage ? options2Items : null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A list does not wrap around, so there is nothing to set.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Shows an AlertDialog of side-by-side single-choice lists with OK and Cancel buttons,
        // unlike the library's scrolling wheel view.
        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        final ListView list1 = newList(texts(options1Items), option1);
        lists.addView(list1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (options2Items != null) {
            final ListView list2 = newList(texts(options2Items.get(option1)), option2);
            lists.addView(list2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    option1 = position;
                    option2 = 0;
                    list2.setAdapter(adapter(texts(options2Items.get(position))));
                    list2.setItemChecked(0, true);
                }
            });
            list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    option2 = position;
                }
            });
        } else {
            list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    option1 = position;
                }
            });
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(lists)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            // The third index is always 0 because this stub has no third list,
                            // whereas the library can fill and report a third wheel.
                            listener.onOptionsSelect(option1, options2Items != null ? option2 : 0, 0);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    private ListView newList(List<String> items, int checked) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter(items));
        list.setItemChecked(checked, true);
        return list;
    }

    private ArrayAdapter<String> adapter(List<String> items) {
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }
}
