/*
 * A GLSurfaceView that owns a GameRenderer and turns finger drags into a world-space x target for
 * it. The static accessors expose the view and projection matrices by reference and let outside
 * code set the width and height. onTouchEvent reads these to unproject each move, and until they
 * are set, width and height are zero and both matrices are all zeros. A touch down only clears the
 * waiting-for-touch flag in GameState.
 */
package classic_game.game;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.GameRenderer;
import unnamed.GameState;

/**
 * Surface view used for game canvas
 */
public class GameSurfaceView extends GLSurfaceView {

    private long handleOne;
    private long handleTwo;
    private long handleThree;
    private long handleFour;

    /**
     * Viewport size in pixels used for unprojection; height also flips the touch y axis.
     */
    private int width;
    private int height;

    private static final String TAG = GameSurfaceView.class.getSimpleName();

    /**
     * getViewMatrix and getProjectionMatrix return these same arrays, so whoever fills the
     * returned arrays changes what onTouchEvent unprojects with.
     */
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];

    private final GameRenderer renderer;

    public GameSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Requests 8 bits per RGBA channel, a 16-bit depth buffer and no stencil; GLSurfaceView
        // requires this to come before setRenderer, which throws otherwise.
        super.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        renderer = new GameRenderer(this, context);

        // Starts the GL thread, so renderer callbacks run there while onTouchEvent runs on the UI
        // thread.
        setRenderer(renderer);
    }

    /**
     * Unprojects touch moves from screen space into world space and passes the x coordinate to the renderer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                GameState.setWaitingForTouch(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = motionEvent.getX();
                // Android y grows downward while GL window y grows upward, so a touch at y=100 on
                // an 800-pixel-high view becomes 700.
                float y = height - motionEvent.getY();

                int[] viewport = {0, 0, width, height};
                float[] point = {0, 0, 0, 0};

                // Window depth 0 maps to the near clipping plane, so the point lies on the near
                // plane under the finger; point is left in homogeneous coordinates.
                GLU.gluUnProject(x, y, 0, viewMatrix, 0, projectionMatrix, 0, viewport,
                        0, point, 0);

                // Perspective divide: point (2, 4, -6, 2) becomes (1, 2, -3) and w is reset to 1.
                point[0] = point[0] / point[3];
                point[1] = point[1] / point[3];
                point[2] = point[2] / point[3];
                point[3] = 1;

                // Only the world x reaches the renderer.
                renderer.setTargetX(point[0]);
                break;
        }

        // Returning true for every action keeps this view receiving the rest of the gesture,
        // including the MOVE events after DOWN.
        return true;
    }


    public static float[] getProjectionMatrix(GameSurfaceView gameSurfaceView) {
        return gameSurfaceView.projectionMatrix;
    }

    /**
     * Returns the stored value so the call can be used inline.
     */
    public static int setWidth(GameSurfaceView gameSurfaceView, int width) {
        gameSurfaceView.width = width;
        return width;
    }

    public static float[] getViewMatrix(GameSurfaceView gameSurfaceView) {
        return gameSurfaceView.viewMatrix;
    }

    public static int setHeight(GameSurfaceView gameSurfaceView, int height) {
        gameSurfaceView.height = height;
        return height;
    }

    public static long setHandleFour(GameSurfaceView gameSurfaceView, long handleFour) {
        gameSurfaceView.handleFour = handleFour;
        return handleFour;
    }

    public static long setHandleOne(GameSurfaceView gameSurfaceView, long handleOne) {
        gameSurfaceView.handleOne = handleOne;
        return handleOne;
    }

    public static long getHandleThree(GameSurfaceView gameSurfaceView) {
        return gameSurfaceView.handleThree;
    }

    public static long getHandleTwo(GameSurfaceView gameSurfaceView) {
        return gameSurfaceView.handleTwo;
    }

    public static long setHandleThree(GameSurfaceView gameSurfaceView, long handleThree) {
        gameSurfaceView.handleThree = handleThree;
        return handleThree;
    }

    public static long setHandleTwo(GameSurfaceView gameSurfaceView, long handleTwo) {
        gameSurfaceView.handleTwo = handleTwo;
        return handleTwo;
    }

    public static long getHandleFour(GameSurfaceView gameSurfaceView) {
        return gameSurfaceView.handleFour;
    }

    public static long getHandleOne(GameSurfaceView gameSurfaceView) {
        return gameSurfaceView.handleOne;
    }

    public static String getLogTag() {
        return TAG;
    }
}
