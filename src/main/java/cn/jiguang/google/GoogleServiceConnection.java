/*
 * Passes the IBinder from a successful service bind through binderQueue, so that a reader can
 * block on the queue until the connection callback has run.
 */
package cn.jiguang.google;

import app.util.AppUtils;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.media.CommonHelpers;

import java.util.concurrent.LinkedBlockingQueue;

public class GoogleServiceConnection implements ServiceConnection {

    public boolean connected;
    /**
     * Holds at most one binder; put blocks the callback thread while an earlier binder is still
     * queued, and an interrupt there is only logged, which drops the new binder.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        try {
            binderQueue.put(service);
        } catch (Throwable e) {
            AppUtils.logError(e, CommonHelpers.newBuilder("service is connect e: "), "GoogleSericeConnection");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
    
}
