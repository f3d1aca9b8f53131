/*
 * Forwards scroll-change callbacks from a view tree observer to a listener held only through a
 * weak reference, so registering does not keep that listener alive. After the listener has been
 * collected, the next scroll event calls detach() instead of forwarding.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakScrollListener extends ViewTreeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WeakReference<ViewTreeObserver.OnScrollChangedListener> listenerRef;

    public WeakScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        super(view);
        this.listenerRef = new WeakReference<>(listener);
    }

    // Registers this listener with the view tree observer
    @Override
    public final void register(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnScrollChangedListener(this);
    }

    // Unregisters this listener from the view tree observer
    @Override
    public final void unregister(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.removeOnScrollChangedListener(this);
    }

    @Override
    public final void onScrollChanged() {
        // The reference is read once into a local, so the null check and the call act on the same
        // object.
        ViewTreeObserver.OnScrollChangedListener listener = listenerRef.get();
        if (listener != null)
            listener.onScrollChanged();
        else
            detach();
    }
}
