/*
 * Declares an interface for measuring ads shown in a WebView: support and version checks, creating
 * a session with or without a signals string, attaching and detaching views, and starting and
 * stopping the session. Each method after creation takes the AdSessionHandle that a create method
 * returned. The interface itself enforces no call order.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public interface AdSessionBridge {

    boolean isSupported(Context context);

    String getVersion(Context context);

    AdSessionHandle createSession(
            String accountId,
            WebView webView,
            String omidJsServiceContent,
            String contentUrl,
            String customReferenceData,
            AdCreativeType creativeType,
            AdImpressionType impressionType,
            String oemPartnerName
    );

    /**
     * Takes the same arguments as createSession plus a signals string placed before the creative
     * and impression types.
     */
    AdSessionHandle createSessionWithSignals(
            String accountId,
            WebView webView,
            String omidJsServiceContent,
            String contentUrl,
            String customReferenceData,
            String signals,
            AdCreativeType creativeType,
            AdImpressionType impressionType,
            String oemPartnerName
    );

    void registerAdView(AdSessionHandle adSession, View view);

    void startSession(AdSessionHandle adSession);

    void unregisterAdView(AdSessionHandle adSession, View view);

    void stopSession(AdSessionHandle adSession);
}
