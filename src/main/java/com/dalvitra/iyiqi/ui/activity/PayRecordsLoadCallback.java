/*
 * Merges a loaded page of payment records into the activity. Page 1 replaces the list and reruns
 * setupRecycler; later pages append to the list and notify the existing adapter.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.PayRecords;

import java.util.List;

class PayRecordsLoadCallback implements ResultCallback<List<PayRecords>> {
    final PayRecordsActivity activity;

    PayRecordsLoadCallback(PayRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<PayRecords> list) {
        if (this.activity.page == 1) {
            this.activity.payRecords = list;
            this.activity.setupRecycler();
        } else {
            // Later pages rely on page 1 having already set payRecords and the adapter.
            this.activity.payRecords.addAll(list);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
