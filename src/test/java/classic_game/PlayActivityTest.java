/*
 * Robolectric tests of the play screen, driven through its renderer with the recording GL from
 * GameTest. On level 1, a game that loses all its lives stops ticking, shows one score dialog,
 * saves the new best and plays its sound, and its OK button closes the screen. The back button
 * pauses the game, shows the pause overlay, and then either resumes or quits.
 */
package classic_game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.gkl.coin.ricochet.R;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BallEvents;
import unnamed.GameRenderer;
import unnamed.GameState;
import unnamed.GameTest;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * Reads the view's private renderer field by reflection, searching the superclasses too.
     */
    private static GameRenderer renderer(PlayActivity activity) throws Exception {
        return (GameRenderer) GameTest.field(activity.findViewById(R.id.surface), "renderer");
    }

    @Test
    public void theEndOfAGameShowsTheScoreOnceAndSavesANewBest() throws Exception {
        // The level is static and must be set before the activity creates the game.
        GameState.setLevel(1);
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        GameRenderer renderer = renderer(activity);
        GL10 gl = GameTest.gl();
        // Lets the ball move without a touch.
        GameState.setWaitingForTouch(false);
        // One hit scores 100, which is above a stored best of 0, so after a frame the best view
        // turns opaque green.
        GameState.addScore(BallEvents.Score.HIT);
        renderer.onDrawFrame(gl);
        assertEquals(0xFF00FF00, ((android.widget.TextView) activity.findViewById(R.id.best)).getCurrentTextColor());
        // Four losses for three lives, so the game is over before the next frame.
        for (int i = 0; i <= 3; i++) GameState.loseLife(BallEvents.Lives.LOSE);

        // Two frames after the end must draw the ball at the same place, because no tick runs once
        // the game is over.
        renderer.onDrawFrame(gl);
        float[] ball = GameTest.drawn.get(1);
        renderer.onDrawFrame(gl);
        assertArrayEquals("no ticks once over", ball, GameTest.drawn.get(1), 0f);

        // A HUD update is posted on every frame, yet only one dialog is shown, because the
        // recorded flag stops later updates.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(end).getMessage().toString().contains("100"));
        // The new best is written to preferences and the new-best sound is played.
        assertEquals(100, PreferenceManager.getDefaultSharedPreferences(activity).getLong("", 0));
        assertTrue(shadowOf(PlayActivity.getSoundPool(activity)).wasResourcePlayed(R.raw.new_best));

        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPausesAndAsksWhetherToQuit() throws Exception {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertFalse(GameState.isPaused());
        // Back pauses at once; the next frame's HUD update then shows the pause overlay.
        activity.onBackPressed();
        assertTrue(GameState.isPaused());
        renderer(activity).onDrawFrame(GameTest.gl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paused).getVisibility());

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button dismisses the dialog, and the dismiss listener clears the pause
        // without closing the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the game goes on", GameState.isPaused());
        assertFalse(activity.isFinishing());

        // A second back press, then the positive button, quits the screen.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
