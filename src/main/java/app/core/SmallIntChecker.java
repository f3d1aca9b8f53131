/*
 * Integer check that accepts only the values 0 through 3 and rejects all others.
 */
package app.core;

public final class SmallIntChecker implements IntCheck {
  public static final IntCheck INSTANCE = new SmallIntChecker();

  @Override
  public final boolean isSupported(int value) {
    switch (value) {
      case 0:
      case 1:
      case 2:
      case 3:
        return true;
      default:
        return false;
    }
  }
}
