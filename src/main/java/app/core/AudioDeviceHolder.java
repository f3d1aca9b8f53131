/*
 * Immutable holder that wraps a single Android audio device descriptor, which may be null.
 */
package app.core;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder {
  public final AudioDeviceInfo deviceInfo;

  public AudioDeviceHolder(AudioDeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }
}
