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
 * The app's one-liners for views, fragment arguments, uploads and the province lists.
 */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    /** Sets the drawable as the view's background. */
    public static void setBackground(Fragment fragment, int drawableRes, TextView view) {
        view.setBackground(fragment.getResources().getDrawable(drawableRes));
    }

    /** Logs the file size after the prefix and starts a multipart body. */
    public static MultipartBody.Builder logSizeAndStartMultipart(File file, StringBuilder prefix) {
        prefix.append(file.length());
        Log.d("TAG", prefix.toString());
        return new MultipartBody.Builder();
    }

    /** Fragment arguments holding one int. */
    public static Bundle bundleWithInt(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** Fragment arguments holding one entity. */
    public static Bundle bundleWithParcelable(String key, Parcelable value) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, value);
        return bundle;
    }

    /** Adds the province's name to the names and starts its empty city list. */
    public static ArrayList addProvinceAndStartCities(ProvinceListEntity province, List names) {
        names.add(province.getProvince());
        return new ArrayList<>();
    }

    /** The running total plus price times the goods' bought number. */
    public static double addToTotal(MallCarBean.CarGoodsBean goods, double price, double total) {
        return total + price * goods.getBuyNum();
    }
}
