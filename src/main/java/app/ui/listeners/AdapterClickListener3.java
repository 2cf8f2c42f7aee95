/*
 * Routes a click to one of six static handlers on list adapters, chosen by an integer mode fixed
 * at construction. The listener holds the adapter as owner and the clicked row's data or
 * ViewHolder as item, and forwards both together with the clicked view; it keeps no other state
 * and returns nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.adapter.HomeBannerAdapter;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapterGoods;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ZSGAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ZXMAdapter;

public final class AdapterClickListener3 implements View.OnClickListener {

    /**
     * Selects the handler: 0 banner, 1 followed buy, 3 image preview, 4 and 5 the RuZhu and ZSG
     * adapters, while 2 and every other value fall to ZXMAdapter.
     */
    public final int mode;
    public final Object owner;
    public final Object item;

    /**
     * Nothing is checked here, so an owner or item of the wrong type for the mode only shows up as
     * a ClassCastException when the view is clicked.
     */
    public AdapterClickListener3(Object self, Object eventOrArg, int flag) {
        this.mode = flag;
        this.owner = self;
        this.item = eventOrArg;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                ZXMAdapter.openDetail(
                        (ZXMAdapter) this.owner,
                        (ViewHolder) this.item,
                        view);
                return;
            case 5:
                ZSGAdapter.confirmDelete(
                        (ZSGAdapter) this.owner,
                        (ViewHolder) this.item,
                        view);
                return;
            case 4:
                RuZhuAdapter.openEditActivity(
                        (RuZhuAdapter) this.owner,
                        (ViewHolder) this.item,
                        view);
                return;
            case 3:
                ShoppingCarAdapterGoods.previewImages(
                        (ShoppingCarAdapterGoods) this.owner,
                        (GoodsDetailInfoEntity) this.item,
                        view);
                return;
            case 1:
                IssueListAdapter.openFollowedBuy(
                        (IssueListAdapter) this.owner,
                        (IssueBuyEntity) this.item,
                        view);
                return;
            case 0:
                HomeBannerAdapter.onBannerClick(
                        (HomeBannerAdapter) this.owner,
                        (HomeBannerEntity) this.item,
                        view);
        }
    }

}
