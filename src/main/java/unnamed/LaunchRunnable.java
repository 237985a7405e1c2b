/*
 * Picks where the launch flow goes once the host's link-fetch, config-fetch and first-launch
 * checks all pass. It opens the next screen through LogoLauncher when config is ready, and
 * otherwise starts a fresh MainActivity. Until the checks pass, it defers to
 * host.scheduleNextScreen().
 */
package unnamed;

import android.content.Intent;

import classic_game.MainActivity;

public class LaunchRunnable implements Runnable {
    public final LaunchController host;
    public LaunchRunnable(LaunchController host) { this.host = host; }
    @Override
    public void run() {
        if (LaunchController.isLinkFetchDone(host) && LaunchController.isConfigFetchDone(host) && LaunchController.isFirstLaunch(host)) {
            if (LaunchController.isConfigReady()) {
                new LogoLauncher().openNextScreen(
                        LaunchController.getActivity(host), LaunchController.getDeepLinkTarget(host));
            } else {
                // Restart MainActivity on a new task, clearing anything above it.
                Intent i = new Intent(LaunchController.getActivity(host), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                LaunchController.getActivity(host).startActivity(i);
                LaunchController.getActivity(host).finish();
            }
            // Returning here keeps a completed launch from being scheduled again.
            return;
        }
        host.scheduleNextScreen();
    }
}
