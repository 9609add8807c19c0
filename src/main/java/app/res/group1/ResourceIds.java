package app.res.group1;

/**
 * Resource ID constant.
 */
public final class ResourceIds {

    /**
     * Compile-time constant, so code compiled against it inlines the value.
     */
    public static final int resourceId = 0x7F060013;
}
