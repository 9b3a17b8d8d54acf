// Stand-in for AppCompat's drawable manager (shrunk name d_2): b is its default tint mode.
package androidx.appcompat.widget;

import android.graphics.PorterDuff;

public final class d_2 {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private d_2() {}
}
