package app.core;

import android.media.AudioTrack;

/**
 * Receives the stream events of the tracks it listens to.
 */
public interface TrackCallbackHolder {
    /**
     * sizeInFrames comes unchanged from the track's stream event.
     */
    void onDataRequest(AudioTrack track, int sizeInFrames);

    void onTearDown(AudioTrack track);
}
