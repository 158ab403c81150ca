/*
 * Builds one banner page: createView runs first, then updateUI fills it with the item at position.
 */
package com.dalvitra.iyiqi.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: makes its view, then shows the page's data in it.
 */
public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
