/*
 * A small square that drifts from its spawn point with a random velocity, reversing direction on
 * an axis when its edge reaches GameState's bounds. Each update checks the bounds, flips the
 * velocity if needed, and then moves one step. After STEPS moves, the sprite stops and reports
 * itself inactive.
 */
package unnamed;

public class BouncingSprite extends Shape {
    private static final int STATE_ACTIVE = 0;
    private static final int STATE_FINISHED = 1;

    // Square of half-size 1/4, as x,y pairs.
    private static final float[] VERTICES = {
            -1 / 4f, -1 / 4f,
            -1 / 4f, 1 / 4f,
            1 / 4f, -1 / 4f,
            1 / 4f, 1 / 4f
    };

    private static final int STEPS = 30;
    private static final float STEP = 0.03f;
    /**
     * The largest step length is the square's height, 1/4 - (-1/4) = 0.5, times 3 times STEP 0.03,
     * which gives 0.045.
     */
    private static final float RADIUS = 3 * (VERTICES[3] - VERTICES[1]) * STEP;

    private double dx, dy;
    private int state = STATE_ACTIVE;
    private final int stepCount = STEPS;
    private int stepIndex = 0;

    public BouncingSprite(float[] rgba, float x, float y) {
        super(VERTICES,  STEP, rgba, x, y);

        dx = randomBetween(0, 2 * RADIUS) - RADIUS;
        dy = randomBetween(0, 2 * RADIUS) - RADIUS;

        // The box corners lie outside the circle of radius RADIUS, and scaling by 0.7 pulls even
        // the farthest corner (about 1.41 × RADIUS) back to about 0.99 × RADIUS. For example, dx =
        // dy = 0.04 gives 0.0032 > 0.002025, so each becomes 0.028.
        if (dx*dx + dy*dy > RADIUS*RADIUS) {
            dx *= 0.7;
            dy *= 0.7;
        }

    }

    private static double randomBetween(double a, double b) {
        return a + (b - a) * Math.random();
    }

    private void advance() {
        if (state != STATE_FINISHED) {
            offsetX += dx;
            offsetY += dy;

            ++stepIndex;

            // With stepCount 30, the sprite finishes on its 30th advance, and later calls do
            // nothing.
            if (stepIndex >= stepCount) {
                state = STATE_FINISHED;
            }
        }
    }

    public boolean isActive() {
        return state == STATE_ACTIVE;
    }

    public void update() {
        if (isActive()) {
            // Bounce off the play region edges.
            if (offsetX - getSpanX() / 2 <= GameState.getMinX()
                    || offsetX >= GameState.getMaxX() - getSpanX() / 2) {
                dx *= -1;
            }
            if (offsetY - getSpanY() / 2 <= GameState.getMinY()
                    || offsetY >= GameState.getMaxY() - getSpanY() / 2) {
                dy *= -1;
            }
        }
        advance();
    }
}
