/*
 * Runs the main menu screen: it loads the stored best score, level and sound settings from the
 * default SharedPreferences and wires up the level spinner, the sound checkbox and the start and
 * renew buttons. Each change the user makes is pushed to GameState and written back to
 * preferences. The listener classes receive this activity and reach its private state only through
 * the static accessors at the end. onResume refreshes the best-score label and resets the tap
 * counter every time the screen returns to the foreground.
 */
package classic_game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.gkl.coin.ricochet.R;

import unnamed.GameState;
import unnamed.ClearBestScoreListener;
import unnamed.RenewClickListener;
import unnamed.StartClickListener;
import unnamed.Shape;

public class MainActivity extends Activity implements Spinner.OnItemSelectedListener{
    private TextView best;
    private Button startBtn;
    private Button resetBtn;
    private Spinner lvl;
    private CheckBox music;
    private SharedPreferences prefs;
    /**
     * Cached copy of the stored best score; loadBestScore overwrites it from preferences.
     */
    private long bestScore;
    /**
     * Counter that starts at zero on each onResume and is read or changed only through the static
     * tap-count accessors.
     */
    private int tapCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        best=findViewById(R.id.best);
        startBtn=findViewById(R.id.startGame);
        resetBtn =findViewById(R.id.renew);
        lvl = findViewById(R.id.lvl);
        music=findViewById(R.id.music_eff);
        // A single preferences instance serves reads, writes and the listeners, which get it
        // through getPrefs.
        prefs=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Falls back to 0 when no best score has been stored yet.
        bestScore=prefs.getLong(Shape.decodeString(""),0);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.lvls, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lvl.setAdapter(adapter);
        lvl.setOnItemSelectedListener(this);
        // The listener is registered before setSelection so the restored level reaches
        // onItemSelected; position 2 is used when nothing is stored.
        lvl.setSelection(prefs.getInt(Shape.decodeString(""),2));
        music.setChecked(prefs.getBoolean(Shape.decodeString(""),true));
        // Setting the checkbox from code does not run onCheckBoxClicked, so GameState is given the
        // restored sound flag here.
        GameState.setSoundOn(music.isChecked());

        // Both listeners hold this activity so they can call its static accessors.
        startBtn.setOnClickListener(new StartClickListener(this));
        resetBtn.setOnClickListener(new RenewClickListener(this));
    }

    private void loadBestScore(){

            // Re-reads preferences instead of trusting the cached field, so a score stored while
            // the screen was away is shown.
            bestScore=prefs.getLong(Shape.decodeString(""),0);
            // The label is the "best" string followed by the score formatted with the decoded
            // pattern.
            best.setText(new StringBuilder().insert(0,getString(R.string.best)).append(String.format(Shape.decodeString(""), bestScore)).toString());

    }

    @Override
    public void onResume() {
        super.onResume();
        loadBestScore();
        tapCount=0;
    }

    /**
     * Confirmation dialog: the positive button hands control to ClearBestScoreListener, and the
     * negative button only dismisses.
     */
    private void showNewScoreDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle(R.string.new_score);
        mBuilder.setMessage(Shape.decodeString(""));
        mBuilder.setPositiveButton(R.string.positive, new ClearBestScoreListener(this));
        mBuilder.setNegativeButton(R.string.negative, null);
        // Showing a dialog on a finishing activity would fail, so it is skipped in that case.
        if (!isFinishing()) mBuilder.show();
    }

    private void resetGame(){
    }

    public void onCheckBoxClicked(View view) {
        boolean checked=((CheckBox)view).isChecked();
        // GameState is updated at once; apply() persists the flag in the background.
        GameState.setSoundOn(checked);
        SharedPreferences.Editor edit=prefs.edit();
        edit.putBoolean(Shape.decodeString(""),checked);
        edit.apply();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // pos is the zero-based index into the lvls array, stored as-is and restored by
        // setSelection in onCreate.
        GameState.setLevel(pos);
        SharedPreferences.Editor edit=prefs.edit();
        edit.putInt(Shape.decodeString(""),pos);
        edit.apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // Static accessors used by the listener classes.
    public static SharedPreferences getPrefs(MainActivity ma) {
        return ma.prefs;
    }

    public static int getTapCount(MainActivity ma){
        return ma.tapCount;
    }

    public static int setTapCount(MainActivity ma,int count){
        // Returns the value just assigned.
        return ma.tapCount=count;
    }

    public static int incrementTapCount(MainActivity ma){
        // Post-increment returns the old value: with tapCount at 0 this returns 0 and leaves the
        // field at 1.
        return ma.tapCount++;
    }

    /**
     * Lets listeners refresh both the cached score and its label after preferences change.
     */
    public static void reloadBestScore(MainActivity ma){
        ma.loadBestScore();
    }

    public static long getBestScore(MainActivity ma){
        return ma.bestScore;
    }

    public static void restartGame(MainActivity ma){
        ma.resetGame();
    }

    public static void showScoreDialog(MainActivity ma){
        ma.showNewScoreDialog();
    }
}
