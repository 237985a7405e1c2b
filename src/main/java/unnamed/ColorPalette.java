/*
 * Holds the colors used for drawing. Each *_QUAD array has 16 floats, one RGBA set for each of the
 * four corners of a quad such as BouncingSprite's square.
 */
package unnamed;

/**
 * Shared RGB float arrays and, for each, an RGBA array repeating the color
 * with full alpha for four vertices.
 */
public final class ColorPalette {
    public static final float[] GRAY  = {0.5f, 0.5f, 0.5f};
    public static final float[] WHITE = {1, 1, 1};
    public static final float[] RED   = {1, 0, 0};
    public static final float[] GREEN = {0, 1, 0};

    /**
     * The quad values are copied from the RGB arrays when the class loads, so changing an RGB
     * array later does not change its quad.
     */
    public static final float[] WHITE_QUAD = {
            WHITE[0], WHITE[1], WHITE[2], 1,
            WHITE[0], WHITE[1], WHITE[2], 1,
            WHITE[0], WHITE[1], WHITE[2], 1,
            WHITE[0], WHITE[1], WHITE[2], 1
    };
    public static final float[] GRAY_QUAD = {
            GRAY[0], GRAY[1], GRAY[2], 1,
            GRAY[0], GRAY[1], GRAY[2], 1,
            GRAY[0], GRAY[1], GRAY[2], 1,
            GRAY[0], GRAY[1], GRAY[2], 1
    };
    public static final float[] RED_QUAD = {
            RED[0], RED[1], RED[2], 1,
            RED[0], RED[1], RED[2], 1,
            RED[0], RED[1], RED[2], 1,
            RED[0], RED[1], RED[2], 1
    };
    public static final float[] GREEN_QUAD = {
            GREEN[0], GREEN[1], GREEN[2], 1,
            GREEN[0], GREEN[1], GREEN[2], 1,
            GREEN[0], GREEN[1], GREEN[2], 1,
            GREEN[0], GREEN[1], GREEN[2], 1
    };

    public static final float COLOR_SCALE = 254f;
}
