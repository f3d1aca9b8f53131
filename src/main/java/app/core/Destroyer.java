/*
 * Result callback that calls destroy on a successful result and ignores failures.
 */
package app.core;

public final class Destroyer implements ResultCallback {

  /**
   * The owner argument is not stored or used.
   */
  public Destroyer(ResourceOwner owner) {}

  @Override
  public final void onSuccess(Object obj) {
    ((Destroyable) obj).destroy();
  }

  @Override
  public final void onFailure(Throwable th) {}
}
