/*
 * Groups a runtime holding the logger, a Handler used as scheduler, and an in-memory list of
 * logged events. logEvent appends each event as an {appId, eventName, bundle} array in call order,
 * and nothing removes entries. Runtime hands out a LogLevels, whose warning() builds a LogChannel
 * at Android's WARN priority that writes lines tagged "Analytics".
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics runtime: its logger, the scheduler that events are posted to, and the event log.
 */
public final class AnalyticsCore {
    public final Runtime runtime;
    public final Handler scheduler;
    public final List<Object[]> eventLog = new ArrayList<>();

    public AnalyticsCore(Runtime runtime, Handler scheduler) {
        this.runtime = runtime;
        this.scheduler = scheduler;
    }

    /**
     * Static accessor; a null core throws NullPointerException.
     */
    public static Runtime getRuntime(AnalyticsCore core) {
        return core.runtime;
    }

    public Handler getScheduler() {
        return scheduler;
    }

    public void logEvent(String appId, String eventName, Bundle bundle) {
        eventLog.add(new Object[] {appId, eventName, bundle});
    }

    public static final class Runtime {
        public final LogLevels logger = new LogLevels();

        public LogLevels getLogger() {
            return logger;
        }
    }

    public static final class LogLevels {
        /**
         * Each call returns a new channel; none is cached.
         */
        public LogChannel warning() {
            return new LogChannel(Log.WARN);
        }
    }

    public static final class LogChannel {
        public final int priority;

        public LogChannel(int priority) {
            this.priority = priority;
        }

        /**
         * log("bad id", 5) prints "bad id: 5" at the channel's priority.
         */
        public void log(String message, Object argument) {
            Log.println(priority, "Analytics", message + ": " + argument);
        }
    }
}
