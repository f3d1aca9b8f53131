/*
 * Value object pairing a required Android Context with optional file overrides. Equality, hashing
 * and string form are all derived from these two fields, and equals accepts any FlagsContextBase
 * through its accessors.
 */
package app.core;

import android.content.Context;

public final class FlagsContext extends FlagsContextBase {
  public final Context context;
  public final HermeticFileOverrides fileOverrides;

  public FlagsContext(Context context, HermeticFileOverrides fileOverrides) {
    // Only context is checked; fileOverrides may be null, and equals and hashCode handle that
    // case.
    if (context != null) {
      this.context = context;
      this.fileOverrides = fileOverrides;
    } else {
      throw new NullPointerException("Null context");
    }
  }

  @Override
  public final Context context() {
    return this.context;
  }

  @Override
  public final HermeticFileOverrides fileOverrides() {
    return this.fileOverrides;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Compares through the other object's accessors, so any FlagsContextBase with equal values
    // counts as equal.
    if (other instanceof FlagsContextBase) {
      FlagsContextBase that = (FlagsContextBase) other;
      return this.context.equals(that.context())
          && (this.fileOverrides == null
              ? that.fileOverrides() == null
              : this.fileOverrides.equals(that.fileOverrides()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the two field hashes with the multiplier 1000003; a null fileOverrides contributes
    // 0.
    int hash = this.context.hashCode() ^ 1000003;
    HermeticFileOverrides overrides = this.fileOverrides;
    return hash * 1000003 ^ (overrides == null ? 0 : overrides.hashCode());
  }

  @Override
  public final String toString() {
    // String.valueOf writes a null fileOverrides as "null" rather than throwing.
    String contextAsStr = String.valueOf(this.context);
    String fileOverridesAsStr = String.valueOf(this.fileOverrides);
    return "FlagsContext{context="
        + contextAsStr
        + ", hermeticFileOverrides="
        + fileOverridesAsStr
        + "}";
  }
}
