/*
 * Holds two consecutive integer resource ID constants as compile-time values.
 */
package app.res.group3;

/**
 * Resource ID constants.
 */
public final class ColorIds {

    public static final int firstResourceId = 0x7F060001;
    public static final int secondResourceId = 0x7F060002;
}
