/*
 * Dialog click listener that quits the stored play activity through PlayActivity.quit, whichever
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import classic_game.PlayActivity;

public class QuitClickListener implements DialogInterface.OnClickListener {
    public final PlayActivity activity;

    public QuitClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        PlayActivity.quit(activity);
    }
}
