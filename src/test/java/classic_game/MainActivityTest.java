/*
 * Robolectric tests of the main menu. The level spinner and the music control update GameState and
 * the preferences, and the start button opens the play screen. The renew button clears the stored
 * best only after its dialog is confirmed.
 */
package classic_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.gkl.coin.ricochet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.GameState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theMenuSetsLevelAndMusicAndStartsTheGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(2, GameState.getLevel());

        ((Spinner) activity.findViewById(R.id.lvl)).setSelection(3);
        // The spinner reports its selection through posted work, so the looper must be idled
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, GameState.getLevel());
        assertEquals(3, prefs.getInt("", 0));

        // One click mutes: the volume becomes 0 and the stored flag becomes false.
        activity.findViewById(R.id.music_eff).performClick();
        assertEquals(0f, GameState.getVolume(), 0f);
        assertFalse(prefs.getBoolean("", true));

        activity.findViewById(R.id.startGame).performClick();
        assertEquals(PlayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renewClearsTheBestOnlyWhenConfirmed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Stores a best of 500 and makes the activity read it again, because the activity loaded
        // the preferences when it was created.
        prefs.edit().putLong("", 500).commit();
        MainActivity.reloadBestScore(activity);

        activity.findViewById(R.id.renew).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling the dialog leaves the best as it was.
        assertEquals(500, MainActivity.getBestScore(activity));

        activity.findViewById(R.id.renew).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The clear takes effect only after main-looper work runs; then the key is gone and the
        // shown best is 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains(""));
        assertEquals(0, MainActivity.getBestScore(activity));
    }
}
