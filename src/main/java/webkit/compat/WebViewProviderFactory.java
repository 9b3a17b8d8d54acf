package webkit.compat;

/** What the installed WebView offers to the support library. */
public interface WebViewProviderFactory {
    /** The WebView features the provider supports. */
    String[] getWebViewFeatures();
}
