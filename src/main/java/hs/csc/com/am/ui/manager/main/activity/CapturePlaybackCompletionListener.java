/*
 * Rewinds the capture screen's media player to the start each time playback completes, so a later
 * start plays from the beginning.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.media.MediaPlayer;

final class CapturePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final CaptureActivity activity;

    CapturePlaybackCompletionListener(CaptureActivity captureActivity) {
        activity = captureActivity;
    }

    public final void onCompletion(MediaPlayer player)
    {
        player.seekTo(0);
    }

}
