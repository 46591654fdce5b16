/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (the YouTube service and
 * player, not rebuilt). initialize() hands the listener, once the view is attached, a player
 * that keeps the loaded video id, a position and a duration; seeks move the position within
 * 0..duration. It plays nothing: the view shows the loaded video id, every video stands as ten
 * minutes long, and no playback events are reported.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    static final int DURATION_MILLIS = 10 * 60 * 1000;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
            }
        });
    }

    class Player implements YouTubePlayer {
        int position;
        int duration;

        @Override
        public void loadVideo(String videoId) {
            setText(videoId);
            position = 0;
            duration = DURATION_MILLIS;
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
        }

        @Override
        public void seekRelativeMillis(int millis) {
            seekToMillis(position + millis);
        }

        @Override
        public void seekToMillis(int millis) {
            position = Math.max(0, Math.min(duration, millis));
        }

        @Override
        public int getCurrentTimeMillis() {
            return position;
        }

        @Override
        public int getDurationMillis() {
            return duration;
        }
    }
}
