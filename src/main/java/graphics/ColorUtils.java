/*
 * Alpha-compositing helper working on packed ARGB ints with 0–255 integer arithmetic.
 */
package graphics;

import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {}

    /**
     * Draws foreground over background (source-over): the alphas combine as
     * 1 - (1 - fa)(1 - ba), and each channel is the alpha-weighted mix divided by that alpha.
     */
    public static int compositeColors(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        // With fa 128 over ba 255: 255 − 127·0/255 = 255, so an opaque background stays opaque.
        int alpha = 255 - (255 - fa) * (255 - ba) / 255;
        return Color.argb(alpha,
                channel(Color.red(foreground), fa, Color.red(background), ba, alpha),
                channel(Color.green(foreground), fa, Color.green(background), ba, alpha),
                channel(Color.blue(foreground), fa, Color.blue(background), ba, alpha));
    }

    private static int channel(int fc, int fa, int bc, int ba, int alpha) {
        // Two fully transparent colours give alpha 0; returning 0 here avoids dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // With fa 128 and ba 255, the channel is (fc·128 + bc·127)/255, so fc 255 over bc 0 gives
        // 128.
        return (fc * fa * 255 + bc * ba * (255 - fa)) / (alpha * 255);
    }
}
