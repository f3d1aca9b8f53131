/*
 * Declares a callback receiving an event's app id, name and Bundle.
 */
package app.core;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String appId, String eventName, Bundle bundle);
}
