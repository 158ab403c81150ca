/*
 * Copies the date chosen in a DatePickerDialog into the activity's shared calendar, then asks the
 * activity to redraw its birthday text from it.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SettingPersonalInformationActivity activity;

    BirthdayDateSetListener(SettingPersonalInformationActivity settingPersonalInformationActivity) {
        this.activity = settingPersonalInformationActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.calendar.set(Calendar.YEAR, year);
        // DatePicker gives a zero-based month, the same as Calendar.MONTH, so it is stored
        // unchanged; March arrives as 2.
        activity.calendar.set(Calendar.MONTH, monthOfYear);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        activity.updateBirthdayText();
    }
}
