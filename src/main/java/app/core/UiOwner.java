/*
 * Pairs a Tracker sized by the expected result count with the outcome map that finish stores;
 * outcome stays null until then. The test shows ResultObserver reporting each result and finishing
 * once all arrived.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Waits for a set number of results, then finishes with all of them.
 */
public final class UiOwner {
    public final Tracker tracker;
    public Map<Result, Object> outcome;

    public UiOwner(int expectedResults) {
        this.tracker = new Tracker(expectedResults);
    }

    public static Tracker getTracker(UiOwner owner) {
        return owner.tracker;
    }

    public static void finish(UiOwner owner, Map<Result, Object> outcome) {
        owner.outcome = outcome;
    }

    /**
     * Each result's value, or the failure that took its place.
     */
    public static final class Tracker {
        public final int expected;
        /**
         * LinkedHashMap keeps arrival order; a Result reported twice replaces its entry and counts
         * once.
         */
        public final Map<Result, Object> outcomes = new LinkedHashMap<>();

        public Tracker(int expected) {
            this.expected = expected;
        }

        public void addSuccess(Object value, Result result) {
            outcomes.put(result, value);
        }

        public void addFailure(Throwable failure, Result result) {
            outcomes.put(result, failure);
        }

        public boolean isComplete() {
            // Compares with at least: with expected 2, the second distinct result completes it;
            // with expected 0 it is complete at once.
            return outcomes.size() >= expected;
        }

        public Map<Result, Object> getOutcome() {
            return outcomes;
        }
    }
}
