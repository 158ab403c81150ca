/*
 * Prepares the player off the main thread. It requests the play info, then either opens the direct
 * play URL or opens the default definition. Any failure goes to the player's error notifier.
 */
package com.bokecc.sdk.mobile.player;

import android.util.Log;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;

import java.io.IOException;

/**
 * Fetches the play info of the player's video, then sets the chosen copy's url and prepares.
 * Runs off the main thread; failures reach the player's error listener.
 */
class PrepareRunnable implements Runnable {
    final DwMediaPlayer player;

    PrepareRunnable(DwMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            player.requestPlayInfo(player.buildBaseParams(player.videoId, player.userId, player.context),
                    player.groupId);
            // The flag is read only after requestPlayInfo returns, so this choice sees whatever
            // that request left on the player.
            if (player.transcoding) {
                player.setDataSourceAndPrepare(player.playUrl);
            } else {
                player.openQuality(player.context, player.playInfo.getDefaultDefinition());
            }
        } catch (DreamwinException e) {
            Log.e("DWMediaPlayer", e.getMessage());
            player.notifyError(e.getErrorCode());
        } catch (IOException e) {
            Log.e("DWMediaPlayer", "" + e);
            player.notifyError(ErrorCode.NETWORK_ERROR);
        }
    }
}
