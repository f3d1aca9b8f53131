/*
 * Factory that creates a new Session from data read out of the source on each call.
 */
package app.core;

public final class SessionProvider implements ObjectFactory {
  public final SessionSource source;
  
  public SessionProvider(SessionSource source) {
    this.source = source;
  }
  
  @Override
  public final Object create() {
    return new Session(SessionSource.read(this.source), null);
  }
}
