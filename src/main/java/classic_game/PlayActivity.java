/*
 * Hosts the game's GL surface and its HUD views, loads the stored best score and a sound for a new
 * best, and hands its fields to the renderer, the HUD updater and the listener classes through
 * static accessors. The pause flag lives in GameState, which is static: onCreate clears it, the
 * back dialog sets it, and dismissing that dialog clears it again. The surface's resume and pause
 * follow the activity's. A game's end reaches the activity through onScoreUpdated, which shows a
 * dialog whose only button closes the screen.
 */
package classic_game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.gkl.coin.ricochet.R;

import java.util.HashMap;

import classic_game.game.GameSurfaceView;
import unnamed.FinishOnClickListener;
import unnamed.GameState;
import unnamed.NetworkUtils;
import unnamed.QuitClickListener;
import unnamed.XorDecoder;

/**
 * The game screen: the game's surface and its HUD.
 */
public class PlayActivity extends Activity {
    private GameSurfaceView surface;
    private View pauseOverlay;
    private TextView scoreText;
    private TextView multiplierText;
    private TextView bestView;
    private TextView livesText;
    private SharedPreferences.Editor prefsEditor;
    private SoundPool soundPool;
    /**
     * Maps a key to the SoundPool id of the new-best sound; it is filled once in onCreate and read
     * by others through getSoundIds.
     */
    private final HashMap soundIds = new HashMap();
    private long bestScore;
    /**
     * Whether the current score beat the stored best; it is written and read only through
     * setNewBest and isNewBest.
     */
    private boolean newBest;
    /**
     * Volatile because GameRenderer reads it on the GL thread in onDrawFrame while it can be set
     * from another thread; once it is true, no more HUD updates are posted, so the end of a game
     * is handled once.
     */
    private volatile boolean scoreRecorded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GameState outlives activities, so the flag is cleared before the renderer draws its
        // first frame.
        GameState.setPaused(false);
        setContentView(R.layout.activity_play);
        surface = findViewById(R.id.surface);
        pauseOverlay = findViewById(R.id.paused);
        scoreText = findViewById(R.id.score);
        multiplierText = findViewById(R.id.multiplier);
        bestView = findViewById(R.id.best);
        livesText = findViewById(R.id.lives);

        // The editor is kept for later writes through getPrefsEditor; with nothing stored, the
        // best starts at 0.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        prefsEditor = prefs.edit();
        bestScore = prefs.getLong(XorDecoder.xorDecode(""), 0);

        // A pool of one stream; load returns an id at once while the sound itself loads in the
        // background.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds.put(NetworkUtils.xorDecode(""), soundPool.load(this, R.raw.new_best, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        surface.onResume();
    }

    @Override
    protected void onPause() {
        // The GL view is paused before the superclass runs, the reverse of the order used in
        // onResume.
        surface.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Pauses the game and asks whether to quit it; not quitting lets it go on.
     */
    @Override
    public void onBackPressed() {
        // The dismiss listener runs after either button and after a cancel, so the game stays
        // paused only while the dialog is open.
        GameState.setPaused(true);
        new AlertDialog.Builder(this)
                .setMessage(R.string.quit_question)
                .setPositiveButton(R.string.positive, new QuitClickListener(this))
                .setNegativeButton(R.string.negative, null)
                .setOnDismissListener(dialog -> GameState.setPaused(false))
                .show();
    }

    /**
     * The dialog cannot be cancelled, so its OK button, which closes the activity, is the only way
     * out.
     */
    private void showScore(long score, boolean isNewBest) {
        String message = getString(R.string.your_score) + score;
        if (isNewBest) message += "\n" + getString(R.string.new_best);
        new AlertDialog.Builder(this)
                .setTitle(R.string.game_over)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new FinishOnClickListener(this))
                .show();
    }

    // Static accessors used by the HUD updater, the renderer and the listener classes.
    public static View getPauseOverlay(PlayActivity pa) {
        return pa.pauseOverlay;
    }

    public static TextView getScoreText(PlayActivity pa) {
        return pa.scoreText;
    }

    public static TextView getMultiplierText(PlayActivity pa) {
        return pa.multiplierText;
    }

    public static TextView getBestView(PlayActivity pa) {
        return pa.bestView;
    }

    public static TextView getLivesText(PlayActivity pa) {
        return pa.livesText;
    }

    public static long getBestScore(PlayActivity pa) {
        return pa.bestScore;
    }

    public static long setBestScore(PlayActivity pa, long score) {
        return pa.bestScore = score;
    }

    public static boolean isNewBest(PlayActivity pa) {
        return pa.newBest;
    }

    public static boolean setNewBest(PlayActivity pa, boolean newBest) {
        return pa.newBest = newBest;
    }

    public static SharedPreferences.Editor getPrefsEditor(PlayActivity pa) {
        return pa.prefsEditor;
    }

    public static SoundPool getSoundPool(PlayActivity pa) {
        return pa.soundPool;
    }

    public static HashMap getSoundIds(PlayActivity pa) {
        return pa.soundIds;
    }

    public static boolean isScoreRecorded(PlayActivity pa) {
        return pa.scoreRecorded;
    }

    public static boolean setScoreRecorded(PlayActivity pa, boolean recorded) {
        return pa.scoreRecorded = recorded;
    }

    public static void onScoreUpdated(PlayActivity pa, long score, boolean isNewBest) {
        pa.showScore(score, isNewBest);
    }

    public static void quit(PlayActivity pa) {
        pa.finish();
    }
}
