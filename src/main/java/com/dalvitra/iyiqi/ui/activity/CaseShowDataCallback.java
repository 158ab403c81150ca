/*
 * Applies a case-list response to CaseShowActivity's shared state: page, isFiltering, cases,
 * totalCount and the adapter. Code "1001" is handled as no data. On page 1 it clears the list and
 * sets the count to "0部". On a later page that is not a filter reload, it either shows a
 * no-more-data toast or appends the items and resets the loading footer. Any other case replaces
 * the list and count, clears isFiltering and refreshes the adapter.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Allwork;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.ui.view.recyclerutils.LoadingFooter;
import com.dalvitra.iyiqi.ui.view.recyclerutils.RecyclerLoadingUtils;

/**
 * Description: 案例列表数据回调
 */

class CaseShowDataCallback implements ResultCallback<HttpResult<Allwork>> {
    final CaseShowActivity activity;

    CaseShowDataCallback(CaseShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResult<Allwork> httpResult) {
        if (httpResult.getCode().equals("1001") && activity.page == 1) {
            activity.totalCount = "0部";
            activity.cases.clear();
            activity.refreshAdapter();
        } else {
            // isFiltering is part of this test, so a filter reload never appends to the old list.
            if (activity.page != 1 && !activity.isFiltering) {
                // The footer is not reset on this path.
                if (httpResult.getCode().equals("1001")) {
                    activity.showToast(activity.getString(R.string.no_more_data));
                } else {
                    activity.cases.addAll(httpResult.getResult().getResult());
                    activity.caseAdapter.setItemCount(activity.cases.size());
                    RecyclerLoadingUtils.setFooterState(activity.rvCases, LoadingFooter.State.Normal);
                }

            } else {
                // If the result body is null, the old list and count stay as they are, but the
                // filter flag is still cleared and the adapter is still refreshed.
                if (httpResult.getResult() != null) {
                    activity.totalCount = httpResult.getResult().getCount();
                    activity.cases = httpResult.getResult().getResult();
                }

                if (activity.isFiltering) {
                    activity.isFiltering = false;
                }
                activity.refreshAdapter();
            }
        }
    }
}
