package app.core;

public final class ProviderChecks {
    /**
     * Fails at once when a provider gives nothing.
     */
    public static Object verify(Object provided) {
        // Any non-null value is returned unchanged.
        if (provided == null) {
            throw new NullPointerException("the provider gave null");
        }
        return provided;
    }
}
