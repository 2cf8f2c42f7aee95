package app.toast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garretro.hm.hmyouzhu.HMApplication;

import app.toast.GsonHolder;
import app.util3.UserDataHelper;

import com.garretro.hm.hmyouzhu.model.ChooseDialogBean;
import com.garretro.hm.hmyouzhu.widget.BottomDialog;
import com.renvafen.fragmentation.BaseActivity;

import java.util.ArrayList;
import java.util.Map;
import app.toast.UiHelper;

/**
 * The app's toast, network check, type chooser and copy helpers.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Shows the message as the app's toast. */
    public static void showToast(String message) {
        UiHelper.showToast(HMApplication.getInstance(), message);
    }

    /** True when a network connection is up: callers show an error toast, else the no-network dialog. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the bottom chooser of the types a role picks from: company types for the company roles
     * (2, 4, 9, 99), work types for the worker roles (3, 5). The pick goes to the listener.
     */
    public static void showTypeChooser(BaseActivity activity, int userType, BottomDialog.OnChooseListener listener) {
        Map<Integer, String> types = userType == 3 || userType == 5
                ? UserDataHelper.getWorkerTypes() : UserDataHelper.getCompanyTypes();
        ArrayList<ChooseDialogBean> choices = new ArrayList<>();
        for (Map.Entry<Integer, String> type : types.entrySet()) {
            choices.add(new ChooseDialogBean(type.getValue(), null, String.valueOf(type.getKey()), false));
        }
        new BottomDialog.ChooseDialogBuilder(activity, choices, listener).create().show();
    }

    /** A deep copy of the object as the given type, made through its JSON form. */
    public static Object deepCopy(Object source, Class type) {
        return GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(source), type);
    }
}
