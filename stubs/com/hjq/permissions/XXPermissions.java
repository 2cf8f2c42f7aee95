// Stand-in for XXPermissions (com.hjq.permissions, not served): with(activity).permission(...).request(callback)
// asks Android's runtime permissions and reports the granted and denied ones to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects permission names without duplicates. When none is missing, request() at once reports
 * all of them granted, which is always the case below API 23. Otherwise a headless RequestFragment
 * asks for the missing ones. Once they are answered, granted ones go to hasPermission and denied
 * ones to noPermission, with never set when the system would show no rationale for any of them.
 */
public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) permissions.add(name);
        }
        return this;
    }

    public void request(OnPermission callback) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.asked = new ArrayList<>(permissions);
        fragment.missing = missing.toArray(new String[0]);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, "XXPermissions" + System.identityHashCode(fragment)).commitAllowingStateLoss();
    }

    /** A headless fragment that asks for the missing permissions and hands the answer to the callback. */
    public static final class RequestFragment extends Fragment {
        OnPermission callback;
        List<String> asked = Collections.emptyList();
        String[] missing = new String[0];

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) { // re-created by the system without its request: nothing to answer
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, 1024);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String name : asked) {
                if (getActivity().checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) granted.add(name);
                else denied.add(name);
            }
            OnPermission answer = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                answer.hasPermission(granted, true);
                return;
            }
            if (!granted.isEmpty()) answer.hasPermission(granted, false);
            boolean never = false;
            for (String name : denied) {
                if (!shouldShowRequestPermissionRationale(name)) never = true;
            }
            answer.noPermission(denied, never);
        }
    }
}
