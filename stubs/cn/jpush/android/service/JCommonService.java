// Stand-in for the JPush Android SDK (cn.jpush.android.service, not served): the SDK's common service, which apps
// subclass and declare. Push is not rebuilt: the service does no work and offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
