package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps its view and stays registered on the view's tree observer until detach().
 */
public abstract class ViewTreeListener {
    public final View view;

    public ViewTreeListener(View view) {
        this.view = view;
        // Registers during construction, before any subclass field initializers have run.
        register(view.getViewTreeObserver());
    }

    public abstract void register(ViewTreeObserver viewTreeObserver);

    public abstract void unregister(ViewTreeObserver viewTreeObserver);

    public final void detach() {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // A dead observer must not be used; the view may hold a new one after being reattached.
        if (viewTreeObserver.isAlive()) {
            unregister(viewTreeObserver);
        }
    }
}
