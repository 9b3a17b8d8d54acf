package h2;

/** Decides whether an ID3 frame is decoded, from the tag version and the four id characters. */
public interface g_2 {
    boolean a(int version, int id0, int id1, int id2, int id3);
}
