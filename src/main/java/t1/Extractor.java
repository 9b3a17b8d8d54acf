package t1;

/** An extractor: reads one container format out of a stream. */
public interface Extractor {
}
