/*
 * Builds dynamic proxies that route every call on one interface to a single InvocationHandler.
 */
package webkit.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ReflectionProxies {
    private ReflectionProxies() {}

    /** A proxy implementing the interface whose every call goes to the handler. */
    public static Object createProxy(Class<?> boundaryInterface, InvocationHandler handler) {
        // Uses the interface's own class loader, so the proxy is defined where that interface is
        // visible.
        return Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class<?>[]{boundaryInterface}, handler);
    }
}
