package resources;

public final class ColorResources {
    /** No resource id: the value a colour lookup starts from before a resource is resolved. */
    public static final int DEFAULT = 0;

    private ColorResources() {}
}
