/*
 * WebChromeClient for Html5Activity's WebView. A page's geolocation request opens a dialog naming
 * the origin, and allow, deny and cancel each answer the WebView callback without keeping the
 * choice. A request to open a new window is sent back into the activity's existing webView instead
 * of a new view. The icon and hide-prompt overrides only call the base class.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class Html5WebChromeClient extends WebChromeClient {

	private final Html5Activity activity;

	Html5WebChromeClient(Html5Activity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		super.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		new AlertDialog.Builder(activity)
				.setMessage(origin + " 请求获取您的位置信息")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The third argument false means the grant is not retained, so the page is
						// asked again on its next request.
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					// Cancelling the dialog counts as a refusal, so the page still gets an answer.
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				})
				.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		// WebView passes a WebViewTransport in resultMsg.obj. Putting the existing webView in it
		// and sending the message loads the new window's content there, and returning true reports
		// that the window was created.
		WebView.WebViewTransport transport = ( WebView.WebViewTransport ) resultMsg.obj;
		transport.setWebView(activity.webView);
		resultMsg.sendToTarget();
		return true;
	}
}
