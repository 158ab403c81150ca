/*
 * WeChat counterpart of QqLoginResultCallback. After the open-id login request returns, it builds
 * an intent with the open id, avatar URL, nickname and type 2, and passes it with the LoginInfo
 * result to LoginActivity.handleLoginResult.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.entity.LoginInfo;

// 微信登录回调
class WechatLoginResultCallback implements ResultCallback<HttpResult<LoginInfo>> {
	private final ThirdPartyAuthorizeListener owner;
	private final String openId;
	private final String avatarUrl;
	private final String nickName;

	WechatLoginResultCallback(ThirdPartyAuthorizeListener pOwner, String pOpenId, String pAvatarUrl, String pNickName) {
		this.owner = pOwner;
		this.openId = pOpenId;
		this.avatarUrl = pAvatarUrl;
		this.nickName = pNickName;
	}

	@Override
	public void onResult(HttpResult<LoginInfo> loginInfoHttpResult) {
		Intent intent = new Intent();
		intent.putExtra("openid", openId);
		// 2 is the code ThirdPartyAuthorizeListener sends to loginWithOpenId for WeChat; the two
		// must change together.
		intent.putExtra("type", 2);
		intent.putExtra("pic", avatarUrl);
		intent.putExtra("nick", nickName);
		// The result is unwrapped without a check and reaches the activity through the owning
		// listener.
		owner.activity.handleLoginResult(loginInfoHttpResult.getResult(), intent);
	}
}
