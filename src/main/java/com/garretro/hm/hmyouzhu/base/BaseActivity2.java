package com.garretro.hm.hmyouzhu.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.garretro.hm.hmyouzhu.BR;
import com.renvafen.fragmentation.BaseActivity;

/**
 * Activity whose layout (getLayoutId) is inflated through data binding into binding; ButterKnife
 * fields are bound too. initView runs before initData. Its click and visibility callbacks are the
 * handler that its layout's bindings call.
 */
public abstract class BaseActivity2<B extends ViewDataBinding> extends BaseActivity implements VisibilityClickListener {

    protected B binding;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (binding != null) {
            binding.setLifecycleOwner(this);
            binding.setVariable(BR.listener, this);
        }
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Lays the window out under a translucent status bar; true when that was done.
     */
    protected boolean applyTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
