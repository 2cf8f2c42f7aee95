/*
 * Keeps the signed-in user as a static cache backed by a LiteDao table, and looks up province,
 * city and area rows by id or name. saveLoginResult writes the login flags through UserPrefs,
 * replaces the stored user row, re-enables push with a user-based alias and posts refresh events.
 * logout undoes those steps and clears WebView cookies. Click listeners can be wrapped by
 * reflection so that they only run after checkLogin passes, and otherwise open the login screen.
 */
package app.util3;


import util.ListUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.renvafen.litedao.LiteDao;
import com.renvafen.litedao.crud.DataSupport;
import com.renvafen.litedao.util.BaseUtility;
import com.renvafen.litedao.util.DBUtility;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.LoginResultEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;

import app.toast.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存用户数据
 */

public class UserDataHelper {
    /**
     * Lazily filled by getCurrentUser and replaced by saveUser; logout sets it back to null so the
     * next read goes to the database again.
     */
    private static UserInfoEntity cachedUser;

    public static void saveUser(UserInfoEntity user) {
        // The cache is set before the write, so callers see this user even if the database write
        // below throws and is only printed.
        UserDataHelper.cachedUser = user;
        try {
            // Updates the row whose userid matches and inserts one if none matches, so a repeated
            // save does not add duplicates.
            user.saveOrUpdate("userid = ?", user.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据provinceId查找city
     */
    public static List<CityListEntity> findCitiesByProvince(int provinceId) {
        try {
            // All the lookups below print any exception and return null, so callers must handle
            // null as well as an empty result.
            return DataSupport.where("provinceid = ?", String.valueOf(provinceId)).find(CityListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据cityId查找area
     */
    public static List<AreaListEntity> findAreasByCity(int cityIds) {
        try {
            return DataSupport.where("cityid = ?", String.valueOf(cityIds)).find(AreaListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据provinceId查找城市
     */
    public static CityListEntity findCityByNameAndProvince(int provinceId, String cityName) {
        try {
            // findFirst returns a single match; if several cities share a name within a province,
            // only the first row is returned.
            return DataSupport.where("city = ? and provinceid = ?", cityName, String.valueOf(provinceId)).findFirst(CityListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据area名称以及cityId查找area
     */
    public static AreaListEntity findArea(int cityId, String areaName) {
        try {
            return DataSupport.where("area = ? and cityid = ?", areaName, String.valueOf(cityId)).findFirst(AreaListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据城市名称查询城市
     */
    public static CityListEntity findCityByName(String cityName) {
        try {
            // Matches on the city name alone, so the same name in two provinces gives whichever
            // row comes first.
            return DataSupport.where("city = ? ", cityName).findFirst(CityListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据省名称查询省
     */
    public static ProvinceListEntity findProvinceByName(String proviceName) {
        try {
            return DataSupport.where("province = ?", proviceName).findFirst(ProvinceListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取所有的省
     */
    public static List<ProvinceListEntity> findAllProvinces() {
        try {
            return DataSupport.findAll(ProvinceListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Never returns null: if nothing is cached it loads the last stored user row, and if there is
     * none or the read fails it returns an empty entity. That empty entity is then cached, so a
     * row stored later by other code is not seen until saveUser or logout replaces the cache.
     */
    public static UserInfoEntity getCurrentUser() {
        if (cachedUser == null) {
            try {
                cachedUser = DataSupport.findLast(UserInfoEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cachedUser == null) {
                cachedUser = new UserInfoEntity();
            }
        }
        return cachedUser;
    }

    public static String currentUserId() {
        // Gives whatever id the entity holds, which may be unset for the empty placeholder user.
        return getCurrentUser().getUserId();
    }

    /**
     * 退出
     */
    public static void logout(@Nullable Context context) {
        // Clearing the cache first means a later getCurrentUser reloads from the user table, which
        // resetTable has just emptied, and so yields an empty user.
        UserDataHelper.cachedUser = null;

        // Push is stopped and the alias removed only while push is running, so calling logout
        // twice does no extra push work.
        if (!JPushInterface.isPushStopped(HMApplication.getInstance().getApplicationContext())) {
            //停推消息
            JPushInterface.stopPush(HMApplication.getInstance().getApplicationContext());
            JPushInterface.deleteAlias(HMApplication.getInstance(), 1234);
        }

        UserPrefs.getInstance().setLogin(false);
        UserPrefs.getInstance().clearUserId();
        resetTable(UserInfoEntity.class);
        UserPrefs.getInstance().clearToken();

        //清除cookie
        if (context != null) {
            // Cookie clearing needs a Context and is skipped when it is null; a failure is printed
            // and does not undo the steps above.
            try {
                CookieSyncManager.createInstance(context);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清空数据
     */
    public static <T extends DataSupport> void resetTable(Class<T> dataClazz) {
        try {
            DataSupport.deleteAll(dataClazz);
            // Also sets the table's counter in sqlite_sequence back to zero, so rows inserted
            // afterwards get ids from 1 again. The table name comes from the class name through
            // the library's naming and case rules.
            String execSQL = "UPDATE sqlite_sequence SET seq = 0 WHERE name = '" + BaseUtility.changeCase(DBUtility.getTableNameByClassName(dataClazz.getName())) + "'";
            LiteDao.getDatabase().execSQL(execSQL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否登录并跳转到登录界面
     *
     * @return 是否登录
     */
    public static boolean checkLogin(Context context) {
        final boolean isLogin = UserPrefs.getInstance().isLogin();
        if (!isLogin) {
            // When the user is not logged in, the context must be an Activity, because the cast
            // below throws otherwise.
            context.startActivity(new Intent(context, LoginActivity2.class));
            ((Activity) context).overridePendingTransition(R.anim.activity_open_pop_enter, R.anim.activity_open_pop_exit);
        }
        return isLogin;
    }

    public static LinkedHashMap<Integer, String> getCompanyTypes() {
        // A LinkedHashMap keeps insertion order, so a list built from it shows the codes in
        // ascending order, 1 to 7.
        LinkedHashMap<Integer, String> companyTypes = new LinkedHashMap<>();

        companyTypes.put(1, "工作室");
        companyTypes.put(2, "整装公司");
        companyTypes.put(3, "基装公司");
        companyTypes.put(4, "工装公司");
        companyTypes.put(5, "套餐公司");
        companyTypes.put(6, "设计公司");
        companyTypes.put(7, "局改公司");

        return companyTypes;
    }

    public static LinkedHashMap<Integer, String> getWorkerTypes() {
        // Codes are not contiguous: after 1 to 4 the last entry uses 99.
        LinkedHashMap<Integer, String> workerTypes = new LinkedHashMap<>();

        workerTypes.put(1, "水电工");
        workerTypes.put(2, "木工");
        workerTypes.put(3, "泥瓦工");
        workerTypes.put(4, "油工");
        workerTypes.put(99, "其他");

        return workerTypes;
    }


    public static void saveLoginResult(LoginResultEntity loginResult) {
        // A null result returns at once and leaves the login state and stored user unchanged.
        if (loginResult == null) {
            return;
        }

        UserPrefs.getInstance().setLogin(true);
        UserPrefs.getInstance().setUserId("" + loginResult.getId());
        UserPrefs.getInstance().setToken(loginResult.getToken());

        // Emptying the table before saving leaves exactly one user row, which is the one
        // getCurrentUser's findLast later returns.
        UserDataHelper.resetTable(UserInfoEntity.class);

        //更新用户数据
        {
            final UserInfoEntity user = new UserInfoEntity();
            user.setBirthday(loginResult.getBirthday());
            user.setConvertible(loginResult.getConvertible());
            user.setHeadImage(loginResult.getHeadimage());
            user.setCreateTime(loginResult.getCreatetime());
            user.setUserId("" + loginResult.getId());
            user.setInviteCode(loginResult.getInvitecode());
            user.setIsPayToken(loginResult.getIsPayToken());
            user.setMoney(loginResult.getMoney());
            user.setNickName(loginResult.getNickname());
            user.setPassword(loginResult.getPassword());
            user.setPayToken(loginResult.getPaytoken());
            user.setPhone(loginResult.getPhone());
            user.setPoints(loginResult.getPoints());
            user.setProportion(loginResult.getProportion());
            user.setRankId(loginResult.getRankid());
            user.setShare(loginResult.getShare());
            user.setStatus(loginResult.getStatus());
            user.setStoreId(loginResult.getStoreid());
            user.setStoreName(loginResult.getStorename());
            user.setType(loginResult.getType());
            user.setWithType(loginResult.getWithtype());
            user.setAuthentication(loginResult.getAuthentication());

            user.setToken(loginResult.getToken());
            user.setExperience(loginResult.getExperience());
            user.setContactNumber(loginResult.getContactNumber());
            user.setTypeStr(loginResult.getTypeStr());
            user.setTypeIdStr(loginResult.getTypeIdStr());

            user.setType1(loginResult.getType1());
            user.setExpansionArea(loginResult.getExpansionArea());

            UserDataHelper.saveUser(user);

            //重启推送
            JPushInterface.resumePush(HMApplication.getInstance().getApplicationContext());
            String alias = user.getUserId();
            if (ListUtils.isNotEmpty(alias)) {
                JPushInterface.setAlias(HMApplication.getInstance(), 1234, "JPUSH_HMUZ_" + alias);

            }

            // The events are posted only after the user is saved, so subscribers that read
            // getCurrentUser see the new user.
            EventBus.getDefault().post("init_app_data");
            EventBus.getDefault().post("coupon_get");
            EventBus.getDefault().post("refresh_shopping_cart");
        }
    }

    /**
     * Runs the wrapped listener only when checkLogin succeeds; otherwise checkLogin opens the
     * login screen and the click goes no further.
     */
    private static class LoginClickListener implements View.OnClickListener {
        private Context context;
        private View.OnClickListener listener;

        LoginClickListener(Context context, View.OnClickListener delegate) {
            this.context = context;
            this.listener = delegate;
        }

        @Override
        public void onClick(View v) {
            if (UserDataHelper.checkLogin(context)) {
                // Allows wrapping a view that had no click listener, so that tapping it still
                // triggers the login check.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        }
    }


    /**
     * Reads the view's hidden listener holder and replaces its click listener with a wrapper
     * around the current one. This must be called after setOnClickListener, since a later call
     * replaces the wrapper. Calling it twice wraps the wrapper, which checks login twice. Any
     * reflection failure is only logged, and the original listener stays in place.
     */
    public static void hookClickListener(Context context, View v) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(v);
            Class listenerInfoClz = Class.forName("android.view.View$ListenerInfo");

            Field mOnClickListener = listenerInfoClz.getDeclaredField("mOnClickListener");
            mOnClickListener.setAccessible(true);
            View.OnClickListener originOnClickListener = (View.OnClickListener) mOnClickListener.get(listenerInfo);
            mOnClickListener.set(listenerInfo, new LoginClickListener(context, originOnClickListener));
        } catch (Exception e) {
            Logger2.logWarn("hook OnClickListener failed>>>" + e.getMessage());

        }
    }
}
