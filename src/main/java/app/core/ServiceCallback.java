package app.core;

import android.os.Bundle;

/**
 * Answers one call to the review service and completes its task.
 */
public abstract class ServiceCallback {
    public final ReviewService service;
    public final CallbackLogger logger;
    public final TaskCompletion completion;

    public ServiceCallback(ReviewService service, CallbackLogger logger, TaskCompletion completion) {
        this.service = service;
        this.logger = logger;
        this.completion = completion;
    }

    public void onResponse(Bundle response) {
        // Logs only the response's key names. Completing the task is left to subclasses.
        logger.info("onResponse(" + response.keySet() + ")");
    }
}
