package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import classic_game.MainActivity;

/**
 * Listens for clicks on a dialog button and clears any best score for this
 * game.
 */
public class ClearBestScoreListener implements DialogInterface.OnClickListener {
    /**
     * Activity whose best score is cleared.
     */
    public final MainActivity activity;

    /**
     * Listener constructor.
     *
     * @param activity the activity that shows the dialog.
     */
    public ClearBestScoreListener(final MainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // remove the shared preference value
        final SharedPreferences.Editor editor = MainActivity.getPrefs(activity).edit();
        editor.remove(Shape.decodeString(""));
        editor.apply();

        // reload the best score of the activity
        MainActivity.reloadBestScore(activity);
    }
}
