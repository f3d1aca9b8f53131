package app.core;

public interface Requester {

  /** Returns the type of resource responded by this requester. */
  Class getType();

  void start();

  DataPolicy getPolicy();

  /**
   * The outcome arrives through callback.onSuccess or callback.onFailure.
   */
  void load(LoadPriority priority, Requester.Callback callback);

  void cancel();

  interface Callback {

    void onFailure(Exception exception);

    void onSuccess(Object result);
  }
}
