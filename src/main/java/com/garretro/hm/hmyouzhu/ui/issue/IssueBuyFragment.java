/*
 * Shows a two-page ViewPager switched by two text labels, whose selected state marks the current
 * page. Tapping a label selects it, clears the other and moves the pager. Swiping fires
 * onPageSelected, which updates the labels the same way, so both paths leave exactly one label
 * selected. The submit button opens a dialog offering two publish types, each button handled by
 * its own listener that receives this fragment.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.IssueBuyPageAdapter;

import app.dialog.AlertDialog2;
import app.listener2.IssueBuyClickListener;
import app.listener2.GoodsDetailPresenter;
import app.listener2.IssuePopClickListener;

/**
 * 求助fragment
 */

public class IssueBuyFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.tv_issue_left)
    TextView tvIssueLeft;
    @BindView(R.id.tv_issue_right)
    TextView tvIssueRight;
    @BindView(R.id.vp_issue_buy)
    ViewPager vpIssueBuy;

    public static final int DEFAULT_TAB = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_buy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Any exception thrown while the pager is set up is printed and not rethrown, so initData
        // still returns normally.
        try {
            // The left label starts selected to match the pager's initial page 0.
            tvIssueLeft.setSelected(true);
            vpIssueBuy.setAdapter(new IssueBuyPageAdapter(getChildFragmentManager()));
            vpIssueBuy.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Position 0 selects the left label; any other position selects the right one.
                    if(position == 0){
                        tvIssueLeft.setSelected(true);
                        tvIssueRight.setSelected(false);
                    }else{
                        tvIssueLeft.setSelected(false);
                        tvIssueRight.setSelected(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new IssuePopClickListener(this,1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_issue_left, R.id.tv_issue_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_issue_left:
                // A tap on the already-selected label does nothing.
                if(!tvIssueLeft.isSelected()){
                    tvIssueLeft.setSelected(true);
                    tvIssueRight.setSelected(false);
                    vpIssueBuy.setCurrentItem(0);
                }
                break;
            case R.id.tv_issue_right:
                // Same guard as the left label, moving the pager to page 1.
                if(!tvIssueRight.isSelected()){
                    tvIssueLeft.setSelected(false);
                    tvIssueRight.setSelected(true);
                    vpIssueBuy.setCurrentItem(1);
                }
                break;
            case R.id.btn_submit:
                AlertDialog2 dialog = new AlertDialog2(context);
                dialog.createDialog();
                dialog.setTitle("发布类型");
                dialog.setMessage("您要发布的类型?");
                dialog.setNegativeButton("商品求购", new IssueBuyClickListener(this,0));
                dialog.setPositiveButton("工程合作",new GoodsDetailPresenter(this));
                dialog.show();
                break;
        }
    }

}
