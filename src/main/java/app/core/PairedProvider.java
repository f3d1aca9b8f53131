package app.core;

public final class PairedProvider implements InstanceFactory {
  public final InstanceProvider first;
  public final InstanceProvider second;

  public PairedProvider(InstanceProvider activator1, InstanceProvider activator2) {
    this.first = activator1;
    this.second = activator2;
  }

  @Override
  public final Object create() {
    SharedResource shared = SharedResources.instance;
    ProviderChecks.verify(shared);
    // The cast throws ClassCastException unless second is a ResourceProvider.
    return new PairedResource(shared, ((ResourceProvider) second).get());
  }
}
