/*
 * Single-constant enum, so every format value equals DEFAULT.
 */
package crypto.info;

/** How keyset info entries are laid out; DEFAULT is the only form. */
public enum EntryFormat {
    DEFAULT
}
