/*
 * Delayed step of the personal-page refresh. It stops the spinner, then reloads the user info.
 * Both steps are skipped when swipeLayout is null.
 */
package com.dalvitra.iyiqi.ui.fragment;

class PersonalRefreshRunnable implements Runnable {
    final PersonalRefreshListener refreshListener;

    PersonalRefreshRunnable(PersonalRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        if (this.refreshListener.personalFragment.swipeLayout != null) {
            this.refreshListener.personalFragment.swipeLayout.setRefreshing(false);
            this.refreshListener.personalFragment.loadUserInfo();
        }
    }
}
