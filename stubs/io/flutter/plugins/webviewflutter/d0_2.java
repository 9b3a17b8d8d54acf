// Stand-in for the webview_flutter plugin's shrunk state function: apply(state) gives the next state.
package io.flutter.plugins.webviewflutter;

public interface d0_2 {
    Object apply(Object state);
}
