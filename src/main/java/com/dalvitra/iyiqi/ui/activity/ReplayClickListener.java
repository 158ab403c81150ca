/*
 * Opens ContentReplayActivity for the current article, passing ContentDetailsActivity's articleId
 * under the extra key "id".
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.view.View;

final class ReplayClickListener implements View.OnClickListener {

    final ContentDetailsActivity activity;

    ReplayClickListener(ContentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, ContentReplayActivity.class);
        intent.putExtra("id", activity.articleId);
        activity.startActivity(intent);
    }
}
