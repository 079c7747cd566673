// Stand-in for PLDroidPlayer 2.x's PLVideoTextureView (com.pili.pldroid.player.widget), which is
// not served here. A player is a renderer, so this one decodes, draws and sounds nothing:
// setVideoPath reads the duration from the MP4's movie header (moov/mvhd) and then reports the file
// prepared on the main looper; start, pause and seekTo move a play position that runs with
// SystemClock.uptimeMillis() while playing and ends in one completion at the duration.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class PLVideoTextureView extends FrameLayout {
    private static final String TAG = "PLVideoTextureView";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completionCheck = this::checkCompletion;
    private Runnable pendingPrepare;

    private AVOptions avOptions;
    private int displayAspectRatio;
    private volatile PLOnPreparedListener onPreparedListener;
    private volatile PLOnCompletionListener onCompletionListener;
    private volatile PLOnInfoListener onInfoListener;
    private View bufferingIndicator;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    // Play state, read from any thread.
    private boolean prepared;
    private boolean startWhenPrepared;
    private boolean playing;
    private long duration;
    /** The position when playing last started, or the current one while not playing. */
    private long position;
    private long playStartedAt;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    /** The indicator is shown while a file is being prepared. */
    public void setBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public View getBufferingIndicator() {
        return bufferingIndicator;
    }

    /** Kept only: there is no sound. */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        final long begin = SystemClock.uptimeMillis();
        final long fileDuration;
        try {
            fileDuration = readMp4Duration(new File(path));
        } catch (IOException | RuntimeException e) {
            // No error listener is part of this player's use: the file simply never gets prepared.
            Log.e(TAG, "cannot play " + path, e);
            return;
        }
        showBuffering(true);
        Runnable prepare = new Runnable() {
            @Override
            public void run() {
                boolean start;
                synchronized (PLVideoTextureView.this) {
                    if (pendingPrepare != this) return;
                    pendingPrepare = null;
                    prepared = true;
                    duration = fileDuration;
                    position = 0;
                    start = startWhenPrepared;
                }
                showBuffering(false);
                PLOnPreparedListener listener = onPreparedListener;
                if (listener != null) listener.onPrepared((int) (SystemClock.uptimeMillis() - begin));
                if (start) start();
            }
        };
        synchronized (this) {
            pendingPrepare = prepare;
        }
        handler.post(prepare);
    }

    /** Before the file is prepared this only asks for playback once it is. */
    public synchronized void start() {
        if (!prepared) {
            startWhenPrepared = pendingPrepare != null;
            return;
        }
        if (playing) return;
        if (position >= duration) position = 0;
        playing = true;
        playStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public synchronized void pause() {
        startWhenPrepared = false;
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completionCheck);
    }

    public synchronized void seekTo(long msec) {
        if (!prepared) return;
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            playStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void stopPlayback() {
        synchronized (this) {
            if (pendingPrepare != null) handler.removeCallbacks(pendingPrepare);
            handler.removeCallbacks(completionCheck);
            pendingPrepare = null;
            prepared = false;
            startWhenPrepared = false;
            playing = false;
            duration = 0;
            position = 0;
        }
        showBuffering(false);
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized long getDuration() {
        return duration;
    }

    public synchronized long getCurrentPosition() {
        if (!playing) return position;
        return Math.min(duration, position + SystemClock.uptimeMillis() - playStartedAt);
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionCheck);
        handler.postDelayed(completionCheck, duration - position);
    }

    private void checkCompletion() {
        synchronized (this) {
            if (!playing) return;
            long now = getCurrentPosition();
            if (now < duration) {
                handler.postDelayed(completionCheck, duration - now);
                return;
            }
            playing = false;
            position = duration;
        }
        PLOnCompletionListener listener = onCompletionListener;
        if (listener != null) listener.onCompletion();
    }

    private void showBuffering(boolean show) {
        View indicator = bufferingIndicator;
        if (indicator != null) indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The movie's duration in milliseconds, from the mvhd box inside the top-level moov box; the
     * host's MediaMetadataRetriever (stubs.ShadowMp4MetadataRetriever) reads it here too.
     */
    public static long readMp4Duration(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long[] moov = findBox(in, 0, in.length(), "moov");
            if (moov == null) throw new IOException("no moov box");
            long[] mvhd = findBox(in, moov[0], moov[1], "mvhd");
            if (mvhd == null) throw new IOException("no mvhd box");
            in.seek(mvhd[0]);
            int version = in.readUnsignedByte();
            in.skipBytes(3); // flags
            long timescale;
            long units;
            if (version == 1) {
                in.skipBytes(16); // creation and modification times
                timescale = in.readInt() & 0xFFFFFFFFL;
                units = in.readLong();
            } else {
                in.skipBytes(8);
                timescale = in.readInt() & 0xFFFFFFFFL;
                units = in.readInt() & 0xFFFFFFFFL;
            }
            if (timescale == 0 || units < 0) throw new IOException("bad mvhd");
            return units * 1000 / timescale;
        }
    }

    /** The {start, end} of the payload of the first box of that type in [from, to), or null. */
    private static long[] findBox(RandomAccessFile in, long from, long to, String type) throws IOException {
        byte[] name = new byte[4];
        long at = from;
        while (at + 8 <= to) {
            in.seek(at);
            long size = in.readInt() & 0xFFFFFFFFL;
            in.readFully(name);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = to - at; // the box runs to the end of its parent
            }
            if (size < header || at + size > to) throw new IOException("broken box at " + at);
            if (type.equals(new String(name, StandardCharsets.US_ASCII))) return new long[]{at + header, at + size};
            at += size;
        }
        return null;
    }
}
