/*
 * Opens a category-choice popup under the fragment's filter bar when a filter tab is clicked, and
 * rebuilds the fragment's filter state when a category is picked. At click time the listener reads
 * the filter group at its stored position from fragment.filterList. On a pick it records the
 * category name in fragment.categoryNameMap, keyed by parent category id, and joins every recorded
 * name into fragment.filterKey. It then resets pageNumber to 1 and calls loadGoods, and the
 * clicked tab's TextView shows the picked name.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.garretro.hm.hmyouzhu.widget.pupwin.CategorySelectPopup;

import com.lxj.xpopup.XPopup;
import app.toast.Logger2;

import java.util.Set;

class CategoryFilterClickListener implements View.OnClickListener {
  final FuCaiGoodsFragment fragment;

  final int position;

  final TextView textView;

  CategoryFilterClickListener(FuCaiGoodsFragment fuCaiGoodsFragment, int position, TextView textView) {
    this.fragment = fuCaiGoodsFragment;
    this.position = position;
    this.textView = textView;
  }

  @Override
  public void onClick(View v) {
    // Read when the tab is clicked; the inner callback keeps this instance and uses its parent id
    // for the reload.
    final FuCaiSxBean sxBean = this.fragment.filterList.get(this.position);
    XPopup.Builder builder = new XPopup.Builder(this.fragment.getContext());
    builder.hasShadowBg(Boolean.FALSE);
    builder.popupAnimation(PopupAnimation.NoAnimation);
    builder.isDestroyOnDismiss(false);
    builder.offsetY(8);
    // The popup is as wide as the default display.
    builder.popupWidth(this.fragment.activity.getWindow().getWindowManager().getDefaultDisplay().getWidth());
    builder.atView(this.fragment.ll_saixuan);
    BasePopupView basePopupView = new CategorySelectPopup(
        this.fragment.context,
        sxBean.getMallCategoryEntities(),
      new CategorySelectPopup.OnItemSelectListener() {
      @Override
      public void onSelected(int position, FuCaiSxBean.MallCategoryEntitiesBean categoryEntitiesBean) {
        // The "全部" entry at position 0 stores an empty name, so its group keeps a key but adds
        // only a comma to the join.
        if (position == 0 && "全部".equals(categoryEntitiesBean.getCategoryName())) {
          // One entry per parent id, so a new pick in the same group replaces the earlier one.
          CategoryFilterClickListener.this.fragment.categoryNameMap.put(Integer.valueOf(categoryEntitiesBean.getCategoryParentId()), "");
        } else {
          CategoryFilterClickListener.this.fragment.categoryNameMap.put(Integer.valueOf(categoryEntitiesBean.getCategoryParentId()), categoryEntitiesBean.getCategoryName());
        }
        CategoryFilterClickListener.this.textView.setText(categoryEntitiesBean.getCategoryName());
        Set<Integer> keys = CategoryFilterClickListener.this.fragment.categoryNameMap.keySet();
        StringBuilder sb = new StringBuilder();
        for (Integer num : keys) {
          sb.append(CategoryFilterClickListener.this.fragment.categoryNameMap.get(num));
          sb.append(",");
        }
        // Reset so the reload starts again from the first page.
        CategoryFilterClickListener.this.fragment.pageNumber = 1;
        String categoryKey = "";
        // A lone empty name joins to "," (length 1), which gives a null filterKey. For longer text
        // the trailing comma is cut: names "" and "A" join to ",A," or "A,,", depending on key
        // order, and become ",A" or "A,".
        if (sb.toString().length() > 1) {
          String joinedNames = sb.toString();
          CategoryFilterClickListener.this.fragment.filterKey = joinedNames.substring(0, joinedNames.length() - 1);
          Logger2.logInfo("zyc" + CategoryFilterClickListener.this.fragment.filterKey);
        } else {
          CategoryFilterClickListener.this.fragment.filterKey = null;
        }
        // categoryKey is empty here, so the first argument is the parent id as a string.
        CategoryFilterClickListener.this.fragment.loadGoods(categoryKey + sxBean.getCategoryParentId(), CategoryFilterClickListener.this.fragment.lastPosition, CategoryFilterClickListener.this.fragment.filterKey, false);
      }
    });
    builder.asCustom(basePopupView);
    basePopupView.show();
  }
}
