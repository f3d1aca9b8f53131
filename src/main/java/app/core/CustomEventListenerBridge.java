/*
 * Pairs a CustomEventAdapter with a MediationListener as one CustomEventCallback; both are set
 * once in the constructor.
 */
package app.core;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

public final class CustomEventListenerBridge implements CustomEventCallback {

    public final CustomEventAdapter adapter;

    public final MediationListener listener;

    public CustomEventListenerBridge(CustomEventAdapter adapter, MediationListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

}
