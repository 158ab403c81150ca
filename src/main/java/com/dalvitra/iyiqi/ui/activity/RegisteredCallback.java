/*
 * Hands the result of a registration request straight to the binding activity by passing it to
 * saveRegisterResult.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Registered;

class RegisteredCallback implements ResultCallback<Registered> {

    private final BindingActivity activity;

    RegisteredCallback(BindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Registered registered) {
        activity.saveRegisterResult(registered);
    }
}
