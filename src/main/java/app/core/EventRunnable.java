/*
 * Captures one event's app id, name and bundle so it can be run later, such as from a Handler
 * queue.
 */
package app.core;

import android.os.Bundle;

/**
 * Hands one event to the forwarder's owner.
 */
public final class EventRunnable implements Runnable {
    public final AnalyticsEventForwarder forwarder;
    public final String appId;
    public final String eventName;
    public final Bundle bundle;

    public EventRunnable(AnalyticsEventForwarder forwarder, String appId, String eventName, Bundle bundle) {
        this.forwarder = forwarder;
        this.appId = appId;
        this.eventName = eventName;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // Reads forwarder.owner when run, not when built, so the owner set at run time receives
        // the event.
        forwarder.owner.logEvent(appId, eventName, bundle);
    }
}
