/*
 * Contract for an outlet that sends hits, events, screens, transactions and items, and can be
 * stopped.
 */
package app.core;

public interface MessageSink {

    void sendHit();

    void sendEvent(String msg);

    void sendScreen(String eventName, String screenName);

    void sendTransaction(String msg);

    void sendItem(String msg);

    void stop();
}
