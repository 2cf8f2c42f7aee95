/*
 * Handles two click actions: mode 0 forwards to IssueBuyAdapter's follow handler with the entity
 * and an int code, and any other mode deletes a BeanZXM record through the API. The delete shows
 * the loading state on the activity, runs the request on the io scheduler, and hands the result on
 * the main thread to an HttpResultConsumer built with the same code.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.adapter.IssueBuyAdapter;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZXM;
import com.garretro.hm.hmyouzhu.ui.newbyseven.HttpResultConsumer;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WDSQActivity;

import app.net.ApiClient;

import java.util.Objects;

public final class IssueSubmitClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object payload;
    public final int flag;

    /**
     * Argument order differs from field order: which becomes mode and code becomes flag.
     */
    public IssueSubmitClickListener(Object self, Object arg, int code, int which) {
        this.mode = which;
        this.target = self;
        this.payload = arg;
        this.flag = code;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                IssueBuyAdapter.onFollowClick(
                        (IssueBuyAdapter) this.target,
                        (IssueBuyEntity) this.payload,
                        this.flag,
                        view);
                return;
            default:
                BaseActivity activity = (WDSQActivity) target;
                BeanZXM entity = (BeanZXM) payload;
                int id = flag;
                Objects.requireNonNull(activity);
                int index = entity.id;
                activity.showLoading();
                // The last argument is 1 here, where the similar delete in QuantityClickListener
                // passes 0.
                ApiClient.getApiService().deleteZxm(index).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HttpResultConsumer(activity, id, 1));
        }
    }

}
