/*
 * Single-method receiver for a successful result, used by ResponseSubscriber.onNext.
 */
package com.dalvitra.iyiqi.callback;

public interface ResultCallback<T> {
    void onResult(T t);
}
