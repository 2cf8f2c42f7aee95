/*
 * Binds purchase-request entries to list rows. It fills in the poster's details, dates, texts and
 * counts, and when the entry has pictures it nests a four-column picture grid backed by
 * IssueImageAdapter. The static previewImages and onFollowClick take the adapter as their first
 * argument and match the arguments given to the click listeners attached during binding.
 * onFollowClick sends follow requests to the IssuePresenter from the constructor and records the
 * clicked row in clickedPosition.
 */
package com.garretro.hm.hmyouzhu.adapter;


import util.ListUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.media.CommonHelpers;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.ui.issue.IssuePresenter;

import app.util.AppUtils;
import app.ui.listeners.IssueSubmitClickListener;
import app.ui.listeners.ItemClickListener;
import app.util3.DateDbModule;
import app.util3.UserDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 发布求购信息的Adapter
 */
public class IssueBuyAdapter extends CommonAdapter {

    /**
     * Row of the latest follow click; written only by onFollowClick, in both of its branches.
     */
    public int clickedPosition;
    private IssuePresenter listener;

    public IssueBuyAdapter(Context context, List<IssueBuyEntity> datas, int layoutId, IssuePresenter listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    // 点击图片时，收集各图片在屏幕上的位置并打开大图预览
    public static void previewImages(IssueBuyAdapter adapter, List list, GridLayoutManager layoutManager, View view, int position) {
        // Builds one entry per image, in list order, so position picks the image the preview opens
        // on; a grid cell not currently laid out gives null from findViewByPosition and keeps an
        // empty Rect.
        ArrayList viewInfoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Rect bounds = new Rect();
            View itemView = layoutManager.findViewByPosition(i);
            if (itemView != null) {
                itemView.getGlobalVisibleRect(bounds);
            }
            viewInfoList.add(new DefaultViewInfo((String) list.get(i), bounds));
        }
        // The cast throws ClassCastException unless mContext is an Activity.
        CommonHelpers.previewImages((Activity) adapter.mContext, viewInfoList, position, R.drawable.icon_placeholder);
    }

    // 已关注则取消关注，否则添加关注
    public static void onFollowClick(IssueBuyAdapter adapter, IssueBuyEntity entity, int position, View view) {
        String token = UserDataHelper.currentUserId();
        // With isFollow equal to 1 the stored followId goes to submitFollow; otherwise
        // getFollowReturn gets 2 for type 1 and 3 for any other type, plus the entry id and 0.
        if (entity.getIsFollow() == 1) {
            adapter.listener.submitFollow(token, entity.getFollowId());
        } else {
            adapter.listener.getFollowReturn(token, entity.getType() == 1 ? 2 : 3, entity.getId(), 0);
        }
        adapter.clickedPosition = position;
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, final int position) {
        final IssueBuyEntity entity = (IssueBuyEntity) item;
        // 头像
        holder.setCircleImageUrl(R.id.iv_user_avatar, entity.getHeadImage(), R.drawable.icon_placeholder);
        // 手机号
        holder.setText(R.id.tv_user_phone, ListUtils.formatPhone(entity.getPhone()));
        // 创建时间
        holder.setText(R.id.tv_issue_time, String.format("发布日期：%1$s     截止日期：%2$s",
                DateDbModule.formatDate(entity.getCreateTime()), entity.getEndTime()));
        // 内容
        holder.setText(R.id.tv_issue_content, entity.getInfo());
        // 合作地区
        holder.setText(R.id.tv_issue_city, String.format("合作首选区域：%1$s", entity.getCityName()));
        // 图片集合
        final List<String> imageList = entity.getImageList();
        final RecyclerView rvImage = (RecyclerView) holder.getView(R.id.rv_issue_image);
        // Recycled rows reuse this grid, so both branches set its visibility; without the GONE
        // branch an entry with no pictures could show the previous entry's images.
        if (ListUtils.isNotEmpty(imageList)) {
            rvImage.setVisibility(View.VISIBLE);
            // 设置Adapter
            final MultiItemTypeAdapter<String> adapter =
                    new IssueImageAdapter(mContext, imageList, R.layout.recycler_item_issue_image);
            // 设置LayoutManager
            final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            // Four columns: six pictures, for example, fill one row of four and a second row of
            // two. A fresh adapter and layout manager replace whatever the recycled grid held.
            rvImage.setLayoutManager(layoutManager);
            rvImage.setAdapter(adapter);
            adapter.setOnItemClickListener(new ItemClickListener(this, imageList, layoutManager, 1));
        } else {
            rvImage.setVisibility(View.GONE);
        }
        // 备注
        holder.setText(R.id.tv_issue_remark, String.format("备注：%1$s", entity.getDetails()));
        // 关注数
        holder.setText(R.id.tv_follow_count, String.format("%1$s关注", entity.getFollowNum()));
        // 评论数
        holder.setText(R.id.tv_comment_count, String.format("%1$s评论", entity.getCommentNum()));

        // Created on every bind, so each row's listener holds its own entity and position.
        holder.setOnClickListener(R.id.tv_follow_count, new IssueSubmitClickListener(IssueBuyAdapter.this, entity, position, 0));
    }


}
