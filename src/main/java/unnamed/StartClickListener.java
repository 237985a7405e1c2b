/*
 * A click handler that starts PlayActivity from MainActivity. No intent flags are set, so the play
 * screen opens on top in the current task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import classic_game.MainActivity;
import classic_game.PlayActivity;

public class StartClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public StartClickListener(MainActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(), PlayActivity.class);
        activity.startActivity(intent);
    }
}
