/*
 * Fills each product row of a RecyclerView from a JianZaBean: its name, a price line, up to three
 * property texts and a selection marker. The current user's authentication value decides which
 * price is shown. A selected row also scrolls the held RecyclerView to its own position.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import app.util3.UserDataHelper;

import java.util.List;

public class JianZaAdapter extends CommonAdapter {
    /**
     * Held only so convertView can scroll to the selected row.
     */
    private RecyclerView recyclerView;

    public JianZaAdapter(Context context, List<JianZaBean> datas, int layoutId, RecyclerView recyclerView) {
        super(context, datas, layoutId);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convertView(ViewHolder viewHolder, Object o, int position) {
        JianZaBean jianZaBean = (JianZaBean) o;
        viewHolder.setText(R.id.title, jianZaBean.getName());

        // Prices are floored to whole units before display, so 12.9 shows as ¥ 12.
        int SinglePrice = (int) Math.floor(jianZaBean.getSinglePrice());

        // Users with authentication 0 see the floored old price; any other value, or no current
        // user, sees the single price. For example, a single price of 99.5 with unit box gives "¥
        // 99 /box".
        if (UserDataHelper.getCurrentUser() != null
                && UserDataHelper.getCurrentUser().getAuthentication() == 0) { //标价
            viewHolder.setText(R.id.tv_money, "¥ " + (int) Math.floor(jianZaBean.getOldPrice()) + " /" + jianZaBean.getUnit());
        } else {
            viewHolder.setText(R.id.tv_money, "¥ " + SinglePrice + " /" + jianZaBean.getUnit());
        }

        List mallPropertyEntities = jianZaBean.getMallPropertyEntities();

        if (mallPropertyEntities != null) {
            // Only indexes 0 to 2 are shown and further entries are ignored; the first two also
            // have full-width parentheses turned into ASCII ones, while the size text is left as
            // is.
            for (int k = 0; k < mallPropertyEntities.size(); k++) {
                switch (k) {
                    case 0://包texview
                        viewHolder.setText(R.id.tv_bao, "" + ((JianZaBean.MallPropertyEntitiesBean) mallPropertyEntities.get(k)).getValue().replaceAll("（", "(").replaceAll("）", ")"));
                        break;
                    case 1://方textview
                        viewHolder.setText(R.id.tv_fang, "" + ((JianZaBean.MallPropertyEntitiesBean) mallPropertyEntities.get(k)).getValue().replaceAll("（", "(").replaceAll("）", ")"));
                        break;
                    case 2://尺寸textview
                        viewHolder.setText(R.id.tv_size, "" + ((JianZaBean.MallPropertyEntitiesBean) mallPropertyEntities.get(k)).getValue());
                        break;
                }
            }
        }

        ImageView iv_select_state = (ImageView) viewHolder.getView(R.id.iv_select_state);

        if (jianZaBean.isSelect()) {
            iv_select_state.setVisibility(View.VISIBLE);
            // Every bind of a selected row scrolls the list to that row.
            recyclerView.scrollToPosition(position);

        } else {
            iv_select_state.setVisibility(View.GONE);
        }

    }
}
