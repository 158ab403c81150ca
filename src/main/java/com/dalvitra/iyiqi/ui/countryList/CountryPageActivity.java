/*
 * Country and area code picker. The list is shown only after SmsDatabaseLoader finishes on a
 * separate thread, and a tap hands back the chosen entry and closes the screen.
 */
package com.dalvitra.iyiqi.ui.countryList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;

/**
 * 选择国家和地区的电话区号，结果码1返回 COUNTRYCODE 和 COUNTRYNAME
 */
public class CountryPageActivity extends BaseActivity {

    private ListView countryList;
    /**
     * Raw country_codes entries, each split on commas into the name at index 0 and the code at
     * index 1. There is one entry per list row in the same order, so a row position indexes this
     * array directly.
     */
    private String[] countries;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("选择国家和地区");
        showBackButton();
        countryList = (ListView) findViewById(R.id.lv_country);
        countries = getResources().getStringArray(R.array.country_codes);
        new Thread(new SmsDatabaseLoader(this, new Runnable() {
            @Override
            public void run() {
                // The loader's callback runs on the worker thread, so the ListView is filled
                // through runOnUiThread, because views may only be touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCountries();
                    }
                });
            }
        })).start();
    }

    private void showCountries() {
        String[] rows = new String[countries.length];
        for (int i = 0; i < countries.length; i++) {
            String[] country = countries[i].split(",");
            // For example, an entry "Name,12" is shown as "Name  +12".
            rows[i] = country[0] + "  +" + country[1];
        }
        countryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] country = countries[position].split(",");
                Intent data = new Intent();
                data.putExtra("COUNTRYNAME", country[0]);
                data.putExtra("COUNTRYCODE", country[1]);
                // Result code 1 is used rather than RESULT_OK (-1), so callers must check for 1.
                setResult(1, data);
                finish();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
    }
}
