/*
 * Opens the main screen's dialog for clearing the best score when the view it listens on is
 * clicked.
 */
package unnamed;

import android.view.View;

import classic_game.MainActivity;

public class RenewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public RenewClickListener(MainActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        MainActivity.showScoreDialog(activity);
    }
}
