/*
 * Renders a reply thread. convertView binds each reply row, while bindIssueHelp and bindIssueBuy
 * fill a separately supplied header view for the post being replied to: one for a help post, one
 * for a purchase request. Both header binders build a four-column image grid with its own adapter
 * and click listener, and hide the grid when there are no images. The two static preview methods
 * collect each grid image's on-screen bounds and open a preview at the tapped index.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ListUtils;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.RegionTreeSubscriber;
import app.toast.UiHelper;
import app.util3.DateDbModule;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.ReplyListEntity;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends CommonAdapter {
    public ReplyListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Fills a help-post header by looking up each child with findViewById. holderView must come
     * from a layout that has all these ids, otherwise the setText calls throw
     * NullPointerException.
     */
    public void bindIssueHelp(View holderView, IssueHelpEntity issueHelp) {
        ImageView ivAvatar = holderView.findViewById(R.id.iv_user_avatar);
        UiHelper.loadTransformedImage(mContext, ivAvatar, issueHelp.getImage(), R.drawable.icon_placeholder);
        TextView tvPhone = holderView.findViewById(R.id.tv_user_phone);
        // The phone number goes through ListUtils.formatPhone before it is displayed.
        tvPhone.setText(ListUtils.formatPhone(issueHelp.getPhone()));
        TextView tvIssueTime = holderView.findViewById(R.id.tv_issue_time);
        tvIssueTime.setText(String.format("发布日期：%1$s", DateDbModule.formatDate(issueHelp.getCreateTime())));
        TextView tvIssueTitle = holderView.findViewById(R.id.tv_issue_title);
        tvIssueTitle.setText(issueHelp.getTitle());
        TextView tvContent = holderView.findViewById(R.id.tv_issue_content);
        tvContent.setText(issueHelp.getContent());
        List<String> imageList = issueHelp.getPicList();
        RecyclerView rvSaleImage = holderView.findViewById(R.id.rv_issue_image);
        // With images, a fresh IssueImageAdapter and a four-column layout manager replace whatever
        // the grid held. Without them the grid is GONE, so a reused header never shows images from
        // an earlier post.
        if (ListUtils.isNotEmpty(imageList)) {
            rvSaleImage.setVisibility(View.VISIBLE);
            MultiItemTypeAdapter<String> adapter = new IssueImageAdapter(mContext, imageList, R.layout.recycler_item_issue_image);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            rvSaleImage.setLayoutManager(layoutManager);
            rvSaleImage.setAdapter(adapter);
            // The help grid's listener is RegionTreeSubscriber, given this adapter, the image
            // list, the layout manager and a last argument of 1.
            adapter.setOnItemClickListener(new RegionTreeSubscriber(this, imageList, layoutManager, 1));
        } else {
            rvSaleImage.setVisibility(View.GONE);
        }
        TextView tvFollowCount = holderView.findViewById(R.id.tv_follow_count);
        tvFollowCount.setText(String.format("%1$s关注", issueHelp.getFollowNum()));
        TextView tvCommentCount = holderView.findViewById(R.id.tv_comment_count);
        tvCommentCount.setText(String.format("%1$s评论", issueHelp.getCommentNum()));
    }

    /**
     * Fills a purchase-request header the same way. It adds a deadline beside the post date, a
     * preferred-city line and a remarks line, and reads images from getImageList instead of
     * getPicList.
     */
    public void bindIssueBuy(View holderView, IssueBuyEntity issueBuy) {
        ImageView ivAvatar = holderView.findViewById(R.id.iv_user_avatar);
        UiHelper.loadTransformedImage(mContext, ivAvatar, issueBuy.getHeadImage(), R.drawable.icon_placeholder);
        TextView tvPhone = holderView.findViewById(R.id.tv_user_phone);
        tvPhone.setText(ListUtils.formatPhone(issueBuy.getPhone()));
        TextView tvIssueTime = holderView.findViewById(R.id.tv_issue_time);
        // Only the creation time goes through DateDbModule.formatDate; the end time is inserted as
        // the getter returns it.
        tvIssueTime.setText(String.format("发布日期：%1$s     截止日期：%2$s", DateDbModule.formatDate(issueBuy.getCreateTime()), issueBuy.getEndTime()));
        TextView tvContent = holderView.findViewById(R.id.tv_issue_content);
        tvContent.setText(issueBuy.getInfo());
        TextView tvPrice = holderView.findViewById(R.id.tv_issue_city);
        tvPrice.setText(String.format("合作首选区域：%1$s", issueBuy.getCityName()));
        List<String> imageList = issueBuy.getImageList();
        RecyclerView rvSaleImage = holderView.findViewById(R.id.rv_issue_image);
        if (ListUtils.isNotEmpty(imageList)) {
            rvSaleImage.setVisibility(View.VISIBLE);
            MultiItemTypeAdapter<String> adapter = new IssueImageAdapter(mContext, imageList, R.layout.recycler_item_issue_image);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            rvSaleImage.setLayoutManager(layoutManager);
            rvSaleImage.setAdapter(adapter);
            // This grid's click listener is ItemClickListener with a last argument of 4, unlike
            // the help header.
            adapter.setOnItemClickListener(new ItemClickListener(this, imageList, layoutManager, 4));
        } else {
            rvSaleImage.setVisibility(View.GONE);
        }
        TextView tvRemark = holderView.findViewById(R.id.tv_issue_remark);
        tvRemark.setText(String.format("备注：%1$s", issueBuy.getDetails()));
        TextView tvFollowCount = holderView.findViewById(R.id.tv_follow_count);
        tvFollowCount.setText(String.format("%1$s关注", issueBuy.getFollowNum()));
        TextView tvCommentCount = holderView.findViewById(R.id.tv_comment_count);
        tvCommentCount.setText(String.format("%1$s评论", issueBuy.getCommentNum()));
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        // Binds one reply row: the avatar is loaded into a circular view, and the reply's phone
        // value fills the name field.
        ReplyListEntity replyListEntity = (ReplyListEntity) item;
        holder.setCircleImageUrl(R.id.iv_user_avatar, replyListEntity.getImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_user_name, replyListEntity.getPhone());
        holder.setText(R.id.tv_reply_content, replyListEntity.getContent());
        holder.setText(R.id.tv_reply_time, DateDbModule.formatDate(replyListEntity.getCreateTime()));
    }

    // Collects the on-screen bounds of every image and opens the preview at the clicked one.
    public static void openPicturePreview(ReplyListAdapter listAdapter, List<String> dataList, GridLayoutManager layoutManager, View v, int position) {
        // Any grid cell without a laid-out view keeps an empty Rect, so the list holds one entry
        // per image and position still indexes the clicked picture.
        List serviceMediaImages = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Rect rect = new Rect();
            View cover = layoutManager.findViewByPosition(i);
            if (cover != null) cover.getGlobalVisibleRect(rect);
            serviceMediaImages.add(new DefaultViewInfo(dataList.get(i), rect));
        }
        android.support.v4.media.CommonHelpers.previewImages((Activity) listAdapter.mContext, serviceMediaImages, position, R.drawable.icon_placeholder);
    }

    /**
     * Builds the bounds list the same way as openPicturePreview and passes it, the tapped position
     * and the placeholder to CommonHelpers.previewImages. listAdapter's context must be an
     * Activity for the cast.
     */
    public static void openImagePreview(ReplyListAdapter listAdapter, List<String> dataList, GridLayoutManager layoutManager, View v, int position) {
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
