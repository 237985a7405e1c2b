package unnamed;

import com.facebook.applinks.AppLinkData;

public class DeferredLinkHandler implements AppLinkData.CompletionHandler {

    public final LaunchController activity;

    public DeferredLinkHandler(LaunchController activity) {
        this.activity = activity;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {


        if(appLinkData == null){
            appLinkData = AppLinkData.createFromActivity(LaunchController.getActivity(activity));

            if(appLinkData != null){
                LaunchController.saveDeepLinkFor(activity, appLinkData);
            }
         }else{
            LaunchController.saveDeepLinkFor(activity, appLinkData);
        }

        LaunchController.setOffline(activity, true);
    }
}
