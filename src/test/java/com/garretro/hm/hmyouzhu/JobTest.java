package com.garretro.hm.hmyouzhu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.MineMenuBean;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.LoginInfoConsumer;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.fragmentation.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.net.ApiClient;
import app.util3.UserPrefs;
import backend.Backend;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import util.throttle.BoundedQueue;
import util.throttle.ClickThrottle;

/**
 * The base of the job tests: the backend stand-in on loopback with the app pointed at it, server
 * calls made synchronous, the seed user logged in through the app's own login call, the main screen
 * started, screens pushed as their callers push them; a test fails on any error that the app only
 * logged (a printed stack trace, a log with an exception, an undelivered Rx error). Below, the steps
 * a user takes on any screen: taps, lists and their rows, dialogs and pickers.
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
        // The cart adapter keeps which addresses are expanded and checked across its instances.
        com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapter.expandStates.clear();
        com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapter.checkedStates.clear();
    }

    /** Empties these static fields of the type (false for a flag). */
    protected static void reset(Class<?> type, String... fields) throws Exception {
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

    /** Lets the main looper run what was posted with a delay. */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Forgets earlier taps: the throttle drops a second tap on a view within 1.5 s of wall time. */
    protected static void forgetTaps() throws Exception {
        java.lang.reflect.Field f = ClickThrottle.class.getDeclaredField("recentCalls");
        f.setAccessible(true);
        f.set(null, new BoundedQueue<>(20));
    }

    /** A field of the object, declared by its class or a class above it. */
    protected static Object field(Object o, String name) throws ReflectiveOperationException {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** What the backend stand-in serves at this address (an uploaded file). */
    protected static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    // Screens

    /** The screen the user sees now (the last one pushed). */
    @SuppressWarnings("unchecked")
    protected <T extends BaseFragment> T top() {
        return (T) main.getTopFragment();
    }

    /** The screen the user sees now, which must be of this type. */
    protected <T extends BaseFragment> T top(Class<T> type) {
        BaseFragment f = main.getTopFragment();
        if (!type.isInstance(f)) {
            throw new AssertionError("on top: " + f + ", not a " + type.getSimpleName());
        }
        return type.cast(f);
    }

    /** The main screen's fragment, which holds the five tabs. */
    protected MainFragment tabs() {
        return (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Opens the mine tab and taps its menu entry with this title. */
    protected void tapMineMenu(String title) {
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        RecyclerView menu = tabs().findChildFragment(MineFragment.class).getView().findViewById(R.id.rv_menu);
        List<?> items = ((MultiItemTypeAdapter<?>) menu.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (((MineMenuBean) items.get(i)).getTitle().equals(title)) {
                clickRow(menu, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The city the user picked on the home page, as the city picker posts it. */
    protected static void cityPicked(int areaId, String name) {
        LocationBean city = new LocationBean();
        city.setCityAreaId(areaId);
        city.setCode(String.valueOf(areaId));
        city.setName(name);
        EventBus.getDefault().post(city);
    }

    /** Picks the first of the user's addresses in the address list the screen opened. */
    protected void pickAddress() {
        clickRow(top().getView().findViewById(R.id.rv_my_address), 0);
    }

    /** The popup shown last (XPopup lays it over the window). */
    @SuppressWarnings("unchecked")
    protected <T extends BasePopupView> T popup() {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                return (T) decor.getChildAt(i);
            }
        }
        return null;
    }

    // Views

    /** A tap as the user makes it: only on a shown, enabled view. */
    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        assertTrue("hidden " + id, v.isShown());
        assertTrue("disabled " + id, v.isEnabled());
        v.performClick();
        idle();
    }

    /**
     * Taps the last shown view under root whose text is this (popups are added after the page), or
     * the row that holds it.
     */
    protected static void tap(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && !(v instanceof Checkable) && v.getParent() instanceof View) {
            v = (View) v.getParent();   // a list row takes the click of the text it shows
        }
        v.performClick();
        idle();
    }

    /** The last shown view under root whose text is this, or null. */
    protected static View find(View root, String text) {
        List<View> hits = new ArrayList<>();
        visitAll(root, v -> {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
                hits.add(v);
            }
        });
        return hits.isEmpty() ? null : hits.get(hits.size() - 1);
    }

    /** The view under root whose hint is this text. */
    protected static View findByHint(View root, String hint) {
        List<View> hits = new ArrayList<>();
        visitAll(root, v -> {
            if (v instanceof TextView && ((TextView) v).getHint() != null && hint.equals(((TextView) v).getHint().toString())) {
                hits.add(v);
            }
        });
        return hits.isEmpty() ? null : hits.get(0);
    }

    /** Every view under v and v itself, depth first. */
    protected static void visitAll(View v, Consumer<View> each) {
        each.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visitAll(((ViewGroup) v).getChildAt(i), each);
            }
        }
    }

    /** The views of this type under root, depth first. */
    protected static <T> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        visitAll(root, v -> {
            if (type.isInstance(v)) {
                out.add(type.cast(v));
            }
        });
        return out;
    }

    /** The first list under a view. */
    protected static RecyclerView listIn(View v) {
        List<RecyclerView> lists = views(v, RecyclerView.class);
        return lists.isEmpty() ? null : lists.get(0);
    }

    /** The visible views with this id under root, in drawing order. */
    protected static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The texts of the visible views with this id under root, in drawing order. */
    protected static List<String> allTexts(View root, int id) {
        List<String> out = new ArrayList<>();
        all(root, id).forEach(v -> out.add(((TextView) v).getText().toString()));
        return out;
    }

    /** Every text shown under a view, depth first. */
    protected static List<String> allTexts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(allTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    // Lists

    /** The view of the row at this adapter position, laid out (and scrolled to) as a shown list has it. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        if (list.findViewHolderForAdapterPosition(position) == null) {   // off screen (a strip of wide cards)
            list.scrollToPosition(position);
            layout(list);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** The views of all rows of a list, headers and footers too. */
    protected static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(row(list, i));
        }
        return out;
    }

    /** How many rows the list has. */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** How many rows the list with this id under root has. */
    protected static int count(View root, int listId) {
        return count((RecyclerView) root.findViewById(listId));
    }

    /**
     * The texts of the shown views with these ids in each row, joined by a blank (empty ones left
     * out); a row that shows none of them (a header, a load-more footer) is left out.
     */
    protected static List<String> texts(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            boolean shows = false;
            StringBuilder b = new StringBuilder();
            for (int id : ids) {
                View v = row.findViewById(id);
                if (v instanceof TextView && shownIn(row, v)) {
                    shows = true;
                    CharSequence t = ((TextView) v).getText();
                    if (t.length() > 0) {
                        b.append(b.length() == 0 ? "" : " ").append(t);
                    }
                }
            }
            if (shows) {
                out.add(b.toString());
            }
        }
        return out;
    }

    /** The text of the view with this id in each of these rows. */
    protected static List<String> column(List<View> rows, int id) {
        List<String> out = new ArrayList<>();
        for (View r : rows) {
            out.add(text(r, id));
        }
        return out;
    }

    /** The first row whose view with this id shows this text. */
    protected static View rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < count(list); i++) {
            View v = row(list, i).findViewById(id);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /** Pulls the list down as a user does, so its refresh listener reloads it. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        try {
            ((SwipeRefreshLayout.OnRefreshListener) field(layout, "mListener")).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static boolean shownIn(View row, View v) {
        for (View at = v; at != row; at = (View) at.getParent()) {
            if (at.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static void layout(RecyclerView list) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, width, Math.max(list.getMeasuredHeight(), 4000));
    }

    // Dialogs and pickers

    /** The content of the dialog shown last. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** Confirms the question the dialog shown last asks. */
    protected static void confirm() {
        click(dialog(), R.id.btn_dialog_positive);
    }

    /** Turns the wheels of the picker shown last (province, city, area) to these indexes and confirms. */
    protected static void pick(int... indexes) {
        List<NumberPicker> wheels = views(dialog(), NumberPicker.class);
        for (int i = 0; i < indexes.length; i++) {
            turn(wheels.get(i), indexes[i]);
        }
        tap(dialog(), "确定");
    }

    /** Picks this day in the date picker shown last and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        View picker = dialog();
        ((DatePicker) picker.findViewById(R.id.renvafen_date_picker)).updateDate(year, month, day);
        click(picker, R.id.renvafen_picker_submit);
    }

    /** Presses the keys of these digits on a pay keypad. */
    protected static void keypad(View pad, String digits) {
        int[] keys = {R.id.tv_key_0, R.id.ll_key_1, R.id.ll_key_2, R.id.ll_key_3, R.id.ll_key_4, R.id.ll_key_5,
                R.id.ll_key_6, R.id.ll_key_7, R.id.ll_key_8, R.id.ll_key_9};
        for (char c : digits.toCharArray()) {
            click(pad, keys[c - '0']);
        }
    }

    /** Types a pay password on the keypad of the dialog shown last. */
    protected static void keyIn(String password) {
        keypad(dialog(), password);
    }

    /** Turns a wheel to index and tells its listener, as a scroll of the wheel does. */
    private static void turn(NumberPicker wheel, int index) {
        int old = wheel.getValue();
        wheel.setValue(index);
        try {
            NumberPicker.OnValueChangeListener listener =
                    (NumberPicker.OnValueChangeListener) field(wheel, "mOnValueChangeListener");
            if (listener != null && old != index) {
                listener.onValueChange(wheel, old, index);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Fails on any error the app only logged since the test began. */
    protected void noErrors() {
        List<String> found = new ArrayList<>(errors);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable != null) {
                found.add(item.tag + ": " + item.msg + "\n" + Log.getStackTraceString(item.throwable));
            }
        }
        for (String line : stderr.toString().split("\n")) {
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
