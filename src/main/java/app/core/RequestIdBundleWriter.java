/*
 * Writes a request id into an Android Bundle under the key "request_id". It chooses the test id or
 * the default id from a flag that is read on every call.
 */
package app.core;

import android.os.Bundle;

public final class RequestIdBundleWriter implements ParamsWriter {
  public final String defaultRequestId;
  public final String testRequestId;

  public RequestIdBundleWriter(String defaultRequestId, String testRequestId) {
    this.defaultRequestId = defaultRequestId;
    this.testRequestId = testRequestId;
  }

  @Override
  public final void writeRequestId(Object bundleObject) {
    Bundle bundle = (Bundle) bundleObject;
    // Reads the flag at write time, so a change to the flag affects later writes.
    boolean useTestRequestId = ((Boolean) FlagStore.getInstance().getValue(Flags.REQUEST_ID_SWITCH)).booleanValue();
    if (useTestRequestId) {
      bundle.putString("request_id", testRequestId);
      return;
    }
    bundle.putString("request_id", defaultRequestId);
  }
}
