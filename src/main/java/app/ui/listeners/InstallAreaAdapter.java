/*
 * Builds a list item view for each install area, showing its name and marked selected when the
 * entity is selected.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.toast.ScreenAdapter;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import java.util.List;

public class InstallAreaAdapter extends BaseListAdapter<InstallAreaEntity> {

    public InstallAreaAdapter(Context context, List<InstallAreaEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View createItemView(int position) {
        View view = inflater.inflate(layoutId, null);
        ScreenAdapter.adaptView(view);
        TextView tv_set_meal = view.findViewById(R.id.tv_goods_spec);
        ImageView iv_set_meal_point = view.findViewById(R.id.iv_goods_point);
        InstallAreaEntity entity = getItem(position);
        // A freshly inflated view starts unselected, so only the selected case needs setting.
        if(entity.isSelected()){
            tv_set_meal.setSelected(true);
        }
        // From here on the text view's id is the area id, so a later lookup of R.id.tv_goods_spec
        // on this item no longer finds it.
        tv_set_meal.setId(entity.getAreaId());
        tv_set_meal.setText(entity.getAreaName());
        return view;
    }
}
