/*
 * Forwards a dialog cancel to the callback stored in the given ProgressHandler, which is read at
 * cancel time.
 */
package com.dalvitra.iyiqi.ui.progress;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener
{
	final ProgressHandler handler;

	CancelListener(ProgressHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		handler.cancelListener.cancel();
	}
}
