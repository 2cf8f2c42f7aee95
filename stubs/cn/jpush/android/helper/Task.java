// Stand-in for the JPush Android SDK (cn.jpush.android.helper, not served): a piece of background work for CoreHelper.execute.
package cn.jpush.android.helper;

public abstract class Task implements Runnable {
}
