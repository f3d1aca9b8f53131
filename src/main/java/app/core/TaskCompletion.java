package app.core;

public final class TaskCompletion {
    public Object result;
    public boolean complete;

    public void complete(Object result) {
        this.result = result;
        this.complete = true;
    }
}
