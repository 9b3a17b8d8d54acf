/*
 * ColorTintHelper keeps six untyped fields, and what they hold depends on which constructor filled
 * them: int arrays of drawable resource ids, a timeline with media period ids, codec setup values,
 * or key parameters with a computed id. The static helpers use no instance state. They scan an id
 * array, build tint lists from a base color, choose the media period id that fits the player's
 * current position, and put a PorterDuff filter on a drawable. populate and putIfMatch need the
 * timeline form and rebuild the period-to-timeline map in tintIdsC. getColorStateList needs the
 * int-array form from the no-argument constructor.
 */
package crypto.registry;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.appcompat.widget.f0_2;

import app.seek.TsSeeker;

import app.media.Period;
import app.media.Timeline;
import app.player.ExoPlayerImpl;
import app.source.MediaPeriodId;
import app.util.Util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import graphics.ColorUtils;

import java.util.Objects;

import media.codec.CryptoInfo;
import media.codec.VideoCodecInfo;

import media.common.PlaybackControl;

public final class ColorTintHelper {
    /**
     * These fields are cast at each use, so their runtime types must match the constructor that
     * set them; an ImmutableList cast on the int-array form throws ClassCastException.
     */
    public final Object tintIdsA;
    public Object tintIdsB;
    public Object tintIdsC;
    public Object tintIdsD;
    public Object tintIdsE;
    public Object tintIdsF;

    /**
     * Returns on the first equal entry, so duplicate ids cost nothing. An empty array gives false;
     * for example, 7 in {3, 7} is true and 7 in {} is false.
     */
    public static boolean containsId(int id, int[] ids) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * RAW output prefix keys must come without an id, and every other prefix type must come with
     * one. On a mismatch the code calls a_2.w with the reason and then returns null instead of
     * building the object.
     */
    public static ColorTintHelper create(
            String str, ByteString value, KeyTemplate keyTemplate, OutputPrefixType outputPrefixType, Integer num) {
        if (outputPrefixType == OutputPrefixType.RAW) {
            if (num != null) {
                com.huawei.hms.framework.common.a_2.w("Keys with output prefix type raw should not have an id requirement.");
                return null;
            }
        } else if (num == null) {
            com.huawei.hms.framework.common.a_2.w("Keys with output prefix type different from raw should have an id requirement.");
            return null;
        }
        return new ColorTintHelper(str, value, keyTemplate, outputPrefixType, num);
    }

    /**
     * ColorStateList checks state specs in array order and takes the first match, so the order of
     * the four entries decides which color wins. Entries 1 and 2 both lay the highlight attribute
     * color over baseColor, entry 0 uses the value from f0_2.a, and entry 3 keeps baseColor
     * unchanged.
     */
    public static ColorStateList createColorStateList(Context context, int baseColor) {

        int[] colors = new int[4];
        int[][] states = new int[4][];
        int highlightColor = f0_2.b(context, 2130903130);
        int disabledColor = f0_2.a(context, 2130903128);
        states[0] = f0_2.b;
        colors[0] = disabledColor;
        states[1] = f0_2.d;
        colors[1] = ColorUtils.compositeColors(highlightColor, baseColor);
        states[2] = f0_2.c;
        colors[2] = ColorUtils.compositeColors(highlightColor, baseColor);
        states[3] = f0_2.f;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * The period argument is scratch storage that timeline.getPeriod fills. The first list entry
     * matching the player's current period, ad state and upcoming ad group is returned. A
     * non-empty list with no match gives null, and mediaPeriodId is tried only when the list is
     * empty.
     */
    public static MediaPeriodId getMatchingPeriod(PlaybackControl playbackControl, ImmutableList immutableList, MediaPeriodId mediaPeriodId, Period period) {

        ExoPlayerImpl player = (ExoPlayerImpl) playbackControl;
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();

        // An empty timeline leaves the uid null, and isMatchingPeriod then rejects every id
        // because equals(null) is false.
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        // The content position is made relative to the period start before the ad group lookup.
        // For example, 5,000,000 µs of content in a period that begins 1,000,000 µs into the
        // window is looked up at 4,000,000. The value is -1 during an ad or on an empty timeline.
        int nextAdGroupIndex = (player.isPlayingAd() || timeline.isEmpty()) ? -1 : (timeline.getPeriod(periodIndex, period, false).getAdGroupIndexAfter(Util.msToUs(player.getContentPosition()) - period.positionInWindowUs));
        for (int index = 0; index < immutableList.size(); index++) {
            MediaPeriodId candidate = (MediaPeriodId) immutableList.get(index);
            if (isMatchingPeriod(candidate, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                return candidate;
            }
        }
        // This fallback order lets a caller pass a list that takes precedence over the single id.
        if (!immutableList.isEmpty()) {
            return null;
        }
        if (mediaPeriodId == null || !isMatchingPeriod(mediaPeriodId, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return null;
        }
        return mediaPeriodId;
    }

    /**
     * The period uid must match first. During an ad, the id's ad group and ad index must equal the
     * player's. During content, the id must be a non-ad id (adGroupIndex -1) whose
     * nextAdGroupIndex equals the computed one. For example, uid U with group 2 and index 0
     * matches while ad 0 of group 2 plays in U.
     */
    public static boolean isMatchingPeriod(
            MediaPeriodId mediaPeriodId,
            Object obj,
            boolean isAd,
            int adGroupIndex,
            int adIndexInAdGroup,
            int nextAdGroupIndex) {

        Object periodUid = mediaPeriodId.periodUid;
        int periodAdGroupIndex = mediaPeriodId.adGroupIndex;
        if (!periodUid.equals(obj)) {
            return false;
        }
        return (isAd && periodAdGroupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup)
                || (!isAd && periodAdGroupIndex == -1 && mediaPeriodId.nextAdGroupIndex == nextAdGroupIndex);
    }

    /**
     * mutate() gives the drawable its own state, so the filter does not spread to other drawables
     * that share its constant state. A null mode falls back to d_2.b.
     */
    public static void applyTintFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        if (androidx.appcompat.widget.i_2.a(drawable)) {
            drawable = drawable.mutate();
        }
        if (mode == null) {
            mode = androidx.appcompat.widget.d_2.b;
        }
        PorterDuff.Mode defaultMode = androidx.appcompat.widget.d_2.b;
        PorterDuffColorFilter filter;
        // Holding the d_2 class lock orders this lookup with any other code that locks on that
        // class.
        synchronized (androidx.appcompat.widget.d_2.class) {
            filter = androidx.appcompat.widget.m_2.f(color, mode);
        }
        drawable.setColorFilter(filter);
    }

    /**
     * Builds a new period-to-timeline map and replaces tintIdsC only at the end, because
     * putIfMatch reads the previous map while the new one is built. With an empty list, tintIdsE,
     * then tintIdsF, then tintIdsD are added, and the Objects.equals checks stop any id from being
     * added twice. Otherwise each list entry is added, plus tintIdsD when the list lacks it.
     */
    public void populate(Timeline timeline) {
        TsSeeker tsSeeker = new TsSeeker(4, 2);
        if (((ImmutableList) this.tintIdsB).isEmpty()) {
            putIfMatch(tsSeeker, (MediaPeriodId) this.tintIdsE, timeline);
            if (!Objects.equals((MediaPeriodId) this.tintIdsF, (MediaPeriodId) this.tintIdsE)) {
                putIfMatch(tsSeeker, (MediaPeriodId) this.tintIdsF, timeline);
            }
            if (!Objects.equals((MediaPeriodId) this.tintIdsD, (MediaPeriodId) this.tintIdsE)
                    && !Objects.equals((MediaPeriodId) this.tintIdsD, (MediaPeriodId) this.tintIdsF)) {
                putIfMatch(tsSeeker, (MediaPeriodId) this.tintIdsD, timeline);
            }
        } else {
            for (int index = 0; index < ((ImmutableList) this.tintIdsB).size(); index++) {
                putIfMatch(tsSeeker, (MediaPeriodId) ((ImmutableList) this.tintIdsB).get(index), timeline);
            }
            if (!((ImmutableList) this.tintIdsB).contains((MediaPeriodId) this.tintIdsD)) {
                putIfMatch(tsSeeker, (MediaPeriodId) this.tintIdsD, timeline);
            }
        }
        this.tintIdsC = tsSeeker.buildMap(true);
    }

    /**
     * Null ids are skipped. An id whose period is still in the given timeline is paired with that
     * timeline. Otherwise it keeps the timeline it had in the previous map, and an id found in
     * neither is dropped. The timeline constructor sets tintIdsC to an empty map, so this lookup
     * works on the first run.
     */
    public void putIfMatch(
            TsSeeker tsSeeker, MediaPeriodId mediaPeriodId, Timeline timeline) {
        if (mediaPeriodId == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
            tsSeeker.put(mediaPeriodId, timeline);
            return;
        }
        Timeline timeline2 = (Timeline) ((java.util.Map) this.tintIdsC).get(mediaPeriodId);
        if (timeline2 != null) {
            tsSeeker.put(mediaPeriodId, timeline2);
        }
    }

    /**
     * Maps a drawable resource id to its tint list. A few ids resolve straight to color resources,
     * some are built from theme attributes, and the rest are found through the int arrays in
     * tintIdsB, tintIdsE and tintIdsF. Checks run in order and the first hit wins, and an unknown
     * id gives null.
     */
    public ColorStateList getColorStateList(Context context, int resId) {

        if (resId == 2131165204) {
            return context.getColorStateList(2131034132);

        } else if (resId == 2131165254) {
            return context.getColorStateList(2131034135);

        } else if (resId == 2131165253) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeColors = f0_2.c(context, 2130903135);
            // A missing or stateless theme list has no per-state colors to copy, so each single
            // color is read from its attribute instead. The middle entry is the same in both
            // branches.
            if (themeColors == null || !themeColors.isStateful()) {
                states[0] = f0_2.b;
                colors[0] = f0_2.a(context, 2130903135);
                states[1] = f0_2.e;
                colors[1] = f0_2.b(context, 2130903129);
                states[2] = f0_2.f;
                colors[2] = f0_2.b(context, 2130903135);
            } else {
                states[0] = f0_2.b;
                colors[0] = themeColors.getColorForState(states[0], 0);
                states[1] = f0_2.e;
                colors[1] = f0_2.b(context, 2130903129);
                states[2] = f0_2.f;
                colors[2] = themeColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);

        } else if (resId == 2131165192) {
            return createColorStateList(context, f0_2.b(context, 2130903128));

        } else if (resId == 2131165186) {
            return createColorStateList(context, 0);

        } else if (resId == 2131165191) {
            return createColorStateList(context, f0_2.b(context, 2130903126));

        } else {
            if (resId == 2131165251 || resId == 2131165252) {
                return context.getColorStateList(2131034134);

            } else if (containsId(resId, (int[]) this.tintIdsB)) {

                return f0_2.c(context, 2130903131);
            } else if (containsId(resId, (int[]) this.tintIdsE)) {
                return context.getColorStateList(2131034131);

            } else if (containsId(resId, (int[]) this.tintIdsF)) {
                return context.getColorStateList(2131034130);

            } else if (resId == 2131165248) {
                return context.getColorStateList(2131034133);

            } else {
                return null;
            }
        }
    }

    /**
     * Starts with an empty list and an empty map so populate can run right away. tintIdsD,
     * tintIdsE and tintIdsF stay null, and putIfMatch skips nulls.
     */
    public ColorTintHelper(Timeline timeline) {
        this.tintIdsA = timeline;
        this.tintIdsB = ImmutableList.of();
        this.tintIdsC = ImmutableMap.of();
    }

    /**
     * Stores the codec, format, surface and crypto values in order in the six fields.
     */
    public ColorTintHelper(VideoCodecInfo videoCodecInfo, MediaFormat mediaFormat, androidx.media3.common.b_2 format, Surface surface, MediaCrypto mediaCrypto, CryptoInfo cryptoInfo) {
        this.tintIdsA = videoCodecInfo;
        this.tintIdsB = mediaFormat;
        this.tintIdsC = format;
        this.tintIdsD = surface;
        this.tintIdsE = mediaCrypto;
        this.tintIdsF = cryptoInfo;
    }

    /**
     * tintIdsB holds the id that KeyIdComputer derives from str. create is the entry point that
     * checks the prefix-type and id pairing before calling this.
     */
    public ColorTintHelper(
            String str, ByteString value, KeyTemplate keyTemplate, OutputPrefixType outputPrefixType, Integer num) {
        this.tintIdsA = str;
        this.tintIdsB = KeyIdComputer.compute(str);
        this.tintIdsC = value;
        this.tintIdsD = keyTemplate;
        this.tintIdsE = outputPrefixType;
        this.tintIdsF = num;
    }

    /**
     * Fills the six fields with resource id arrays; getColorStateList looks ids up in tintIdsB,
     * tintIdsE and tintIdsF.
     */
    public ColorTintHelper() {
        this.tintIdsA = new int[]{2131165267, 2131165265, 2131165184};
        this.tintIdsB = new int[]{2131165208, 2131165249, 2131165215, 2131165210, 2131165211, 2131165214, 2131165213};
        this.tintIdsC = new int[]{2131165264, 2131165266, 2131165201, 2131165257, 2131165258, 2131165260, 2131165262, 2131165259, 2131165261, 2131165263};
        this.tintIdsD = new int[]{2131165239, 2131165199, 2131165238};
        this.tintIdsE = new int[]{2131165255, 2131165268};
        this.tintIdsF = new int[]{2131165187, 2131165193, 2131165188, 2131165194};
    }
}
