// Stand-in for the Chromium WebView support-library boundary interface of the provider factory:
// the methods the app calls through its proxy.
package org.chromium.support_lib_boundary;

/**
 * Declares only getSupportedFeatures, unlike Chromium's interface.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();
}
