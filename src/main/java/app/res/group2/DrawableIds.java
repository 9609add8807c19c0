package app.res.group2;

/**
 * Resource ID constant.
 */
public final class DrawableIds {

    /**
     * Compile-time constant, so dependent classes inline it; recompile them after changes.
     */
    public static final int resourceId = 0x7F0700B7;
}
