/*
 * Lazily creates one shared Singleton using double-checked locking.
 */
package app.util3;

public class Singleton {

    //使用volatile修饰保证多线程下的安全性
    private volatile static Singleton instance;

    public final static Singleton getInstance() {
        if (instance == null) {
            synchronized (Singleton.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new Singleton();
                }
            }
        }
        return instance;
    }
}
