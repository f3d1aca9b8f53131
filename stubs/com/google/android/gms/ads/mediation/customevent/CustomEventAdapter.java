// Stand-in for Google Mobile Ads: the mediation custom event adapter, a plain class.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {}
