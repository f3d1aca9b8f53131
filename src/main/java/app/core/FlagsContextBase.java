/*
 * Declares abstract accessors for a Context and its HermeticFileOverrides.
 */
package app.core;

import android.content.Context;

public abstract class FlagsContextBase {
    public abstract Context context();

    public abstract HermeticFileOverrides fileOverrides();
}
