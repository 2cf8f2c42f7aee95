/*
 * RxJava mapper that captures a fragment view as an image and emits an empty string whatever the
 * input. Type 0 captures the progress screen's content layout in new mode; any other type captures
 * the submit screen's goods list in copy mode.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.util3.ViewShot;
import app.order.view.LocalGoodsImageUpdater;
import io.reactivex.functions.Function;

// Shared mapper; type selects which fragment view is processed
public final class ContentVisibilityMapper implements Function {
   public final int type;
   public final Object target;

   /**
    * target must be an OrderProgressFragment for type 0 and an OrderSubmitFragment for every other
    * type, or apply throws ClassCastException.
    */
   public ContentVisibilityMapper(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   public final Object apply(Object input) {
      switch(type) {
      case 0:
         OrderProgressFragment progressFragment = (OrderProgressFragment)target;
         // The Integer input is cast but not read; any other input type fails this cast.
         Integer value = (Integer)input;
         ViewShot.captureView(progressFragment.linearlayout_content, LocalGoodsImageUpdater.MODE_NEW);
         return "";
      default:
         OrderSubmitFragment fragment = (OrderSubmitFragment)target;
         Integer position = (Integer)input;
         ViewShot.captureRecyclerView(fragment.rvOrderGoods, LocalGoodsImageUpdater.MODE_COPY);
         return "";
      }
   }
}
