package app.core;

import android.util.Log;

/** A {@link Logger} implementation delegating to the Android Log utility. */
public class AndroidLogger implements Logger {
  @Override
  public int info(String tag, String msg) {
    // Returns Log's result, the number of bytes written.
    return Log.i(tag, msg);
  }

  @Override
  public int debug(String tag, String msg) {
    return Log.d(tag, msg);
  }
}
