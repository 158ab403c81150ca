package com.dalvitra.iyiqi.ui.view.autoloadrecyclerview;

/**
 * The loading state of an auto-loading list: null when idle, anything else while a page loads.
 */
public interface AutoLoadAdapterHelper {
    void setLoadingState(Object state);
}
