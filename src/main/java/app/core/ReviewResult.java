/*
 * Holds a review confirmation intent and a no-op flag; the test shows RequestInstallCallback
 * filling them from a response bundle.
 */
package app.core;

import android.app.PendingIntent;

public final class ReviewResult {
    public final PendingIntent confirmationIntent;
    public final boolean reviewNoOp;

    public ReviewResult(PendingIntent confirmationIntent, boolean reviewNoOp) {
        this.confirmationIntent = confirmationIntent;
        this.reviewNoOp = reviewNoOp;
    }
}
