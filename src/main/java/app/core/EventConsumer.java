package app.core;

/**
 * Listens for events from one source; the EventCallback is fixed at construction.
 */
public final class EventConsumer implements Consumer {
    public final EventSource source;
    public final EventCallback handler;

    /**
     * The int argument is accepted but never stored; only source and handler are kept.
     */
    public EventConsumer(EventSource source, EventCallback handler, int ignored) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        // The value is only cast, nothing is done with it
        Event event = (Event) value;
    }
}
