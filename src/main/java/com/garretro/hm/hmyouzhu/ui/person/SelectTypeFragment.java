/*
 * Lets the user pick their work styles from a list loaded from the server. initData requests the
 * list and passes the response to a TypeListObserver that holds this fragment. setTypeList puts a
 * list into the RecyclerView. submitTypes joins every entry held by the adapter into two
 * comma-separated strings, one of ids and one of names, returns them as a fragment result and pops
 * the screen.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.upprod.MyAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;

import java.util.List;
import java.util.Objects;

import app.ui.listeners.NavClickListener;
import app.ui.listeners.ActionClickListener;

import app.net.ApiClient;
import app.toast.UiHelper;
import basetypes.SortKeyBase;

public class SelectTypeFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyAdapter adapter;
    public static final int resultCode=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_type;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 16));
        titleBar.setTitle("擅长风格");
        titleBar.setRightTitleClickListener(new ActionClickListener(this, 17));
    }

    /**
     * If no adapter exists yet or it holds no items, a toast is shown and no result is set. For
     * items with ids 3 and 7 and names A and B, the loop builds "3,7" and "A,B". This covers each
     * entry in adapter.items, in list order.
     */
    public static void submitTypes(SelectTypeFragment typeTestFragment, View view) {
        int i;
        if (typeTestFragment.adapter == null || typeTestFragment.adapter.items.size() == 0) {
            UiHelper.showToast(typeTestFragment.context, "请输入您的擅长风格");
            return;
        }
        StringBuilder styleIds = new StringBuilder();
        StringBuilder styleNames = new StringBuilder();

        for (i = 0; i < typeTestFragment.adapter.items.size(); i++) {
            SortKeyBase typeBean = typeTestFragment.adapter.items.get(i);
            // Commas go only between entries, none after the last.
            if (i != typeTestFragment.adapter.items.size() - 1) {
                // A null entry in the list throws NullPointerException here instead of appending
                // "null".
                Objects.requireNonNull(typeBean);
                styleIds.append(typeBean.getStyleId()).append(",");
                styleNames.append(typeBean.getStyleName()).append(",");
            } else {
                Objects.requireNonNull(typeBean);
                styleIds.append(typeBean.getStyleId());
                styleNames.append(typeBean.getStyleName());
            }
        }
        Bundle bundle = new Bundle();
        // The ids and names are returned under separate keys, and both strings keep the same entry
        // order.
        bundle.putString("user_typeid", styleIds.toString());
        bundle.putString("typeStr", styleNames.toString());
        typeTestFragment.setFragmentResult(RESULT_OK, bundle);
        typeTestFragment.pop();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The response is delivered to a TypeListObserver built with this fragment.
        ApiClient.getApiService().getTypeList()
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new TypeListObserver(this));

    }

    /**
     * The first call builds the adapter around the given list and attaches it with a vertical
     * LinearLayoutManager. Later calls only call notifyDataSetChanged on the existing adapter,
     * which keeps the list it was first built with.
     */
    public void setTypeList(List<SortKeyBase> list) {
        if (adapter == null){
            adapter = new MyAdapter(context, list, R.layout.select_type_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears titleBar and recyclerView. The adapter field stays set.
        unbinder.unbind();
    }
}
