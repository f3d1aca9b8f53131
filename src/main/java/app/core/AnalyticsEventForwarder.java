/*
 * Receives analytics events and posts each one that has a non-empty app id to the owner's
 * scheduler as an EventRunnable. An event without an app id only produces a warning, and only when
 * the owner has a runtime.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsEventForwarder implements AnalyticsEventListener {
    public final AnalyticsCore owner;

    public AnalyticsEventForwarder(AnalyticsCore analyticsCore) {
        this.owner = analyticsCore;
    }

    @Override
    public final void onEvent(String appId, String eventName, Bundle bundle) {
        // Without an app id the event is only logged, not forwarded
        if (TextUtils.isEmpty(appId)) {
            if (AnalyticsCore.getRuntime(this.owner) != null) {
                AnalyticsCore.getRuntime(this.owner).getLogger().warning().log("AppId not known when logging event", eventName);
            }
        } else {
            this.owner.getScheduler().post(new EventRunnable(this, appId, eventName, bundle));
        }

    }

}
