/*
 * Each accept overwrites value, so only the most recent handed-over value remains.
 */
package app.util;

/** Takes values handed over by DispatchTask 10 and keeps the latest for its reader. */
public class ValueConsumer {
    public Object value;

    public void accept(Object value) {
        this.value = value;
    }
}
