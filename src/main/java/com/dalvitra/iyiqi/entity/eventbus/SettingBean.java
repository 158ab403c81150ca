/*
 * Wraps one boolean flag; the field's false initializer is always replaced by the constructor
 * argument.
 */
package com.dalvitra.iyiqi.entity.eventbus;

/**
 * Description：设置标志
 */
public class SettingBean {
    private boolean mIsSeting = false;

    public SettingBean(boolean isSeting) {
        mIsSeting = isSeting;
    }

    public boolean getIsSeting() {
        return mIsSeting;
    }

}
