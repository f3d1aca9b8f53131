/*
 * Records one Result's success or failure in the owner's tracker. Once the tracker reports that it
 * is complete, it finishes the owner with the tracker's outcome. Both callbacks lock on the owner,
 * so concurrent completions record and check completeness one at a time.
 */
package app.core;

public final class ResultObserver implements CompletionCallback {

    public final UiOwner owner;

    public final Result result;

    public ResultObserver(UiOwner owner, Result result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onFailure(Throwable t) {
        synchronized (this.owner) {
            UiOwner.getTracker(this.owner).addFailure(t, this.result);
            if (UiOwner.getTracker(this.owner).isComplete())
                UiOwner.finish(this.owner, UiOwner.getTracker(this.owner).getOutcome());
        }
    }

    @Override
    public final void onSuccess(Object value) {
        synchronized (this.owner) {
            UiOwner.getTracker(this.owner).addSuccess(value, this.result);
            if (UiOwner.getTracker(this.owner).isComplete())
                UiOwner.finish(this.owner, UiOwner.getTracker(this.owner).getOutcome());
        }
    }
}
