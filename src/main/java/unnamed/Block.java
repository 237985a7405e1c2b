package unnamed;

/**
 * A block of the grid. A durable block takes one hit more than the others,
 * which break on the first.
 */
public class Block extends Shape {

    public enum Type { PLAIN, DURABLE, POWERUP, BALL }

    /**
     * Scale applied to the vertices: a block is 0.1 wide and 0.05 high.
     */
    private static final float SIZE = 0.1f;

    private static final float[] VERTICES = {
            -0.50f, -0.25f,
            -0.50f, +0.25f,
            +0.50f, -0.25f,
            +0.50f, +0.25f,
    };

    private final Type type;
    private int hitPoints;

    public Block(final float[] colors, final float x, final float y, final Type type) {
        super(VERTICES, SIZE, colors, x, y);
        this.type = type;
        this.hitPoints = type == Type.DURABLE ? 1 : 0;
    }

    public Type getType() {
        return type;
    }

    public int getHitPoints() {
        return hitPoints;
    }

    public void hit() {
        hitPoints--;
    }
}
