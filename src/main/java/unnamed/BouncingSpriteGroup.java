/*
 * Runs a burst of red BouncingSprites that all spawn at one point. It updates and draws only the
 * sprites still moving, and marks itself finished once an update finds none of them active.
 */
package unnamed;

import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

public class BouncingSpriteGroup {
    private static final String TAG = BouncingSpriteGroup.class.getSimpleName();

    private static final int STATE_ACTIVE = 0;
    private static final int STATE_FINISHED = 1;

    private int state;
    private final BouncingSprite[] sprites;

    public BouncingSpriteGroup(int n, float x, float y) {

        Log.d(TAG, new StringBuilder().append(Shape.decodeString("")).append(x)
                .append(NetworkUtils.xorDecode("")).append(y).toString());
        state = STATE_ACTIVE;
        sprites = new BouncingSprite[n];
        // Every sprite starts at the same x, y and spreads out only through its own random
        // velocity.
        for (int i = 0; i < sprites.length; ++i) {
            sprites[i] = new BouncingSprite(ColorPalette.RED_QUAD, x, y);
        }
    }

    public void draw(GL10 gl) {
        for (BouncingSprite s : sprites) {
            if (s.isActive()) {
                s.draw(gl);
            }
        }
    }

    public boolean isActive() {
        return state == STATE_ACTIVE;
    }

    public void update() {
        if (state != STATE_FINISHED) {
            // A sprite that finishes during this pass still counts as active here, so the group
            // ends one update after its last sprite does. With zero sprites, it ends on the first
            // update.
            boolean finished = true;
            for (BouncingSprite s : sprites) {
                if (s.isActive()) {
                    s.update();
                    finished = false;
                }
            }
            if (finished) {
                state = STATE_FINISHED;
            }
        }
    }
}
