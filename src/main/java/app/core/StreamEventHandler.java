/*
 * Adapts AudioTrack's stream event callback, which a track uses during offloaded playback, to the
 * TrackCallbackHolder interface, forwarding each event with the same track and frame count.
 */
package app.core;

import android.media.AudioTrack;

/**
 * Passes a track's data requests and tear-downs to the holder.
 */
public final class StreamEventHandler extends AudioTrack.StreamEventCallback {
    public final AudioTrackEventListener listener;
    public final TrackCallbackHolder holder;

    public StreamEventHandler(AudioTrackEventListener listener, TrackCallbackHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onDataRequest(AudioTrack track, int sizeInFrames) {
        // sizeInFrames is how many frames the track can take in at this moment.
        holder.onDataRequest(track, sizeInFrames);
    }

    @Override
    public void onTearDown(AudioTrack track) {
        holder.onTearDown(track);
    }
}
