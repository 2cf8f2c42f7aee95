package com.garretro.hm.hmyouzhu;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.LoginInfoConsumer;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.renvafen.fragmentation.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.util3.UserPrefs;
import backend.Backend;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The base of the job tests: the backend stand-in on loopback with the app pointed at it, server
 * calls made synchronous, the seed user logged in through the app's own login call, the main screen
 * started, screens pushed as their callers push them; a test fails on any error that the app only
 * logged (a printed stack trace, a log with an exception, an undelivered Rx error).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    protected MainActivity main;
    private final List<String> errors = new ArrayList<>();
    private final ByteArrayOutputStream stderr = new ByteArrayOutputStream();
    /** The test's own thread: what other threads (left by earlier tests, libraries' pools) print is not the job's. */
    private Thread testThread;
    private PrintStream oldErr;

    @Before
    public void startBackend() throws Exception {
        // What an earlier test's process left in static fields (a new process starts without it).
        resetStatics();
        testThread = Thread.currentThread();
        // Periodic work an earlier test left running (a countdown) stops with its threads.
        Schedulers.shutdown();
        Schedulers.start();
        int port = Backend.start(0);
        System.setProperty("hm.baseUrl", "http://127.0.0.1:" + port + "/hmAPI/");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setErrorHandler(e -> {
            if (Thread.currentThread() == testThread) {
                errors.add("rx: " + Log.getStackTraceString(e));
            }
        });
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        UserPrefs.getInstance().put("is_first_run", false);
        // The runtime's leak detector reports, whenever the collector runs, descriptors that the
        // image library (Glide 3) opened for empty image addresses in any earlier test: no app log.
        dalvik.system.CloseGuard.setEnabled(false);
        dalvik.system.CloseGuard.setReporter((message, allocationSite) -> { });
        oldErr = System.err;
        System.setErr(new PrintStream(new Tee(oldErr, stderr, testThread), true));
    }

    @After
    public void stopBackend() throws Exception {
        System.setErr(oldErr);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        Backend.stop();
        // Tests that run later in this process start without what this one left.
        resetStatics();
    }

    private static void resetStatics() throws Exception {
        reset(EventBus.class, "defaultInstance");
        reset(UserPrefs.class, "instance", "loginState", "userId", "token");
        reset(app.util3.UserDataHelper.class, "cachedUser");
        reset(app.util3.MarketCache.class, "instance", "cachedAdv");
        // A cart page an earlier test left open (its activity never stops) would turn the cart tab's
        // quantity buttons into that page's.
        reset(com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment.class, "started");
    }

    private static void reset(Class<?> type, String... fields) throws Exception {
        for (String name : fields) {
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, f.getType() == boolean.class ? false : null);
        }
    }

    /** Logs the seed user in through the app's own login call, as the login screen does. */
    protected void login() {
        login(PHONE, PASSWORD);
    }

    protected void login(String phone, String password) {
        ApiClient.getApiService().userLoginV1(phone, password, null, "")
                .doOnNext(LoginInfoConsumer.INSTANCE).blockingFirst();
        assertTrue(UserPrefs.getInstance().isLogin());
    }

    /** Starts the main screen with its five tabs. */
    protected MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Pushes the screen as its callers do (StartBrotherEvent to MainFragment), and returns it open. */
    protected <T extends BaseFragment> T push(T fragment) {
        return push(new StartBrotherEvent(fragment));
    }

    @SuppressWarnings("unchecked")
    protected <T extends BaseFragment> T push(StartBrotherEvent event) {
        EventBus.getDefault().post(event);
        idle();
        noErrors();
        return (T) event.targetFragment;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.tv_toast);
    }

    /** Fails on any error the app only logged since the test began. */
    protected void noErrors() {
        List<String> found = new ArrayList<>(errors);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable != null) {
                found.add(item.tag + ": " + item.msg + "\n" + Log.getStackTraceString(item.throwable));
            }
        }
        boolean leak = false;
        for (String line : stderr.toString().split("\n")) {
            // A resource leak (CloseGuard) is reported by the finalizer at some later GC, in whichever
            // test runs then: it is no error of this test.
            leak = line.contains("never released") || leak && (line.startsWith("\tat ") || line.startsWith("java.lang.Throwable"));
            if (leak) {
                continue;
            }
            if (line.startsWith("\tat ") || line.contains("Exception") || line.contains("Error")) {
                found.add(line);
            }
        }
        if (!found.isEmpty()) {
            fail("the app logged errors:\n" + String.join("\n", found));
        }
    }

    @After
    public void noErrorsAtTheEnd() {
        noErrors();
    }

    /** Copies what the given thread prints to System.err into a buffer, so printed stack traces can be read. */
    private static final class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;
        private final Thread thread;

        Tee(OutputStream a, OutputStream b, Thread thread) {
            this.a = a;
            this.b = b;
            this.thread = thread;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            if (Thread.currentThread() == thread) {
                b.write(c);
            }
        }

        @Override
        public void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            if (Thread.currentThread() == thread) {
                b.write(buf, off, len);
            }
        }
    }
}
