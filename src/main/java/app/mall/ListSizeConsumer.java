/*
 * RxJava consumer that takes the page list out of an HttpResult holding a MultiPageEntity and
 * computes its size only when the list is non-empty. The size stays local to accept.
 */
package app.mall;

import util.ListUtils;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListSizeConsumer implements Consumer<Object> {
    public static final ListSizeConsumer INSTANCE = new ListSizeConsumer();

    private ListSizeConsumer() {
    }

    @Override
    public final void accept(Object cloud) {
        // Null data is skipped, but input of another type throws ClassCastException.
        MultiPageEntity data = (MultiPageEntity) ((HttpResult) cloud).getData();
        if (data != null) {
            List list = data.getList();
            if (ListUtils.isNotEmpty(list)) {
                int size = list.size();
            }
        }
    }
}
