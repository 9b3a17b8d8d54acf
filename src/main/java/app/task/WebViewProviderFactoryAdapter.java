/*
 * Adapts the boundary interface to the WebViewProviderFactory interface: the adapter holds the
 * boundary given at construction and answers each call by delegating to it, adding no state or
 * checks of its own.
 */
package app.task;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import webkit.compat.WebViewProviderFactory;

/** A provider factory that forwards to the WebView's glue through the boundary interface. */
public final class WebViewProviderFactoryAdapter implements WebViewProviderFactory {
    public final WebViewProviderFactoryBoundaryInterface boundary;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public String[] getWebViewFeatures() {
        return boundary.getSupportedFeatures();
    }
}
