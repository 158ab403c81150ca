/*
 * Receives the zero-based index of the banner page that was tapped.
 */
package com.dalvitra.iyiqi.bigkoo.convenientbanner.listener;

/**
 * Tap on the banner page at position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
