package app.strings;

import java.util.List;

/** Joins the items of a list with a fixed separator between each two. */
public final class LineJoiner {
    public final String separator;

    public LineJoiner(String separator) {
        this.separator = separator;
    }

    public String join(List list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(list.get(i));
        }
        return out.toString();
    }
}
