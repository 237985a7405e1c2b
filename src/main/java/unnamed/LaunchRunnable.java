package unnamed;

import android.content.Intent;

import classic_game.MainActivity;

public class LaunchRunnable implements Runnable {
    public final LogoController host;
    public LaunchRunnable(LogoController host) { this.host = host; }
    @Override
    public void run() {
        if (LogoController.isOffline(host) && LogoController.isRetryPending(host) && LogoController.isFirstLaunch(host)) {
            if (LogoController.isConfigReady()) {
                new LogoLauncher().openNextScreen(
                        LogoController.getActivity(host), LogoController.getDeepLinkTarget(host));
            } else {
                // Restart MainActivity on a new task, clearing anything above it.
                Intent i = new Intent(LogoController.getActivity(host), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                LogoController.getActivity(host).startActivity(i);
                LogoController.getActivity(host).finish();
            }
            return;
        }
        host.scheduleNextScreen();
    }
}
