// Stand-in for a shrunk AndroidX class that the code uses in two roles: the text helper of one
// TextView (v applies a loaded typeface to it) and the static TS PCR reader x.
package androidx.recyclerview.widget;

import android.graphics.Typeface;
import android.widget.TextView;

public class e_2 {
    /** Text-helper role: the view a loaded typeface goes to. */
    public TextView textView;

    public e_2(TextView textView) {
        this.textView = textView;
    }

    public void v(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    /**
     * TS-reader role: the PCR base (90 kHz) of the 188-byte packet at position when it carries
     * pcrPid and has an adaptation field with the PCR flag; C.TIME_UNSET otherwise.
     */
    public static long x(q0.ParsableByteArray buffer, int position, int pcrPid) {
        byte[] data = buffer.data;
        // Media3's TsUtil.readPcrFromPacket checks neither the 0x47 sync byte nor a full 188
        // bytes, but it rejects packets with the transport-error bit set, which this stub ignores.
        if (position + 188 > buffer.limit || data[position] != 0x47) {
            return -9223372036854775807L;
        }
        int pid = ((data[position + 1] & 0x1F) << 8) | (data[position + 2] & 0xFF);
        if (pid != pcrPid || (data[position + 3] & 0x20) == 0) {
            return -9223372036854775807L;
        }
        // The adaptation field needs its flags byte and the six PCR bytes.
        int adaptationLength = data[position + 4] & 0xFF;
        if (adaptationLength < 7 || (data[position + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        long pcrBase = 0;
        for (int i = 6; i < 10; i++) {
            pcrBase = (pcrBase << 8) | (data[position + i] & 0xFF);
        }
        return (pcrBase << 1) | ((data[position + 10] & 0x80) >> 7);
    }
}
