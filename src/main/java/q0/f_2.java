package q0;

/** Takes one value (a consumer). */
public interface f_2 {
    void accept(Object obj);
}
