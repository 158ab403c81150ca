/*
 * Stops the refresh spinner, resets the case list to page 1 and reloads it, but only while
 * swipeLayout exists.
 */
package com.dalvitra.iyiqi.ui.activity;

class CaseShowRefreshTask implements Runnable{
    final CaseShowRefreshListener caseShowRefreshListener;

    CaseShowRefreshTask(CaseShowRefreshListener caseShowRefreshListener) {
        this.caseShowRefreshListener = caseShowRefreshListener;
    }

    @Override
    public void run() {
        if (caseShowRefreshListener.activity.swipeLayout != null) {
            caseShowRefreshListener.activity.swipeLayout.setRefreshing(false);
            // With page back at 1, the data callback replaces the list instead of appending to it.
            caseShowRefreshListener.activity.page = 1;
            caseShowRefreshListener.activity.loadCases();
        }
    }
}
