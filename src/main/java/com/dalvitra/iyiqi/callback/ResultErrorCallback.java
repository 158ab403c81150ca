/*
 * Result receiver that also gets the throwable from ResponseSubscriber.onError.
 */
package com.dalvitra.iyiqi.callback;

public interface ResultErrorCallback<T> {
    void onResult(T t);
    void onError(Throwable e);
}
