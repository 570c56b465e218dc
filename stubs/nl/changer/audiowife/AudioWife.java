/*
 * Stand-in for the AudioWife library (nl.changer.audiowife), which no registry here serves. One
 * shared player over android.media.MediaPlayer: init loads a file, play starts it, pause and
 * release stop it.
 */
package nl.changer.audiowife;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioWife {
    private static AudioWife sInstance;

    private MediaPlayer mMediaPlayer;

    public static AudioWife getInstance() {
        if (sInstance == null) {
            sInstance = new AudioWife();
        }
        return sInstance;
    }

    /** Loads the audio at uri in place of whatever was loaded before. */
    public AudioWife init(Context context, Uri uri) {
        release();
        mMediaPlayer = MediaPlayer.create(context, uri);
        return this;
    }

    public void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
