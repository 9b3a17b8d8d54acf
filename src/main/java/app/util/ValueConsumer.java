package app.util;

/** Takes values handed over by DispatchTask 10. */
public interface ValueConsumer {
    void accept(Object value);
}
