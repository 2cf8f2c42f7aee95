/*
 * Binds help-request entries to list rows. It fills in the poster's details, creation date, title,
 * content and counts, and when the entry has pictures it nests a four-column picture grid backed
 * by IssueImageAdapter. The static previewImages and onFollowClick take the adapter as their first
 * argument, matching the arguments given to the click listeners attached during binding.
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
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.ui.issue.IssuePresenter;

import app.util.AppUtils;
import app.ui.listeners.AdapterClickListener2;
import app.ui.listeners.MultiClickListener;
import app.util3.DateDbModule;
import app.util3.UserDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 帮助信息的Adapter
 */
public class IssueHelpAdapter extends CommonAdapter {

    /**
     * Row of the latest follow click; written only by onFollowClick, in both of its branches.
     */
    public int clickedPosition;
    private IssuePresenter listener;

    public IssueHelpAdapter(Context context, List<IssueHelpEntity> datas, int layoutId, IssuePresenter listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    // 点击图片时，收集各图片在屏幕上的位置并打开大图预览
    public static void previewImages(IssueHelpAdapter adapter, List list, GridLayoutManager layoutManager, View view, int position) {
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
    public static void onFollowClick(IssueHelpAdapter adapter, IssueHelpEntity entity, int position, View view) {
        String token = UserDataHelper.currentUserId();
        // With isFollow equal to 1 the stored followId goes to submitFollow; otherwise
        // getFollowReturn gets 1, 0 and then the entry id, so the id sits in the last argument
        // rather than the third.
        if (entity.getIsFollow() == 1) {
            adapter.listener.submitFollow(token, entity.getFollowId());
        } else {
            adapter.listener.getFollowReturn(token, 1, 0, entity.getId());
        }
        adapter.clickedPosition = position;
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, final int position) {
        final IssueHelpEntity entity = (IssueHelpEntity) item;
        // 头像
        holder.setCircleImageUrl(R.id.iv_user_avatar, entity.getImage(), R.drawable.icon_placeholder);
        // 手机号
        holder.setText(R.id.tv_user_phone, ListUtils.formatPhone(entity.getPhone()));
        // 创建时间
        holder.setText(R.id.tv_issue_time, String.format("发布日期：%1$s",
                DateDbModule.formatDate(entity.getCreateTime())));
        // 标题
        holder.setText(R.id.tv_issue_title, entity.getTitle());
        // 内容
        holder.setText(R.id.tv_issue_content, entity.getContent());
        // 图片集合
        final List<String> imageList = entity.getPicList();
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
            adapter.setOnItemClickListener(new MultiClickListener(this, imageList, layoutManager, 0));
        } else {
            rvImage.setVisibility(View.GONE);
        }
        // 关注数
        holder.setText(R.id.tv_follow_count, String.format("%1$s关注", entity.getFollowNum()));
        // 评论数
        holder.setText(R.id.tv_comment_count, String.format("%1$s评论", entity.getCommentNum()));

        holder.setOnClickListener(R.id.tv_follow_count, new AdapterClickListener2(IssueHelpAdapter.this, entity, position, 1));
    }


}
