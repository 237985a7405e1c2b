package unnamed;

import com.facebook.applinks.AppLinkData;

public class DeferredLinkHandler implements AppLinkData.CompletionHandler {

    public final DeepLinkLoader activity;

    public DeferredLinkHandler(DeepLinkLoader activity) {
        this.activity = activity;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {


        if(appLinkData == null){
            appLinkData = AppLinkData.createFromActivity(DeepLinkLoader.getActivity(activity));

            if(appLinkData != null){
                appLinkData.getTargetUri();
                DeepLinkLoader.saveDeepLinkFor(activity, appLinkData);
            }
         }else{
            DeepLinkLoader.saveDeepLinkFor(activity, appLinkData);
        }

        DeepLinkLoader.setOffline(activity, true);
    }
}
