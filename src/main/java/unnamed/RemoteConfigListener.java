package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigListener implements OnCompleteListener {
    public final LaunchController controller;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigListener(LaunchController controller, FirebaseRemoteConfig remoteConfig) {
        this.controller = controller;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            final boolean ready = remoteConfig.getString(NetworkUtils.xorDecode("")).equals(Shape.decodeString(""));
            LaunchController.setDeepLinkTarget(controller, remoteConfig.getString(NetworkUtils.xorDecode("")));
            final boolean hasDeepLink = !LaunchController.getDeepLinkTarget(controller).equals(Shape.decodeString(""));
            LaunchController.setConfigReady(hasDeepLink && ready);
        }
        LaunchController.setConfigFetchDone(controller, true);
    }
}
