/*
 * Binds a repair request row with its time, content, status text and an optional five-column photo
 * grid; a tap on a photo is handled by AdapterItemClickHandler. The static openImagePreview builds
 * a preview from the grid's on-screen image bounds. Each bind replaces the nested grid's layout
 * manager and adapter, so a recycled row does not keep another entry's photos.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ListUtils;
import app.ui.listeners.AdapterItemClickHandler;
import app.util3.DateDbModule;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.RepairListEntity;

import java.util.ArrayList;
import java.util.List;

public class RepairListAdapter extends CommonAdapter {
    public RepairListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        RepairListEntity repairListEntity = (RepairListEntity) item;
        holder.setText(R.id.tv_repair_time, DateDbModule.formatDate(repairListEntity.getCreateTime()));
        holder.setText(R.id.tv_repair_content, repairListEntity.getContent());
        int status = repairListEntity.getStatus();
        // Status 1 maps to the completed text, 2 to the not-completed text, and any other value,
        // such as 0 or 3, to the pending text.
        String statusDesc = status == 1 ? "已完成" : status == 2 ? "未完成" : "待完成";
        holder.setText(R.id.tv_repair_status, statusDesc);
        // The dot marker shows only for status 2; for every other status it is set hidden, which
        // also clears it on a recycled row.
        holder.setVisible(R.id.dl_repair_dot, status == 2);
        List<String> imageList = repairListEntity.getImageList();
        RecyclerView rvRepairImage = holder.getView(R.id.rv_repair_image);
        // When ListUtils.isNotEmpty rejects the list, the grid is set GONE so it takes no space.
        // Otherwise it is made visible again and rebound with a fresh adapter.
        if (ListUtils.isNotEmpty(imageList)) {
            rvRepairImage.setVisibility(View.VISIBLE);
            MultiItemTypeAdapter<String> adapter = new RepairImageAdapter(mContext, imageList, R.layout.recycler_item_repair_image);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            rvRepairImage.setLayoutManager(layoutManager);
            rvRepairImage.setAdapter(adapter);
            // The handler receives this adapter, the image list and the grid's layout manager, the
            // same inputs openImagePreview takes, plus a last argument of 1.
            adapter.setOnItemClickListener(new AdapterItemClickHandler(this, imageList, layoutManager, 1));
        } else {
            rvRepairImage.setVisibility(View.GONE);
        }
    }

    // Collects the on-screen bounds of every image and opens the preview at the clicked one.
    public static void openImagePreview(RepairListAdapter listAdapter, List<String> dataList, GridLayoutManager layoutManager, View v, int position) {
        // A cell without a laid-out view leaves an empty Rect, so each image still has one entry
        // and position matches its index. The adapter's context must be an Activity for the cast.
        List serviceMediaImages = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Rect rect = new Rect();
            View cover = layoutManager.findViewByPosition(i);
            if (cover != null) cover.getGlobalVisibleRect(rect);
            serviceMediaImages.add(new DefaultViewInfo(dataList.get(i), rect));
        }
        android.support.v4.media.CommonHelpers.previewImages((Activity) listAdapter.mContext, serviceMediaImages, position, R.drawable.icon_placeholder);
    }
}
