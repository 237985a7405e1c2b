/*
 * A dialog click handler that closes the given PlayActivity whichever button was pressed, since it
 * ignores both dialog and which.
 */
package unnamed;

import android.content.DialogInterface;

import classic_game.PlayActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final PlayActivity activity;
    public FinishOnClickListener(PlayActivity activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
