package t1;

/** Searches an input for the position of a timestamp. */
public interface j_2 {
    /** Looks for timeUs in the input from its current position. */
    i_2 a(p_2 input, long timeUs);

    /** Called when a seek is done, to drop what the search held. */
    void h();
}
