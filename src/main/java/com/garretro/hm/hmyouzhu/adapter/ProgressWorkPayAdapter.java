/*
 * Renders each work-payment entry as a remark, a plain-formatted amount and a four-column grid of
 * its images. Tapping an image gathers the on-screen bounds of every grid cell and opens an image
 * preview at the tapped one. The nested adapter, layout manager and bounds list are created anew
 * on every bind, and the click lambda captures them for that row only.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import preview.ImagePreviewBuilder;
import app.util3.PriceFormat;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;

import java.util.ArrayList;
import java.util.List;

public class ProgressWorkPayAdapter extends CommonAdapter {
    public ProgressWorkPayAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        TabModelsBean tabModelsBean = (TabModelsBean) item;
        holder.setText(R.id.tv_work_remark, tabModelsBean.getWorkMoneyComment());
        holder.setText(R.id.tv_work_money, PriceFormat.formatPlain(tabModelsBean.getMoney()));
        RecyclerView recyclerViews = holder.getView(R.id.rv_work_pay);
        MultiItemTypeAdapter adapter = new PictureAdapter(mContext, tabModelsBean.getImgsList(),
                R.layout.recycler_item_order_record_image);
        // Four images per grid row; on a tap this same layout manager is asked for each image's
        // view to find where it sits on screen.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerViews.setLayoutManager(layoutManager);
        recyclerViews.setAdapter(adapter);
        List serviceMediaImages = new ArrayList<>();
        adapter.setOnItemClickListener((v, pos) -> {
            // rebuilt on every click so the preview does not collect duplicates
            serviceMediaImages.clear();
            for (int i = 0; i < tabModelsBean.getImgsList().size(); i++) {
                Rect rect = new Rect();
                View cover = layoutManager.findViewByPosition(i);
                // A cell that is not laid out comes back null and keeps an empty Rect, so the list
                // still holds one entry per image and its indexes line up with pos.
                if (cover != null) cover.getGlobalVisibleRect(rect);
                serviceMediaImages.add(new DefaultViewInfo(tabModelsBean.getImgsList().get(i), rect));
            }
            // The adapter's context must be an Activity here, or the cast throws
            // ClassCastException when an image is tapped.
            ImagePreviewBuilder previewBuilder = ImagePreviewBuilder.from((Activity) mContext);
            previewBuilder.setData(serviceMediaImages);
            previewBuilder.setCurrentIndex(pos);
            previewBuilder.setPlaceholder(R.drawable.icon_placeholder);
            previewBuilder.start();
        });
    }
}
