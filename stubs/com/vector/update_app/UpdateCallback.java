// Stand-in for update_app (com.vector.update_app, not served): the app's side of an update check: it reads the server's
// answer into an UpdateAppBean and decides what to do when there is a new version.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);
}
