/*
 * Looks up the WebView's support-library glue class by name and asks it for a provider factory,
 * which comes back as a raw reflection InvocationHandler.
 */
package webkit.glue;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public final class ProviderFactoryLoader {
    /** The glue class a support-library-aware WebView ships, and its static factory method. */
    public static final String GLUE_CLASS = "org.chromium.support_lib_glue.SupportLibReflectionUtil";
    public static final String FACTORY_METHOD = "createWebViewProviderFactory";

    private ProviderFactoryLoader() {}

    /**
     * Loads the glue class from the WebView's class loader and calls its factory method. A WebView
     * without the glue throws ClassNotFoundException.
     */
    public static InvocationHandler load()
            throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // With initialize set to false, the class loads without running its static initializers;
        // those run at the first invoke.
        Class<?> glue = Class.forName(GLUE_CLASS, false, WebView.getWebViewClassLoader());
        // The method is invoked with a null receiver, so it must be static and take no arguments;
        // anything it throws arrives wrapped in InvocationTargetException.
        return (InvocationHandler) glue.getDeclaredMethod(FACTORY_METHOD).invoke(null);
    }
}
