package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * The app's one-liners for views, fragment arguments, uploads and the province lists, kept under
 * the name its callers use.
 */
public final class OooO0O0_2 {
    private OooO0O0_2() {
    }

    /** Sets the drawable as the view's background. */
    public static void OooOO0o(Fragment fragment, int drawableRes, TextView view) {
        view.setBackground(fragment.getResources().getDrawable(drawableRes));
    }

    /** Logs the file size after the prefix and starts a multipart body. */
    public static MultipartBody.Builder OooOO0O(File file, StringBuilder prefix) {
        prefix.append(file.length());
        Log.d("TAG", prefix.toString());
        return new MultipartBody.Builder();
    }

    /** Fragment arguments holding one int. */
    public static Bundle OooO0O0(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** Fragment arguments holding one entity. */
    public static Bundle OooO0OO(String key, Parcelable value) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);
        return bundle;
    }

    /** Adds the province's name to the names and starts its empty city list. */
    public static ArrayList OooO(ProvinceListEntity province, List names) {
        names.add(province.getProvince());
        return new ArrayList<>();
    }

    /** The running total plus price times the goods' bought number. */
    public static double OooO00o(MallCarBean.CarGoodsBean goods, double price, double total) {
        return total + price * goods.getBuyNum();
    }
}
