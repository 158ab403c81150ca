/*
 * Starts payment once the server returns a PayEntity, combining the order fields held by
 * MakeSureOrderActivity with the returned id and return URL in one paypay call.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.PayEntity;

class MakeSureOrderPayCallback implements ResultCallback<PayEntity> {
    final MakeSureOrderActivity activity;

    MakeSureOrderPayCallback(MakeSureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(PayEntity payEntity) {
        activity.paypay(activity.artworkTitle, activity.describing, activity.orderTotal, payEntity.getId(), payEntity.getReturnurl());
    }
}
