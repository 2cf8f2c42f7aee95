package com.renvafen.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garretro.hm.hmyouzhu.R;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.renvafen.widget.AppTitleBar;

import java.io.File;
import java.util.List;

import app.fragment.FragmentAnimatorHelper;
import app.toast.StatusBarHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. A screen is a fragment in its activity's container: start pushes a
 * new one over it (this one is hidden and kept), pop removes the top one and shows the one below.
 * A fragment started for a result hands its result to its starter's onFragmentResult when it is
 * popped. onSupportVisible/onSupportInvisible follow what the user sees; onLazyInitView runs the
 * first time the fragment becomes visible.
 */
public abstract class BaseFragment extends Fragment {

    /** Launch modes of {@link #start(BaseFragment, int)}. */
    public static final int STANDARD = 0;
    public static final int SINGLETOP = 1;
    public static final int SINGLETASK = 2;

    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    private static final String ARG_REQUEST_CODE = "renvafen:request_code";
    private static final String ARG_RESULT_TO = "renvafen:result_to";
    private static final String ARG_RESULT_CODE = "renvafen:result_code";
    private static final String ARG_RESULT_DATA = "renvafen:result_data";
    private static final String STATE_HIDDEN = "renvafen:hidden";
    private static int tagCount;

    public Context context;
    public BaseActivity activity;

    protected View rootView;
    protected View statusView;
    protected AppTitleBar titleBar;
    protected Unbinder unbinder;
    /** The photo of the last startCamera; it exists once the camera has saved it. */
    protected File cameraFile;

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private FragmentAnimatorHelper animatorHelper;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        if (ctx instanceof BaseActivity) {
            activity = (BaseActivity) ctx;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that was hidden when the state was saved stays hidden after a restore.
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_HIDDEN) && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        unbinder = ButterKnife.bind(this, view);
        View bar = view.findViewById(R.id.title_bar);
        if (bar instanceof AppTitleBar) {
            titleBar = (AppTitleBar) bar;
        }
        initTitleBar(savedInstanceState);
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void initTitleBar(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Puts a status-bar spacer of the given colour above the page content, when the activity
     * draws under a translucent status bar.
     */
    protected void setStatusBarColor(@ColorRes int color) {
        if (rootView instanceof ViewGroup && statusView == null) {
            statusView = StatusBarHelper.createStatusView(context, color);
            ((ViewGroup) rootView).addView(statusView, 0);
        } else if (statusView != null) {
            statusView.setBackgroundResource(color);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        supportVisible = false;
        statusView = null;
    }

    // ---- visibility ----

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && isParentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isParentVisible());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_HIDDEN, isHidden());
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof BaseFragment) || ((BaseFragment) parent).supportVisible;
    }

    private void dispatchSupportVisible(boolean visible) {
        if (supportVisible == visible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment && !child.isHidden() && child.isResumed()) {
                    ((BaseFragment) child).dispatchSupportVisible(visible);
                }
            }
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /** Runs once, the first time the fragment becomes visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** @return true when the fragment handled the back key itself; else the back stack is popped. */
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- animations ----

    protected FragmentAnimator createFragmentAnimator() {
        return activity != null ? activity.getFragmentAnimator() : null;
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (transit != FragmentTransaction.TRANSIT_FRAGMENT_OPEN && transit != FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return animatorHelper != null ? animatorHelper.createChildAnimation(this, enter) : null;
        }
        if (animatorHelper == null) {
            FragmentAnimator animator = createFragmentAnimator();
            if (animator == null) return null;
            animatorHelper = new FragmentAnimatorHelper(requireContext(), animator);
        }
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            return enter ? animatorHelper.enterAnim : animatorHelper.exitAnim;
        }
        return enter ? animatorHelper.popEnterAnim : animatorHelper.popExitAnim;
    }

    // ---- navigation ----

    /** Pushes the fragment over this one, in the same container. */
    public void start(BaseFragment to) {
        Bundle args = to.getArguments();
        int launchMode = args == null ? STANDARD : args.getInt(TransactionBuilder.ARG_LAUNCH_MODE, STANDARD);
        if (args != null && args.getBoolean(TransactionBuilder.ARG_WITH_POP)
                && (launchMode != SINGLETASK || findFragment(getParentFragmentManager(), to.getClass()) == null)) {
            startWithPop(to);
        } else {
            start(to, launchMode);
        }
    }

    /**
     * SINGLETOP: when the top fragment is already of the same class, nothing is pushed.
     * SINGLETASK: when a fragment of the same class is on the back stack, everything above it is
     * popped and it is shown again.
     */
    public void start(BaseFragment to, int launchMode) {
        FragmentManager fm = getParentFragmentManager();
        if (launchMode == SINGLETOP) {
            BaseFragment top = top(fm);
            if (top != null && top.getClass() == to.getClass()) return;
        } else if (launchMode == SINGLETASK) {
            if (findFragment(fm, to.getClass()) != null) {
                popTo(fm, to.getClass(), false);
                return;
            }
        }
        push(fm, this, to);
    }

    /** Pushes the fragment; when it is popped, its result goes to this one's onFragmentResult. */
    public void startForResult(BaseFragment to, int requestCode) {
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString(ARG_RESULT_TO, getTag());
        push(getParentFragmentManager(), this, to);
    }

    /** Pushes the fragment in place of this one. */
    public void startWithPop(BaseFragment to) {
        FragmentManager fm = getParentFragmentManager();
        pop(fm);
        BaseFragment below = top(fm);
        push(fm, below, to, getId());
    }

    /** The result this fragment hands to its starter when it is popped (see startForResult). */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) return;
        args.putInt(ARG_RESULT_CODE, resultCode);
        args.putBundle(ARG_RESULT_DATA, bundle);
    }

    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        pop(getParentFragmentManager());
    }

    /** The fragment below this one on its back stack, or null. */
    public BaseFragment getPreFragment() {
        FragmentManager fm = getParentFragmentManager();
        for (int i = fm.getBackStackEntryCount() - 1; i > 0; i--) {
            if (fm.getBackStackEntryAt(i).getName().equals(getTag())) {
                Fragment f = fm.findFragmentByTag(fm.getBackStackEntryAt(i - 1).getName());
                return f instanceof BaseFragment ? (BaseFragment) f : null;
            }
        }
        return null;
    }

    /** Pops the fragments above the last one of the class, and that one too when includeTarget. */
    public void popTo(Class<?> fragmentClass, boolean includeTarget) {
        popTo(getParentFragmentManager(), fragmentClass, includeTarget);
    }

    /** Adds the fragments to a container of this fragment's view; the one at showPosition is shown, the others hidden. */
    public void loadMultipleRootFragment(int containerId, int showPosition, BaseFragment... fragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) ft.hide(fragments[i]);
        }
        ft.commitAllowingStateLoss();
    }

    /** Puts a root fragment into a container of this fragment's view. */
    public void loadRootFragment(int containerId, BaseFragment fragment) {
        loadRoot(getChildFragmentManager(), containerId, fragment);
    }

    /** Shows one child fragment and hides another. */
    public void showHideFragment(BaseFragment show, BaseFragment hide) {
        if (show == hide) return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().show(show);
        if (hide != null) ft.hide(hide);
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) findFragment(getChildFragmentManager(), fragmentClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseFragment> T findFragment(Class<T> fragmentClass) {
        return (T) findFragment(getParentFragmentManager(), fragmentClass);
    }

    public TransactionBuilder transaction() {
        return new TransactionBuilder(this);
    }

    public void hideSoftInput() {
        Activity a = getActivity();
        if (a == null) return;
        View focus = a.getCurrentFocus();
        View v = focus != null ? focus : getView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // ---- camera and album ----

    /** Takes a photo into cameraFile; the result comes to onActivityResult with request code 2. */
    public void startCamera() {
        cameraFile = BaseActivity.newCameraFile(requireContext());
        startActivityForResult(BaseActivity.captureIntent(requireContext(), cameraFile), 2);
    }

    /**
     * Lets the user pick up to count images; the paths come to onActivityResult with request code 3.
     * crop: the screen crops the picked image itself when it comes back.
     */
    public void startAlbum(int count, boolean crop) {
        startActivityForResult(BaseActivity.albumIntent(requireContext(), count), 3);
    }

    // ---- back stack of one fragment manager ----

    static void loadRoot(FragmentManager fm, int containerId, BaseFragment fragment) {
        String tag = newTag(fragment);
        fm.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    private static void push(FragmentManager fm, BaseFragment from, BaseFragment to) {
        push(fm, from, to, from.getId());
    }

    private static void push(FragmentManager fm, BaseFragment from, BaseFragment to, int containerId) {
        // As Fragmentation does, a started fragment always has an arguments Bundle.
        if (to.getArguments() == null) to.setArguments(new Bundle());
        String tag = newTag(to);
        FragmentTransaction ft = fm.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(containerId, to, tag);
        if (from != null && from != to) ft.hide(from);
        ft.addToBackStack(tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    private static String newTag(BaseFragment fragment) {
        return fragment.getClass().getName() + "#" + (++tagCount);
    }

    static BaseFragment top(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count == 0) return null;
        Fragment f = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
        return f instanceof BaseFragment ? (BaseFragment) f : null;
    }

    static void pop(FragmentManager fm) {
        fm.executePendingTransactions();
        if (fm.getBackStackEntryCount() == 0) return;
        BaseFragment popped = top(fm);
        fm.popBackStackImmediate();
        deliverResult(fm, popped);
    }

    static void popTo(FragmentManager fm, Class<?> fragmentClass, boolean includeTarget) {
        fm.executePendingTransactions();
        int count = fm.getBackStackEntryCount();
        int target = -1;
        for (int i = count - 1; i >= 0; i--) {
            Fragment f = fm.findFragmentByTag(fm.getBackStackEntryAt(i).getName());
            if (f != null && f.getClass() == fragmentClass) {
                target = i;
                break;
            }
        }
        if (target < 0) return;
        int last = includeTarget ? target : target + 1;
        for (int i = count - 1; i >= last; i--) {
            pop(fm);
        }
    }

    static BaseFragment findFragment(FragmentManager fm, Class<?> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getClass() == fragmentClass) return (BaseFragment) f;
        }
        return null;
    }

    /** Hands a popped fragment's result to the fragment that started it for a result. */
    private static void deliverResult(FragmentManager fm, BaseFragment popped) {
        if (popped == null) return;
        Bundle args = popped.getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) return;
        Fragment to = fm.findFragmentByTag(args.getString(ARG_RESULT_TO));
        if (to instanceof BaseFragment) {
            ((BaseFragment) to).onFragmentResult(args.getInt(ARG_REQUEST_CODE),
                    args.getInt(ARG_RESULT_CODE, RESULT_CANCELED), args.getBundle(ARG_RESULT_DATA));
        }
    }
}
