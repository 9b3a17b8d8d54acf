package app.strings;

import com.google.common.base.Joiner;

import java.util.List;

/** Joins the items of a list with a fixed separator between each two. */
public final class LineJoiner {
    public final String separator;

    public LineJoiner(String separator) {
        this.separator = separator;
    }

    public String join(List list) {
        return Joiner.on(separator).join(list);
    }
}
