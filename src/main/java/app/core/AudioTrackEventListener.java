/*
 * Registers a stream event callback on an AudioTrack and delivers its events through a Handler
 * tied to the thread that built this listener, passing them to the supplied callback holder.
 */
package app.core;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioTrackEventListener {
  public final Handler handler;
  public final TrackCallbackHolder callbackHolder;
  public final AudioTrack.StreamEventCallback streamCallback;

  public AudioTrackEventListener(TrackCallbackHolder callbackHolder) {
    this.callbackHolder = callbackHolder;
    // Binds the handler to the calling thread's looper, so this object must be built on a thread
    // that has one.
    this.handler = new Handler(Looper.myLooper());
    this.streamCallback = new StreamEventHandler(this, callbackHolder);
  }

  public final void register(AudioTrack target) {
    // Passing handler::post as the executor runs each callback on the handler's thread instead of
    // the AudioTrack's thread.
    target.registerStreamEventCallback(handler::post, streamCallback);
  }

  public final void unregister(AudioTrack target) {
    target.unregisterStreamEventCallback(streamCallback);
    // Drops callbacks already posted but not yet run, so none reach the holder after
    // unregistering.
    handler.removeCallbacksAndMessages(null);
  }
}
