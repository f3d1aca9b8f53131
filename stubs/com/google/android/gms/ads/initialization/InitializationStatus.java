// Stand-in for Google Mobile Ads: the initialization status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
