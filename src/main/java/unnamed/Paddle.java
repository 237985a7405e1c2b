package unnamed;

/**
 * Manages the appearance of a paddle in the Breakout game. A paddle is a
 * rectangle that moves horizontally along the bottom of the gamefield. The
 * shape of the rectangle can be adjusted by modifying SIZE.
 */
public class Paddle extends Shape {
    /**
     * Scale applied to the vertices of the paddle.
     */
    private static final float SIZE = 0.10f;

    /**
     * Defines the vertices of the paddle.
     */
    private static final float[] VERTICES = { //
    -1.00f, -0.30f, //
            -1.00f, +0.30f, //
            +1.00f, -0.30f, //
            +1.00f, +0.30f, //
    };

    /**
     * Construct a new paddle scaled by SIZE and centered on the given offsets.
     * 
     * @param color The vertex colors.
     * @param x The x coordinate
     * @param y The y coordinate
     */
    public Paddle(final float[] color, final float x, final float y) {
        super(VERTICES, SIZE, color, x, y);
    }
}
