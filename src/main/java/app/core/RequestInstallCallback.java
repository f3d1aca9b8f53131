/*
 * Callback for a review service request. After the base handling it builds a result from the
 * response's confirmation intent and no-op flag, then completes the task with that result.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

public final class RequestInstallCallback extends ServiceCallback {

  public final String requestType;

  public RequestInstallCallback(
      ReviewService service,
      TaskCompletion completion,
      String requestType) {
    super(service,
          new CallbackLogger("OnRequestInstallCallback"),
          completion);
    this.requestType = requestType;
  }

  @Override
  public final void onResponse(Bundle response) {
    // The base handling runs before the response is read.
    super.onResponse(response);
    PendingIntent pendingIntent = (PendingIntent) response.get("confirmation_intent");
    // getBoolean returns false when the key is missing.
    boolean isReviewNoOp = response.getBoolean("is_review_no_op");
    // The pending intent may be null if the response lacks "confirmation_intent".
    completion.complete(new ReviewResult(pendingIntent, isReviewNoOp));
  }
}
