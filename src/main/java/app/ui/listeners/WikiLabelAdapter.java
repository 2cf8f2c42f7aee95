/*
 * Builds list item views that each show one wiki label's name.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.toast.ScreenAdapter;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.WikiLabelEntity;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import java.util.List;

public class WikiLabelAdapter extends BaseListAdapter<WikiLabelEntity> {

    public WikiLabelAdapter(Context context, List<WikiLabelEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View createItemView(int position) {
        // Each call inflates a new view without a parent and passes it through
        // ScreenAdapter.adaptView. A null entity at the position would throw on getName.
        View view = inflater.inflate(layoutId, null);
        ScreenAdapter.adaptView(view);
        WikiLabelEntity entity = getItem(position);
        TextView tv_wiki_label = (TextView) view.findViewById(R.id.tv_wiki_label);
        tv_wiki_label.setText(entity.getName());
        return view;
    }
}
