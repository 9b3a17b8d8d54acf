/*
 * Splits the input at each occurrence of the separator text and hands out the parts one by one,
 * each trimmed by the matcher; offset walks forward through the text and becomes -1 after the last
 * part, which ends hasNext.
 */
package a4;

import app.seek.TsSeeker;
import app.task.Holder;

import com.google.common.base.CharMatcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Gives the parts of input between the separators that the holder's value holds, each trimmed by
 * the splitter's matcher (state) and at most count of them, the last taking the rest. The
 * splitter made by TsSeeker(Holder) trims nothing and has no limit.
 */
public final class SplittingIterator implements Iterator<String> {
    private final String separator;
    private final CharMatcher trimmer;
    private final CharSequence input;
    private int limit;
    // Where the next part starts, or -1 once the last part was given.
    private int offset;

    public SplittingIterator(Holder holder, TsSeeker splitter, CharSequence input) {
        this.separator = holder.value.toString();
        this.trimmer = (CharMatcher) splitter.state;
        this.limit = splitter.count;
        this.input = input;
    }

    @Override
    public boolean hasNext() {
        return offset != -1;
    }

    @Override
    public String next() {
        if (offset == -1) {
            throw new NoSuchElementException();
        }
        String text = input.toString();
        // limit is decremented before each part, so with 2 the second call skips the search and
        // takes the rest: "a, b,c" on "," gives "a", then " b,c" before trimming. A starting limit
        // of 0 or less only goes further negative, so every separator splits.
        int end = --limit == 0 ? -1 : text.indexOf(separator, offset);
        String part;
        if (end == -1) {
            part = text.substring(offset);
            offset = -1;
        } else {
            part = text.substring(offset, end);
            offset = end + separator.length();
        }
        return trimmer.trimFrom(part);
    }
}
