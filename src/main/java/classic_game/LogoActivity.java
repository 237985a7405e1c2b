package classic_game;

import android.app.Activity;
import android.os.Bundle;

import unnamed.LaunchController;

/**
 * The launcher activity: it starts the launch, which opens the first screen.
 */
public class LogoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LaunchController(this).start();
    }
}
