/*
 * Adapts two callback interfaces onto static methods that take this object's captured values. Item
 * clicks go to one of two OrderProgressPagerAdapter photo-preview methods chosen by kind, with
 * data2 as the list and extra as the grid layout manager. subscribe ignores kind and hands the
 * emitter, data2 as a String and extra as a ContentResolver to
 * ShareDetailView.saveBitmapToMediaStore.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderProgressPagerAdapter;
import com.garretro.hm.hmyouzhu.widget.ShareDetailView;

import java.util.List;

/**
 * Wrapper that delegates interface callbacks to a pre-configured target object.
 */
public final class DispatchingListener implements MultiItemTypeAdapter.OnItemClickListener, io.reactivex.ObservableOnSubscribe {

    public final int kind;
    public final Object target;
    /**
     * Its type comes only from use: a List for item clicks, a String for subscribe.
     */
    public final Object data2;
    public final Object extra;

    public DispatchingListener(Object target, Object data2, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data2 = data2;
        this.extra = extra;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 0 selects previewGridPhotos and any other value selects previewGridPhotos3. Both receive
        // identical arguments.
        switch (kind) {
            case 0:
                OrderProgressPagerAdapter.previewGridPhotos(
                        (OrderProgressPagerAdapter) target,
                        (List) data2,
                        (GridLayoutManager) extra,
                        view, position);
                break;
            default:
                OrderProgressPagerAdapter.previewGridPhotos3(
                        (OrderProgressPagerAdapter) target,
                        (List) data2,
                        (GridLayoutManager) extra,
                        view, position);
                break;
        }
    }

    /**
     * Runs when an observer subscribes. What is emitted or signalled on emitter is left to
     * saveBitmapToMediaStore.
     */
    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        ShareDetailView.saveBitmapToMediaStore(
                (ShareDetailView) target,
                (String) data2,
                (ContentResolver) extra,
                emitter);
    }
}
