/*
 * Shows one period's records in a RecyclerView. initViews reads the period code from the "type"
 * argument. Each time the page becomes visible, it requests that period's records for the current
 * user on an IO scheduler and hands the response to DmountDetailResultObserver, which builds the
 * list.
 */
package com.garretro.hm.hmyouzhu.ui.wallet.childrenpage;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;

import app.net.ApiClient;
import app.util3.UserDataHelper;

public class DmountDetailPageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Used only until initViews overwrites it from the arguments.
     */
    private int pageType=1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dmount_detail_children;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {



    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.tab_text_color_selected);
        // getInt yields 0 when the bundle lacks "type". A fragment created with no arguments at
        // all fails here with a NullPointerException.
        pageType=getArguments().getInt("type");
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // reload the records for this page's period whenever it becomes visible
        ApiClient.getApiService()
                .getDmountDetail(UserDataHelper.currentUserId(),pageType)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new DmountDetailResultObserver(this));
    }
}
