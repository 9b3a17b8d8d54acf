package n0;

/** A named entry: a is the name and b its value. */
public final class o_2 {
    public final String a;
    public final String b;

    public o_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
