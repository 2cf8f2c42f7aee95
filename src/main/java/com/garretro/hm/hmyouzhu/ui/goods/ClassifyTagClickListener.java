/*
 * Handles taps on the classify tag flow layout. A position of -1 while the adapter holds more than
 * ten tags flips the adapter's isExpanded flag and alternates the layout between two rows and a
 * row count of 0. Any other position selects a region tag, empties the content list and asks the
 * presenter for that category's stores. When FuCaiGoodsFragment's static cart holds goods with a
 * positive point count and the tag differs from regionText, a dialog must confirm the switch, and
 * confirming wipes that shared cart state first.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout_copy;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AlertDialog2;

class ClassifyTagClickListener implements AutoFlowLayout_copy.OnTagClickListener {

    final GoodsClassifyFragment fragment;
    final GoodsTagAdapter2 adapter;
    final List tags;

    ClassifyTagClickListener(GoodsClassifyFragment fragment, GoodsTagAdapter2 adapter, List list) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.tags = list;
    }

    @Override
    public void onItemClick(final int position, final View clickedView) {

        // Position -1 stands for the expand/collapse control; hand the adapter back to the layout
        // after changing the row count so it lays out with the flipped isExpanded flag.
        if (adapter.getData().size()>10&&fragment.tagFlowLayout.getRowNumbers()==2&& position==-1){
            adapter.isExpanded = !adapter.isExpanded;
            fragment.tagFlowLayout.setRowNumbers(0);
            fragment.tagFlowLayout.setAdapter(adapter);
        }else if (adapter.getData().size()>10&&fragment.tagFlowLayout.getRowNumbers()!=2&& position==-1){
            adapter.isExpanded = !adapter.isExpanded;
            fragment.tagFlowLayout.setRowNumbers(2);
            fragment.tagFlowLayout.setAdapter(adapter);
        }else {

            // Tapping the region already in regionText never asks, since nothing would be cleared.
            if (FuCaiGoodsFragment.selectedGoodsMap.size() > 0 && FuCaiGoodsFragment.pointCount > 0 && !((String) tags.get(position)).equals(fragment.regionText)) {
                AlertDialog2 dialog = new AlertDialog2(fragment.context);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("选择区域当前所选商品将会被清空,是否切换?");
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickedView.setSelected(true);

                        // Keeps one selected tag: the previously remembered view is deselected
                        // before the clicked view is recorded.
                        View selectedView = fragment.tagFlowLayout.getmSelectedView();
                        if (selectedView != null) {
                            selectedView.setSelected(false);
                        }
                        fragment.tagFlowLayout.setmSelectedView(clickedView.isSelected() ? clickedView : null);


                        // Resets every shared cart value before switching: totals, badge text,
                        // selected maps and ids, and the saved cart.
                        FuCaiGoodsFragment.totalMoney = 0;
                        FuCaiGoodsFragment.pointCount = 0;
                        fragment.tv_red_point.setText(FuCaiGoodsFragment.pointCount + "");
                        FuCaiGoodsFragment.selectedGoodsMap.clear();
                        FuCaiGoodsFragment.selectedGoodsIds.clear();
                        FuCaiGoodsFragment.saveCartState(null);
                        fragment.onSupportVisible();
                        // The category comes from cachedClassifyList at the same index as the tag
                        // text, so both lists must line up entry for entry.
                        fragment.regionText = (String) tags.get(position);
                        fragment.setupContentList(new ArrayList<>());
                        ((GoodsPresenter) fragment.presenter).loadStoreList(
                                fragment.cachedClassifyList.get(position).getCategoryId(), false, null, true);
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel leaves regionText and the cart untouched.
                        clickedView.setSelected(false);
                    }
                });
                dialog.show();

            } else {
                clickedView.setSelected(true);

                // Example: tapping the tag that is already selected sets it true, then deselects
                // it here as the remembered view, so setmSelectedView receives null and no tag
                // stays selected.
                View selectedView = fragment.tagFlowLayout.getmSelectedView();
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                fragment.tagFlowLayout.setmSelectedView(clickedView.isSelected() ? clickedView : null);
                fragment.regionText = (String) tags.get(position);
                fragment.setupContentList(new ArrayList<>());
                ((GoodsPresenter) fragment.presenter).loadStoreList(
                        fragment.cachedClassifyList.get(position).getCategoryId(), false, null, true);
            }
            // Set in both paths, even while the dialog is still open.
            fragment.rootView = clickedView;

        }

    }
}
