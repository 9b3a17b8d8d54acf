/*
 * A fallback provider factory that reports no features.
 */
package webkit.compat;

/** The factory used when the WebView has no support-library glue: it supports no features. */
public final class NoopProviderFactory implements WebViewProviderFactory {
    @Override
    public String[] getWebViewFeatures() {
        // Returns a new empty array on every call, never null.
        return new String[0];
    }
}
