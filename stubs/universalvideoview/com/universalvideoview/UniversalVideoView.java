// Stand-in for the universalvideoview library's UniversalVideoView (that library is not served
// from Maven Central). It hands on to android.widget.VideoView and has only the members the app uses.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that reports start and pause to a VideoViewCallback.
 */
public class UniversalVideoView extends VideoView {

    private VideoViewCallback mVideoViewCallback;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mVideoViewCallback = callback;
    }

    @Override
    public void start() {
        super.start();
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onStart(null);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onPause(null);
        }
    }

    /**
     * Playback events, as the app implements them.
     */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
