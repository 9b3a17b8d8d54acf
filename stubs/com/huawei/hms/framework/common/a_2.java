// Stand-in for the throw helpers of Huawei's HMS framework SDK, which no registry here serves:
// each one throws at once with the message it is given.
package com.huawei.hms.framework.common;

import java.security.GeneralSecurityException;

public final class a_2 {
    private a_2() {}

    public static void w(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void h(String message) {
        throw new IllegalStateException(message);
    }

    public static void r(Object subject, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + subject);
    }

    public static void u() {
        throw new IllegalArgumentException();
    }

    public static void p(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
