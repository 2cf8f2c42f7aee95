/*
 * Delivers the IBinder received when a service bind succeeds through binderQueue, so that code
 * reading the queue can block until the connection exists.
 */
package cn.jiguang.huawei;

import app.util.AppUtils;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.media.CommonHelpers;

import java.util.concurrent.LinkedBlockingQueue;

public class HuaweiServiceConnection implements ServiceConnection {

    /**
     * Holds one binder at a time; a later put waits for the slot to empty, and an interruption is
     * caught and logged, which drops that binder.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        try {
            binderQueue.put(service);
        } catch (Throwable e) {
            AppUtils.logError(e, CommonHelpers.newBuilder("service is connect e: "), "HuaweiSericeConnection");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
