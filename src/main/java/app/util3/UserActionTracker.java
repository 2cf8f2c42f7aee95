package app.util3;

import android.text.TextUtils;

import com.garretro.hm.hmyouzhu.HMApplication;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.net.ApiClient;
import io.reactivex.schedulers.Schedulers;

/**
 * Gathers the goods a user acts on in one page, by action type (2: buy or add to cart), and sends
 * them as one access record per type when the page is left. Nothing is sent for a guest.
 */
public class UserActionTracker {

    private static final Map<String, Map<Integer, Set<Integer>>> actions = new HashMap<>();

    /**
     * Notes the goods under the page and type; the same goods counts once until the next flush.
     */
    public static synchronized void recordAction(String page, int type, int goodsId) {
        Map<Integer, Set<Integer>> byType = actions.get(page);
        if (byType == null) {
            byType = new HashMap<>();
            actions.put(page, byType);
        }
        Set<Integer> goodsIds = byType.get(type);
        if (goodsIds == null) {
            goodsIds = new LinkedHashSet<>();
            byType.put(type, goodsIds);
        }
        goodsIds.add(goodsId);
    }

    /**
     * Sends and forgets what the page gathered: the goods ids comma-joined, e.g. "11,12", with the
     * current area. A failed send is dropped.
     */
    public static synchronized void flushActions(String page) {
        Map<Integer, Set<Integer>> byType = actions.remove(page);
        String userId = UserPrefs.getInstance().getUserId();
        if (byType == null || TextUtils.isEmpty(userId)) {
            return;
        }
        for (Map.Entry<Integer, Set<Integer>> entry : byType.entrySet()) {
            ApiClient.getApiService().saveAppAccessRecord(userId, entry.getKey(), null,
                    TextUtils.join(",", entry.getValue()), HMApplication.getInstance().cityCode)
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> { }, Throwable::printStackTrace);
        }
    }
}
