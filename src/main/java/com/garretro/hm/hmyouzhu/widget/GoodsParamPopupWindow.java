/*
 * Bottom sheet that lists a goods' parameters in a RecyclerView. setParams copies the caller's
 * rows into the shared params list, and the inner adapter reads that same list for its count and
 * its bindings. The constructor binds the views first, then wires the list, then builds the
 * Dialog. The close icon dismisses the Dialog.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.local.GoodsParams;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BaseDialog;

/**
 * Bottom sheet listing a goods' parameters, one name and value per row.
 */
public class GoodsParamPopupWindow extends BaseDialog {

    @BindView(R.id.iv_goods_param_close)
    ImageView mIvClose;
    @BindView(R.id.tv_goods_param)
    TextView mTvTitle;
    @BindView(R.id.rv_goods_params_detail)
    RecyclerView mRvDetail;

    /**
     * The one list behind the adapter. It is filled only by copying in setParams, so a caller's
     * later change to its own list does not reach the sheet.
     */
    private final List<GoodsParams> params = new ArrayList<>();

    public GoodsParamPopupWindow(Context context) {
        super(context);
        // The views are bound from contentView before anything else; mRvDetail is used on the next
        // lines and would still be null without this step.
        ButterKnife.bind(this, contentView);
        mRvDetail.setLayoutManager(new LinearLayoutManager(context));
        mRvDetail.setAdapter(new ParamAdapter());
        // The Dialog is built after the list is wired, so the sheet's rows are ready before its
        // content view is set.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window dWindow = dialog.getWindow();
        if (dWindow != null) {
            // The sheet is anchored to the bottom-left with no offset, and its width is set to the
            // full screen width in pixels, so it spans the screen whatever width the style gives.
            dWindow.setGravity(Gravity.BOTTOM | Gravity.START);
            WindowManager.LayoutParams dWlp = dWindow.getAttributes();
            dWlp.x = 0;
            dWlp.y = 0;
            dWlp.width = context.getResources().getDisplayMetrics().widthPixels;
            dWindow.setAttributes(dWlp);
        }
    }

    /**
     * Replaces the rows; may be called while the sheet is showing.
     */
    public void setParams(List<GoodsParams> list) {
        // The old rows are cleared before copying, so a null or empty list leaves the sheet empty
        // rather than keeping stale rows.
        params.clear();
        if (list != null) {
            params.addAll(list);
        }
        // A full refresh is needed because the whole list was replaced in place.
        mRvDetail.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widgets_goods_param_popup;
    }

    @OnClick(R.id.iv_goods_param_close)
    public void onViewClicked() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private class ParamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_goods_parameter, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the
            // bind looks up the two text views by id on every bind instead of caching them.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position indexes params directly, which matches because getItemCount reports
            // params.size().
            GoodsParams item = params.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_parameter_name)).setText(item.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_parameter_value)).setText(item.value);
        }

        @Override
        public int getItemCount() {
            return params.size();
        }
    }
}
