package com.renvafen.fragmentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvafen.fragmentation.anim.DefaultHorizontalAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;

import java.io.File;
import java.util.List;

import app.dialog.LoadingDialog;
import app.toast.StatusBarHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's activities: inflates getLayoutId(), binds the ButterKnife views, then calls
 * initViews. It hosts BaseFragments in a container and hands the back key to the visible one.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    /** Set by the pages that make the status bar translucent. */
    public boolean statusBarEnabled;
    /** The photo of the last openCamera; it exists once the camera has saved it. */
    protected File cameraFile;
    protected Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private FragmentAnimator fragmentAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initWindow();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initViews(savedInstanceState);
    }

    protected abstract int getLayoutId();

    /** Window settings (e.g. the soft input mode) made before the layout is set. */
    protected void initWindow() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void setStatusBarColor(@ColorRes int color) {
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(StatusBarHelper.createStatusView(this, color), 0);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    // ---- loading dialog ----

    public void showLoading(String message) {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this).build();
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // ---- camera and album ----

    /** Takes a photo into cameraFile; the result comes to onActivityResult with request code 1. */
    public void openCamera() {
        cameraFile = newCameraFile(this);
        startActivityForResult(captureIntent(this, cameraFile), 1);
    }

    /** Lets the user pick up to count images; the paths come to onActivityResult with request code 3. */
    public void openAlbum(int count) {
        startActivityForResult(albumIntent(this, count), 3);
    }

    /** The app's album screen, ui.SelectImageActivity (named, as the screens build on this class). */
    static Intent albumIntent(Context context, int count) {
        return new Intent().setClassName(context, "com.garretro.hm.hmyouzhu.ui.SelectImageActivity").putExtra("max_count", count);
    }

    static File newCameraFile(Context context) {
        return new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
    }

    /** The camera writes the photo into the file, shared through the app's FileProvider. */
    static Intent captureIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    // ---- fragments ----

    /** The transition animations of the fragments this activity hosts, unless a fragment gives its own. */
    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /** Puts the first fragment into the container; it stays on the back stack as its bottom entry. */
    public void loadRootFragment(int containerId, BaseFragment fragment) {
        BaseFragment.loadRoot(getSupportFragmentManager(), containerId, fragment);
    }

    public void start(BaseFragment fragment) {
        BaseFragment top = getTopFragment();
        if (top != null) {
            top.start(fragment);
        }
    }

    /** Pops the top fragment of the activity's back stack. */
    public void pop() {
        BaseFragment.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> fragmentClass, boolean includeTarget) {
        BaseFragment.popTo(getSupportFragmentManager(), fragmentClass, includeTarget);
    }

    /** The top BaseFragment of the activity's back stack, or null. */
    public BaseFragment getTopFragment() {
        return BaseFragment.top(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (dispatchBack(getSupportFragmentManager())) {
            return;
        }
        onBackPressedSupport();
    }

    /** Gives the back key to the visible fragments, the innermost first. */
    private static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof BaseFragment && f.isResumed() && !f.isHidden()) {
                if (dispatchBack(f.getChildFragmentManager())) return true;
                return ((BaseFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }

    /**
     * Back with no fragment taking it: pops the back stack while it holds more than the root,
     * else closes the activity.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }
}
