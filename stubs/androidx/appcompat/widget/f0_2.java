// Stand-in for AppCompat's theme helper (shrunk name f0_2): reads colours from the context's theme
// and holds the view state sets the tint lists use.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public final class f0_2 {
    /** Disabled. */
    public static final int[] b = {-android.R.attr.state_enabled};
    /** Focused. */
    public static final int[] c = {android.R.attr.state_focused};
    /** Pressed. */
    public static final int[] d = {android.R.attr.state_pressed};
    /** Checked. */
    public static final int[] e = {android.R.attr.state_checked};
    /** Any other state. */
    public static final int[] f = new int[0];

    private f0_2() {}

    /**
     * The disabled colour of a theme attribute: the disabled entry of its colour list when it is
     * stateful, otherwise its colour with the alpha scaled by the theme's disabledAlpha.
     */
    public static int a(Context context, int attr) {
        ColorStateList list = c(context, attr);
        if (list != null && list.isStateful()) {
            return list.getColorForState(b, list.getDefaultColor());
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        int color = b(context, attr);
        return (color & 0xFFFFFF) | (Math.round(Color.alpha(color) * value.getFloat()) << 24);
    }

    /** The colour the theme gives attr (a colour list's default colour); 0 when unset. */
    public static int b(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    /** The colour list the theme gives attr; null when unset. */
    public static ColorStateList c(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }
}
