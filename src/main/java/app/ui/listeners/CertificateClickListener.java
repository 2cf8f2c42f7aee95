/*
 * Routes a click, chosen by caseIndex, to one of three actions on the pair first and second,
 * captured with a list position. Case 0 hands a photo path to SelectPhotoAdapter. Case 1 and every
 * other value show loading on the activity, send a request for the bean's id, and pass the result
 * with the position to HttpResultConsumer.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDCGActivity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDRZActivity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZXM;

import app.net.ApiClient;
import app.ui.callbacks.HttpResultConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CertificateClickListener implements View.OnClickListener {
    /**
     * List position of the clicked row, forwarded unchanged to the handler or the result consumer.
     */
    public final int position;
    public final Object first;
    public final Object second;
    public final int caseIndex;

    public CertificateClickListener(Object first, Object second, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                SelectPhotoAdapter.onDeletePhotoClick(
                        (SelectPhotoAdapter) first, (String) second, position, view);
                break;
            case 1: {
                // first must be a WDCGActivity here, and a WDRZActivity in the default branch, or
                // the cast throws.
                BaseActivity activity = (WDCGActivity) first;
                RuZhuBean bean = (RuZhuBean) second;
                int index = position;
                int id = bean.id;
                activity.showLoading();
                // The request runs on the io scheduler and its result is observed on the main
                // thread, so the consumer can touch the activity. The consumer's last argument is
                // 0 here and 1 below, which keeps the two submissions apart.
                ApiClient.getApiService().submitRuZhuAction(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResultConsumer(activity, index, 0));
                break;
            }
            default: {
                BaseActivity activity = (WDRZActivity) first;
                BeanZXM zxm = (BeanZXM) second;
                int index = position;
                int id = zxm.id;
                activity.showLoading();
                ApiClient.getApiService().submitZxmAction(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResultConsumer(activity, index, 1));
            }
        }
    }
}
