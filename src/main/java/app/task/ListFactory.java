/*
 * Stores the kind number a list factory was made with, fixed once constructed.
 */
package app.task;

/**
 * A list factory of the kind given at construction; KeysetUtil keeps one of kind 19.
 */
public final class ListFactory {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }
}
