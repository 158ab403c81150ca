/*
 * Empty subclass; all handling comes from the inherited WXCallbackActivity of the Umeng social
 * library.
 */
package com.dalvitra.iyiqi.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
