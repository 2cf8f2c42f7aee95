/*
 * Bottom sheet that shows a service explanation text with a close icon. The constructor binds the
 * views from the base class's contentView, then wraps that view in a screen-wide Dialog anchored
 * at the bottom-left. A close click dismisses it, and setExplainText tidies line breaks before
 * display.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretro.hm.hmyouzhu.R;

import app.dialog.BaseDialog;

public class GoodsServiceExplainPopupWindow extends BaseDialog {

    @BindView(R.id.iv_explain_close)
    ImageView mIvClose;
    @BindView(R.id.tv_service_explain)
    TextView mTvExplain;

    public GoodsServiceExplainPopupWindow(Context context) {
        super(context);
        // Binding runs before the Dialog exists, so mIvClose and mTvExplain are ready as soon as
        // the constructor returns.
        ButterKnife.bind(this, contentView);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);// 设置view给dialog
        Window dWindow = dialog.getWindow();
        if (dWindow != null) {
            dWindow.setGravity(Gravity.BOTTOM | Gravity.START);
            WindowManager.LayoutParams dWlp = dWindow.getAttributes();
            dWlp.x = 0;// 设置x坐标
            dWlp.y = 0;// 设置y坐标
            dWlp.width = context.getResources().getDisplayMetrics().widthPixels;// 设置窗口宽度
            dWindow.setAttributes(dWlp);
        }
    }


    public void setExplainText(String text) {
        // text must be non-null, since replaceAll is called on it. The passes run longest pattern
        // first and each replaces non-overlapping matches. For example, four CRLFs become \n plus
        // one CRLF, then \n\n, then a single \n.
        text = text.replaceAll("&nbsp;", " ");
        text = text.replaceAll("\\r\\n\\r\\n\\r\\n", "\n");
        text = text.replaceAll("\\r\\n\\r\\n", "\n");
        text = text.replaceAll("\\r\\n", "\n");
        text = text.replaceAll("\\n\\n", "\n");
        mTvExplain.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_service_explain;
    }

    @OnClick(R.id.iv_explain_close)
    public void onViewClicked() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
