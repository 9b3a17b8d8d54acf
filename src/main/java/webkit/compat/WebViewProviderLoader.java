/*
 * Sets up the WebView provider factory once, when the class is first initialized. The
 * InvocationHandler from ProviderFactoryLoader is wrapped in a dynamic proxy of the boundary
 * interface, and the proxy is then adapted to WebViewProviderFactory. All later uses share this
 * one providerFactory.
 */
package webkit.compat;

import app.task.WebViewProviderFactoryAdapter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import webkit.glue.ProviderFactoryLoader;

import webkit.reflect.ReflectionProxies;

public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory providerFactory;

    static {
        WebViewProviderFactory factory = null;
        try {
            InvocationHandler webViewProviderFactory = ProviderFactoryLoader.load();
            WebViewProviderFactoryBoundaryInterface boundaryInterface = (WebViewProviderFactoryBoundaryInterface) ReflectionProxies.createProxy(
                    WebViewProviderFactoryBoundaryInterface.class,
                    webViewProviderFactory
            );
            factory = new WebViewProviderFactoryAdapter(boundaryInterface);
        } catch (ClassNotFoundException e) {
            factory = new NoopProviderFactory();
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // p always throws, wrapping the cause, so class initialization fails here instead of
            // leaving providerFactory null.
            com.huawei.hms.framework.common.a_2.p(e);
        }
        providerFactory = factory;
    }
}
