package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

// A registry of all current listeners and of the active ones
public final class ListenerRegistry {

    public static final ListenerRegistry instance =
            new ListenerRegistry();

    // The registry of all listeners
    public final ArrayList<Listener> listeners = new ArrayList<>();

    // The registry of active listeners
    public final ArrayList<Listener> activeListeners =
            new ArrayList<>();

    // Accesses the static instance of the registry
    public static ListenerRegistry getInstance() {
        return instance;
    }

    // Exposes all the current active listeners
    public final Collection<Listener> getActiveListeners() {
        // Read-only view: later adds and removes show through it.
        return Collections.unmodifiableCollection(activeListeners);
    }

    // Exposes all current listeners
    public final Collection<Listener> getListeners() {
        return Collections.unmodifiableCollection(listeners);
    }

    // Adds a new listener to the register
    public final void addListener(Listener listener) {
        // Only registers the listener; it does not count as active and does not start Notifier.
        this.listeners.add(listener);
    }

    // Removes a listener from the register
    public final void removeListener(Listener listener) {
        // Notifier is stopped only when this removal takes the active count from nonzero to zero.
        boolean noneActiveBefore = !this.hasActiveListeners();
        this.listeners.remove(listener);
        // ArrayList.remove drops one occurrence only; a listener added as active twice stays
        // active after one removal.
        this.activeListeners.remove(listener);
        if ((!noneActiveBefore) && (!this.hasActiveListeners()))
            Notifier.getInstance().stop();
    }

    // Adds a listener to the list of active ones
    public final void addActiveListener(Listener listener) {
        // Notifier starts only on the transition from no active listeners to one.
        boolean noneActiveBefore = !this.hasActiveListeners();
        this.activeListeners.add(listener);
        if (noneActiveBefore) Notifier.getInstance().start();
    }

    // Whether any listener is active
    public final boolean hasActiveListeners() {
        return this.activeListeners.size() > 0;
    }
}
