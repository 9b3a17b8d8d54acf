/*
 * Checks the colour lists that ColorTintHelper builds for resource ids under the NormalTheme
 * context. It covers enabled, pressed or checked, and disabled colours, null for an unknown id,
 * and the dependence on the theme. It also checks that a tint filter lands on a mutated drawable
 * and leaves a sibling from the same constant state untouched.
 */
package crypto.registry;

import static org.junit.Assert.*;

import android.R.attr;
import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.ContextThemeWrapper;
import androidx.appcompat.widget.m_2;
import com.ixtatia.app.R;
import graphics.ColorUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorTintTest {
    Context app = RuntimeEnvironment.getApplication();
    Context t = new ContextThemeWrapper(app, R.style.NormalTheme);
    ColorTintHelper h = new ColorTintHelper();
    /**
     * D carries no enabled flag, so it selects the disabled entry of each list.
     */
    static final int[] N = {attr.state_enabled}, D = {}, P = {attr.state_enabled, attr.state_pressed}, C = {attr.state_enabled, attr.state_checked};

    /**
     * 1 is the fallback colour, so a result of 1 means that no entry matched.
     */
    int at(int id, int[] state) {
        return h.getColorStateList(t, id).getColorForState(state, 1);
    }

    @Test
    public void listForEveryId() {
        int[][] lists = {{2131165204, 0xFF8E24AA}, {2131165254, 0xFF546E7A}, {2131165251, 0xFF6D4C41}, {2131165252, 0xFF6D4C41},
                {2131165208, 0xFF757575}, {2131165255, 0xFF00897B}, {2131165187, 0xFF3949AB}, {2131165248, 0xFFF4511E}};
        for (int[] l : lists) {
            assertEquals(l[1], at(l[0], N));
            assertEquals(0x61000000, at(l[0], D));
        }
        // Rows are id, enabled colour, pressed colour (checked for the first id) and disabled
        // colour.
        int[][] made = {{2131165253, 0xFFF1F1F1, 0xFF43A047, 0x61000000}, {2131165192, 0xFFD6D7D7, 0xFFBBBCBC, 0x80D6D7D7},
                {2131165186, 0, 0x1F000000, 0x80D6D7D7}, {2131165191, 0xFF1E88E5, 0xFF1A77C9, 0x80D6D7D7}};
        for (int[] m : made) {
            assertEquals(m[1], at(m[0], N));
            assertEquals(m[2], at(m[0], m[0] == 2131165253 ? C : P));
            assertEquals(m[3], at(m[0], D));
        }
        assertNull(h.getColorStateList(t, 1));
        assertFalse(ColorTintHelper.containsId(1, new int[0]));
        // Under the bare application context the theme supplies nothing, and the checked colour
        // comes out 0.
        assertEquals(0, h.getColorStateList(app, 2131165253).getColorForState(C, 1));
        assertEquals(0xC0AA0054, ColorUtils.compositeColors(0x80FF0000, 0x800000FF));
    }

    @Test
    public void tintFilterOnMutatedDrawable() {
        BitmapDrawable d = new BitmapDrawable(t.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Drawable twin = d.getConstantState().newDrawable();
        ColorTintHelper.applyTintFilter(d, Color.RED, null);
        // assertSame holds because m_2 caches filters by colour and mode; the test expects SRC_IN
        // when the mode passed is null.
        assertSame(m_2.f(Color.RED, PorterDuff.Mode.SRC_IN), d.getColorFilter());
        assertNull(twin.getColorFilter());
    }
}
