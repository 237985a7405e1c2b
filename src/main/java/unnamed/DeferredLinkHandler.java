/*
 * Completion callback for a deferred app-link fetch that stores any link data it finds on the
 * launch controller.
 */
package unnamed;

import com.facebook.applinks.AppLinkData;

public class DeferredLinkHandler implements AppLinkData.CompletionHandler {

    public final LaunchController controller;

    public DeferredLinkHandler(LaunchController controller) {
        this.controller = controller;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {


        // Without deferred data it falls back to link data on the controller's activity. When that
        // is also null nothing is saved, but the fetch is still flagged done below.
        if(appLinkData == null){
            appLinkData = AppLinkData.createFromActivity(LaunchController.getActivity(controller));

            if(appLinkData != null){
                LaunchController.saveDeepLinkFor(controller, appLinkData);
            }
         }else{
            LaunchController.saveDeepLinkFor(controller, appLinkData);
        }

        LaunchController.setLinkFetchDone(controller, true);
    }
}
