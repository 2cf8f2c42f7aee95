package com.renvafen.fragmentation;

import android.os.Bundle;

/**
 * Start options of a fragment, from {@link BaseFragment#transaction()}; build() gives the
 * fragment back, and the start that pushes it follows the options.
 */
public class TransactionBuilder {
    static final String ARG_LAUNCH_MODE = "renvafen:launch_mode";
    static final String ARG_WITH_POP = "renvafen:with_pop";

    private final BaseFragment fragment;

    TransactionBuilder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    private Bundle args() {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        return args;
    }

    /** {@link BaseFragment#STANDARD}, {@link BaseFragment#SINGLETOP} or {@link BaseFragment#SINGLETASK}. */
    public TransactionBuilder setLaunchMode(int launchMode) {
        args().putInt(ARG_LAUNCH_MODE, launchMode);
        return this;
    }

    /** The starting fragment is popped when this one is pushed. */
    public TransactionBuilder setWithPop(boolean withPop) {
        args().putBoolean(ARG_WITH_POP, withPop);
        return this;
    }

    public BaseFragment build() {
        return fragment;
    }
}
