/*
 * ViewDragHelper callback that refuses to capture any child, so nothing can be dragged.
 */
package com.dalvitra.iyiqi.adapter;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class NoDragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View view, int i) {
			return false;
		}
	}
