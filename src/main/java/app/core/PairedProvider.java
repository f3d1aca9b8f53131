/*
 * Factory that builds a paired resource from the shared singleton, after verifying it, and an
 * instance from the second provider.
 */
package app.core;

public final class PairedProvider implements InstanceFactory {
  public final InstanceProvider first;
  public final InstanceProvider second;

  public PairedProvider(InstanceProvider first, InstanceProvider second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object create() {
    SharedResource shared = SharedResources.instance;
    ProviderChecks.verify(shared);
    // Casts second to ResourceProvider, so a provider of another kind throws ClassCastException.
    return new PairedResource(shared, ((ResourceProvider) second).get());
  }
}
