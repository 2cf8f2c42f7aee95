/*
 * Keeps user settings through SpHelper under the name "market_user_prefs": login flag, user id,
 * token, city and search history. The login flag, user id and token are cached in static fields.
 * Getters fill those caches from storage on first use or when the cached value is empty, setters
 * write through, and the clear methods null the cache and remove the key. Search history is stored
 * as a JSON array of strings, newest first.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.toast.GsonHolder;
import app.toast.SpHelper;
import com.google.gson.reflect.TypeToken;
import util.ListUtils;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserPrefs extends SpHelper {

    /**
     * Created lazily by getInstance on the application object; the static caches below are shared
     * by every instance.
     */
    private static UserPrefs instance;
    private static Boolean loginState;
    private static String userId;
    private static String token;

    public UserPrefs(Context context, String name) {
        super(context, name);
    }

    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs(HMApplication.getInstance(), "market_user_prefs");
        }
        return instance;
    }

    /**
     * 清理token
     */
    public void clearToken() {
        token = null;
        remove2("token");
    }

    public boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity2.class));
        return false;
    }

    /**
     * 清理userId
     */
    public void clearUserId() {
        userId = null;
        remove2("user_id");
    }

    public String getCity() {
        return getStringOrNull("city");
    }

    public String getCityId() {
        return getStringOrNull("city_id");
    }

    /**
     * 获取搜索历史
     */
    @SuppressWarnings("unchecked")
    public List<String> getSearchHistory() {
        // With no history stored, the default is an empty list.
        String result = getString("search_history", "[]");
        List<String> list = null;
        try {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // If parsing throws, the exception is printed and null is returned instead of a list.
            list = (List<String>) GsonHolder.getGson().fromJson(result, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取token
     */
    public String getToken() {
        // An empty cached token triggers a re-read from storage, not only a null one.
        if (TextUtils.isEmpty(token)) {
            token = getStringOrNull("token");
        }
        return token;
    }

    /**
     * 获取userId
     */
    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = getStringOrNull("user_id");
        }
        return userId;
    }

    // 保存搜索历史
    public void addSearchHistory(String value) {
        if (ListUtils.isEmpty(value)) {
            return;
        }
        List<String> list = getSearchHistory();
        if (ListUtils.isEmpty(list)) {
            List<String> newHistory = new ArrayList<String>();
            newHistory.add(value);
            put("search_history", GsonHolder.getGson().toJson(newHistory));
        } else {
            // Trimming happens before the duplicate check. With 8 entries and a new value, the
            // last and oldest entry is dropped and the value is inserted at the front, so 8 are
            // saved. With 8 entries and a value already present, the trimmed list is not saved:
            // storage still holds 8 and the existing entry keeps its place.
            if (list.size() == 8) {
                list.remove(list.size() - 1);
            }
            if (!list.contains(value)) {
                list.add(0, value);
                put("search_history", GsonHolder.getGson().toJson(list));
            }
        }
    }

    public boolean isLogin() {
        if (loginState == null) {
            // Read once and then cached; setLogin later updates both storage and this cache.
            loginState = getBoolean("user_is_login");
        }
        return loginState;
    }

    /**
     * 设置userId
     */
    public void setUserId(String newUserId) {
        // Storage is written only when the cached id is empty or differs, so repeating the same id
        // causes no write.
        if (TextUtils.isEmpty(userId) || !userId.equals(newUserId)) {
            userId = newUserId;
            put("user_id", newUserId);
        }
    }

    /**
     * 设置登录状态
     */
    public void setLogin(boolean value) {
        put("user_is_login", value);
        loginState = value;
    }

    /**
     * 设置token
     */
    public void setToken(String newToken) {
        if (TextUtils.isEmpty(token) || !token.equals(newToken)) {
            token = newToken;
            put("token", newToken);
        }
    }

}
