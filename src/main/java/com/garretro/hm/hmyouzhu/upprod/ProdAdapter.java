/*
 * Binds MyWorkerBean rows for a works list. Each row gets two images, a title, a praise count, a
 * review status and a row of colored label chips built from the bean's type, size and cost
 * strings. The mode value chooses between showing the status (mode 0) and showing the name and
 * head image (any other mode). A long press on a row goes to WorkerLongClickListener with this
 * adapter, the bean and its position, and itemListener holds the click and delete callbacks.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;

import java.util.ArrayList;
import java.util.List;

public class ProdAdapter extends CommonAdapter {

  /**
   * Label i uses the text color and background at index i modulo four; the arrays hold four pairs. The
   * backgrounds are the same colors at alpha 75 of 255.
   */
  private int[] textColors = {Color.argb(255, 67, 125, 255), Color.argb(255, 163, 216, 54),
          Color.argb(255, 187, 127, 105), Color.argb(255, 255, 165, 67),};
  private int[] backgroundColors = {Color.argb(75, 67, 125, 255), Color.argb(75, 163, 216, 54),
          Color.argb(75, 187, 127, 105), Color.argb(75, 255, 165, 67),
  };

  /**
   * With 0 the name and head image are hidden and the status is shown. Any other value does the
   * reverse.
   */
  private int mode = 0;

  public ProdAdapter(Context context, List<MyWorkerBean> datas, int id, int mode) {
    super(context, datas, id);
    this.mode = mode;
  }

  /**
   * Holds the open and delete callbacks, which are set through setItemListener. WorkerItemListener
   * is one implementation.
   */
  ItemListener itemListener;

  void setItemListener(ItemListener listener) {
    this.itemListener = listener;
  }

  @Override
  protected void convertView(ViewHolder holder, Object item, int position) {
    MyWorkerBean myWorkerBean = (MyWorkerBean) item;
    List<String> lables = new ArrayList<>();
    holder.setImageUrl(R.id.item_title_image, myWorkerBean.getHeadimage(), R.drawable.icon_placeholder);
    holder.setImageUrl(R.id.prod_item_image, myWorkerBean.getImg(), R.drawable.icon_placeholder);
    if (mode == 0) {
      holder.setVisible(R.id.item_name, false);
      holder.setVisible(R.id.item_title_image, false);
      holder.setVisible(R.id.item_status, true);

    } else {
      holder.setVisible(R.id.item_name, true);
      holder.setVisible(R.id.item_title_image, true);
      holder.setVisible(R.id.item_status, false);
    }

    holder.setText(R.id.item_title, myWorkerBean.getName());
    holder.setText(R.id.item_zan, myWorkerBean.getPraisePoints() + "");
    String status;
    // Status 0 gives the pending text and 1 the approved text. Every other value falls through to
    // the failed text.
    if (myWorkerBean.getStatus() == 0) {
      status = "待审核";
    } else if (myWorkerBean.getStatus() == 1) {
      status = "审核通过";
    } else {
      status = "审核失败";
    }
    holder.setText(R.id.item_status, status);
    // The first comma-separated entry is skipped, so "a,b,c" yields chips b and c.
    String[] lable = myWorkerBean.getTypeIdStr().split(",");
    for (int i = 0; i < lable.length; i++) {
      if (i != 0) {
        lables.add(lable[i]);
      }
    }
    //长按删除
    holder.getConvertView().setOnLongClickListener(new WorkerLongClickListener(this, myWorkerBean, position));
    // Size and cost always come last: a type string of "a,b" gives the chips b, size and cost.
    lables.add(myWorkerBean.getSizeStr());
    lables.add(myWorkerBean.getCostStr());
    LinearLayout container = (LinearLayout) holder.getView(R.id.lable_content);
    // Old chips are removed first because a recycled row still holds the chips of the row it
    // showed before.
    container.removeAllViews();
    for (int i = 0; i < lables.size(); i++) {
      TextView textView = new TextView(mContext);
      textView.setText(lables.get(i));
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      textView.setPadding(8, 2, 8, 2);
      // Only chips after the first get the 10px left margin, so the first chip sits flush with the
      // container.
      if (i != 0) {
        layoutParams.leftMargin = 10;
      }
      textView.setLayoutParams(layoutParams);
      // Colors cycle every four chips, so chip index 4 reuses the first pair and index 5 the
      // second.
      textView.setBackgroundColor(backgroundColors[i % backgroundColors.length]);
      textView.setTextColor(textColors[i % textColors.length]);
      textView.setTextSize(8);
      container.addView(textView);
    }
  }

  /**
   * Callbacks for opening an item and for deleting the item at a given adapter position.
   */
  interface ItemListener {
    void onItemClick(MyWorkerBean item);

    void onDeleteClick(int position, MyWorkerBean item);
  }
}
