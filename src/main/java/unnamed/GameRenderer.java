package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import classic_game.PlayActivity;
import classic_game.game.GameSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the game screen: owns the game, ticks and draws it each frame
 * and keeps the HUD of the PlayActivity up to date.
 */
public class GameRenderer implements GLSurfaceView.Renderer {
    private final GameSurfaceView view;
    private final PlayActivity activity;
    private final BreakoutGame game;
    /** Updates the HUD on the UI thread until the score is recorded, so the end of the game is shown once. */
    private final Runnable hudUpdate;

    public GameRenderer(GameSurfaceView view, Context context) {
        this.view = view;
        this.activity = (PlayActivity) context;
        this.game = new BreakoutGame(context);
        final PlayHudUpdater hud = new PlayHudUpdater(activity);
        this.hudUpdate = () -> {
            if (!PlayActivity.isScoreRecorded(activity)) hud.run();
        };
    }

    /**
     * Hands the x of the finger to the game on the GL thread.
     */
    public void setTargetX(float x) {
        view.queueEvent(new AddAmountTask(this, x));
    }

    public static BreakoutGame getBoard(GameRenderer renderer) {
        return renderer.game;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        GameSurfaceView.setWidth(view, width);
        GameSurfaceView.setHeight(view, height);

        // Orthographic projection of the whole playfield; the touch code unprojects with these.
        float[] projection = GameSurfaceView.getProjectionMatrix(view);
        Matrix.orthoM(projection, 0, GameState.getMinX(), GameState.getMaxX(),
                GameState.getMinY(), GameState.getMaxY(), -1f, 1f);
        Matrix.setIdentityM(GameSurfaceView.getViewMatrix(view), 0);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadMatrixf(projection, 0);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!GameState.isPaused() && !GameState.isWaitingForTouch() && !GameState.isGameOver()) {
            game.tick();
        }
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        game.draw(gl);

        if (!PlayActivity.isScoreRecorded(activity)) {
            activity.runOnUiThread(hudUpdate);
        }
    }
}
