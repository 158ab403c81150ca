/*
 * Shows the code from the verification-code response as a toast, reaching the activity through its
 * owner IdentifyingCodeSubmitListener.
 */
package com.dalvitra.iyiqi.ui.activity;

import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.Codes;
import com.dalvitra.iyiqi.entity.HttpResult;

class IdentifyingCodeResultCallback implements ResultCallback<HttpResult<Codes>> {
	private final IdentifyingCodeSubmitListener owner;

	IdentifyingCodeResultCallback(IdentifyingCodeSubmitListener pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void onResult(HttpResult<Codes> codeResult) {
		// getResult and getCode are chained without checks, so a response with no result body
		// throws here.
		owner.activity.showToast(codeResult.getResult().getCode());
	}
}
