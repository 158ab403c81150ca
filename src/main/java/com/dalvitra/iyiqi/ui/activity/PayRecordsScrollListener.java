/*
 * Requests the next page of payment records when the list is scrolled to its end, unless the
 * footer already shows a load in progress.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.util.Log;
import android.view.View;

import com.dalvitra.iyiqi.ui.view.recyclerutils.EndlessRecyclerOnScrollListener;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

class PayRecordsScrollListener extends EndlessRecyclerOnScrollListener {
    final PayRecordsActivity activity;

    PayRecordsScrollListener(PayRecordsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        if (RecyclerLoadingUtils.getFooterState(this.activity.rvApply) == LoadingFooter.State.Loading) {
            Log.d("@Alex", "the state is Loading, just wait..");
        } else if (this.activity.payRecords != null && this.activity.payRecords.size() >= 13 * this.activity.page) {
            RecyclerLoadingUtils.showFooterState(this.activity, this.activity.rvApply, 13, LoadingFooter.State.Loading, null);
            this.activity.page += 1;
            this.activity.loadPayRecords();
        }
    }
}
