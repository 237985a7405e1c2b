/*
 * Refreshes the play screen's overlay and labels from GameState and the activity's stored best
 * score. When the game is over, it reports the result and saves a new best. The best score is
 * raised before its label is written, so the label shows the new value.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import classic_game.PlayActivity;

import com.gkl.coin.ricochet.R;

public class PlayHudUpdater implements Runnable {
    public final PlayActivity activity;
    public PlayHudUpdater(PlayActivity activity) { this.activity = activity; }
    @Override
    public void run() {
        if (GameState.isPaused()) {
            PlayActivity.getPauseOverlay(activity).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the overlay but keeps its layout space.
            PlayActivity.getPauseOverlay(activity).setVisibility(View.INVISIBLE);
        }

        PlayActivity.getScoreText(activity).setText(
                new StringBuilder()
                        .append(activity.getString(R.string.number))
                        .append(String.format(NetworkUtils.xorDecode(""), GameState.getScore()))
                        .toString());
        PlayActivity.getMultiplierText(activity).setText(
                new StringBuilder()
                        .append(activity.getString(R.string.all_play))
                        .append(GameState.getMultiplier())
                        .append(XorDecoder.xorDecode(""))
                        .toString());

        // Only a strictly higher score counts, so tying the best leaves the flag and color
        // unchanged.
        if (GameState.getScore() > PlayActivity.getBestScore(activity)) {
            PlayActivity.setBestScore(activity, GameState.getScore());
            PlayActivity.setNewBest(activity, true);
            PlayActivity.getBestView(activity).setTextColor(Color.GREEN);
        }
        PlayActivity.getBestView(activity).setText(
                new StringBuilder()
                        .append(activity.getString(R.string.best))
                        .append(String.format(NetworkUtils.xorDecode(""), PlayActivity.getBestScore(activity)))
                        .toString());

        PlayActivity.getLivesText(activity).setText(
                new StringBuilder()
                        .append(activity.getString(R.string.hearts))
                        .append(GameState.getLives())
                        .toString());

        if (GameState.isGameOver()) {
            // The new-best flag may have been set in an earlier run, so a record beaten at any
            // point in the game is reported.
            PlayActivity.onScoreUpdated(activity, GameState.getScore(), PlayActivity.isNewBest(activity));
            if (PlayActivity.isNewBest(activity)) {
                PlayActivity.getPrefsEditor(activity).putLong(XorDecoder.xorDecode(""), PlayActivity.getBestScore(activity));
                // commit writes the preference synchronously.
                PlayActivity.getPrefsEditor(activity).commit();
                // SoundPool.play gets equal left and right volume, priority 0, no loop and normal
                // rate 1.
                PlayActivity.getSoundPool(activity).play((Integer) PlayActivity.getSoundIds(activity).get(NetworkUtils.xorDecode("")),
                        GameState.getVolume(), GameState.getVolume(), 0, 0, 1);
            }
            PlayActivity.setScoreRecorded(activity, true);
        }
    }
}
