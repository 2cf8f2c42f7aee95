/*
 * Feeds a RecyclerView of issue entries whose row layout is picked by the mode value: mode 1 shows
 * published demand or help posts, mode 2 followed ones, and mode 3 the current user's replies.
 * Each delegate casts the row to IssueListEntity and passes its seek or help part to one of four
 * static bind methods. Those methods fill the text fields, build a nested four-column image grid
 * and attach click listener objects. The static notify and open methods forward actions to the
 * single ItemActionListener and do nothing when none is set.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.IssueListEntity;

import util.ListUtils;
import adapter.ItemViewDelegate;
import app.ui.listeners.AdapterClickListener3;
import app.ui.listeners.AdapterItemClickHandler;
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.IssueBuyClickListener;
import app.ui.listeners.IssueHelpClickListener;
import app.ui.listeners.IssueItemClickListener;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.OrderActionClickListener;
import app.ui.listeners.RegionTreeSubscriber;
import app.util3.DateDbModule;
import app.util3.UserDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * mode starts at 0, and none of the five delegates added in the constructor accepts that value, so
 * setMode has to be called before rows are bound.
 */
public class IssueListAdapter extends CommonAdapter {
    /**
     * Callbacks for the host screen, split by entity kind: buy entities for demand posts and help
     * entities for help posts, each with open, delete, reply and unfollow.
     */
    public interface ItemActionListener {
        void onBuyOpen(IssueBuyEntity entity);

        void onBuyDelete(IssueBuyEntity entity);

        void onBuyReply(IssueBuyEntity entity);

        void onBuyUnfollow(IssueBuyEntity entity);

        void onHelpOpen(IssueHelpEntity entity);

        void onHelpDelete(IssueHelpEntity entity);

        void onHelpReply(IssueHelpEntity entity);

        void onHelpUnfollow(IssueHelpEntity entity);
    }

    /**
     * Receiver of row actions; it may stay null, in which case each notify and open helper skips
     * the callback.
     */
    private ItemActionListener listener;
    /**
     * Read on every isForViewType call: 1 published, 2 followed, 3 replies; rows already on screen
     * keep their layout until the adapter is notified of a data change.
     */
    private int mode;

    /**
     * Expects at least five layout ids in this order: published demand, published help, followed
     * demand, followed help, reply; with fewer, layoutId[4] throws ArrayIndexOutOfBoundsException
     * here. The fifth id is also passed to the superclass constructor.
     */
    public IssueListAdapter(Context context, List<IssueListEntity> list, int... layoutId) {
        super(context, list, layoutId[4]);

        addItemViewDelegate(new ItemViewDelegate() {
            // 需求发布
            @Override
            public boolean isForViewType(Object item, int position) {
                IssueListEntity entity = (IssueListEntity) item;
                // A row counts as a demand post when getSeek() is non-null, and as a help post
                // when getHelp() is non-null; an entity with both set would satisfy both delegates
                // of the same mode.
                return mode == 1 && entity.getSeek() != null;
            }

            @Override
            public int getItemViewLayoutId() {
                return layoutId[0];
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                IssueListEntity entity = (IssueListEntity) item;
                bindSeekBuyItem(IssueListAdapter.this, holder, entity.getSeek());
            }
        });

        addItemViewDelegate(new ItemViewDelegate() {
            // 求助发布
            @Override
            public boolean isForViewType(Object item, int position) {
                IssueListEntity entity = (IssueListEntity) item;
                return mode == 1 && entity.getHelp() != null;
            }

            @Override
            public int getItemViewLayoutId() {
                return layoutId[1];
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                IssueListEntity entity = (IssueListEntity) item;
                bindSeekHelpItem(IssueListAdapter.this, holder, entity.getHelp());
            }
        });

        addItemViewDelegate(new ItemViewDelegate() {
            // 需求关注
            @Override
            public boolean isForViewType(Object item, int position) {
                IssueListEntity entity = (IssueListEntity) item;
                return mode == 2 && entity.getSeek() != null;
            }

            @Override
            public int getItemViewLayoutId() {
                return layoutId[2];
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                IssueListEntity entity = (IssueListEntity) item;
                bindBuyItem(IssueListAdapter.this, holder, entity.getSeek());
            }
        });

        addItemViewDelegate(new ItemViewDelegate() {
            // 求助关注
            @Override
            public boolean isForViewType(Object item, int position) {
                IssueListEntity entity = (IssueListEntity) item;
                return mode == 2 && entity.getHelp() != null;
            }

            @Override
            public int getItemViewLayoutId() {
                return layoutId[3];
            }

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                IssueListEntity entity = (IssueListEntity) item;
                bindHelpItem(IssueListAdapter.this, holder, entity.getHelp());
            }
        });

        addItemViewDelegate(new ItemViewDelegate() {
            // 我的回复
            @Override
            public boolean isForViewType(Object item, int position) {
                // No field check is made, so in mode 3 every row passes, whatever its seek or help
                // content.
                return mode == 3;
            }

            @Override
            public int getItemViewLayoutId() {
                return layoutId[4];
            }

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                IssueListEntity item = (IssueListEntity) o;
                // Avatar and nickname come from UserDataHelper's current user rather than from the
                // item, since this layout lists the user's own replies.
                holder.setCircleImageUrl(R.id.iv_user_avatar, UserDataHelper.getCurrentUser().getHeadImage(), R.drawable.icon_placeholder);
                holder.setText(R.id.tv_user_name, UserDataHelper.getCurrentUser().getNickName());
                holder.setText(R.id.tv_reply_time, DateDbModule.formatDate(item.getCreateTime()));
                holder.setText(R.id.tv_reply_content, item.getContent());
                IssueBuyEntity buyEntity = item.getSeek();
                IssueHelpEntity helpEntity = item.getHelp();
                // The thumbnail is the first image of the demand post if the reply has one,
                // otherwise the first picture of the help post. For example, a demand post with
                // images [a, b] gives a. With no post or an empty list the path stays null and is
                // passed along with the placeholder drawable.
                String imagePath = null;
                if (buyEntity != null) {
                    List<String> images = buyEntity.getImageList();
                    imagePath = ListUtils.isNotEmpty(images) ? images.get(0) : null;
                } else if (helpEntity != null) {
                    List<String> images = helpEntity.getPicList();
                    imagePath = ListUtils.isNotEmpty(images) ? images.get(0) : null;
                }
                holder.setImageUrl(R.id.iv_reply_avatar, imagePath, R.drawable.icon_placeholder);
            }
        });
    }

    /**
     * Writes only the user id as text, e.g. a userId of 42 shows "42".
     */
    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        holder.setText(R.id.tv_user_name, String.valueOf(((IssueListEntity) item).getUserId()));
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static void notifyBuyDelete(IssueListAdapter adapter, IssueBuyEntity entity, View view) {
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onBuyDelete(entity);
        }
    }

    /**
     * Overwrites endTime on the passed entity with the formatted expiry date before notifying, so
     * the listener receives it with that field filled in.
     */
    public static void openPublishedBuy(IssueListAdapter adapter, IssueBuyEntity entity, View view) {
        entity.setEndTime(DateDbModule.formatDate(entity.getExpiryDate()));
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onBuyOpen(entity);
        }
    }

    /**
     * Published and followed demand previews both go to previewImages; position is the index of
     * the tapped image.
     */
    public static void previewPublishedBuyImages(IssueListAdapter adapter, List list, GridLayoutManager manager, View view, int position) {
        previewImages(adapter, list, manager, position);
    }

    public static void previewFollowedBuyImages(IssueListAdapter adapter, List list, GridLayoutManager manager, View view, int position) {
        previewImages(adapter, list, manager, position);
    }

    public static void notifyHelpUnfollow(IssueListAdapter adapter, IssueHelpEntity entity, View view) {
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onHelpUnfollow(entity);
        }
    }

    /**
     * Followed and published help posts reach the same onHelpOpen callback; unlike the buy open
     * helpers, no end time is set here.
     */
    public static void openFollowedHelp(IssueListAdapter adapter, IssueHelpEntity entity, View view) {
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onHelpOpen(entity);
        }
    }

    public static void openPublishedHelp(IssueListAdapter adapter, IssueHelpEntity entity, View view) {
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onHelpOpen(entity);
        }
    }

    public static void notifyHelpDelete(IssueListAdapter adapter, IssueHelpEntity entity, View view) {
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onHelpDelete(entity);
        }
    }

    public static void openFollowedBuy(IssueListAdapter adapter, IssueBuyEntity entity, View view) {
        entity.setEndTime(DateDbModule.formatDate(entity.getExpiryDate()));
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onBuyOpen(entity);
        }
    }

    public static void notifyBuyUnfollow(IssueListAdapter adapter, IssueBuyEntity entity, View view) {
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onBuyUnfollow(entity);
        }
    }

    public static void previewPublishedHelpImages(IssueListAdapter adapter, List list, GridLayoutManager manager, View view, int position) {
        previewImages(adapter, list, manager, position);
    }

    public static void previewFollowedHelpImages(IssueListAdapter adapter, List list, GridLayoutManager manager, View view, int position) {
        previewImages(adapter, list, manager, position);
    }

    public static void notifyBuyReply(IssueListAdapter adapter, IssueBuyEntity entity, View view) {
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onBuyReply(entity);
        }
    }

    public static void notifyHelpReply(IssueListAdapter adapter, IssueHelpEntity entity, View view) {
        ItemActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onHelpReply(entity);
        }
    }

    // 收集各图片在屏幕上的位置后打开大图预览
    private static void previewImages(IssueListAdapter adapter, List list, GridLayoutManager manager, int position) {
        ArrayList viewInfos = new ArrayList<>();
        // Builds one view info per image URL in list order, so position selects the tapped image
        // inside the preview.
        for (int index = 0; index < list.size(); index++) {
            Rect rect = new Rect();
            // findViewByPosition returns null for grid cells that are not currently laid out;
            // those entries keep an empty Rect with all coordinates at zero.
            View itemView = manager.findViewByPosition(index);
            if (itemView != null) {
                itemView.getGlobalVisibleRect(rect);
            }
            // The cast requires list to hold image URL strings.
            viewInfos.add(new DefaultViewInfo((String) list.get(index), rect));
        }
        // mContext must be an Activity, or this cast throws ClassCastException.
        android.support.v4.media.CommonHelpers.previewImages((Activity) adapter.mContext, viewInfos, position, R.drawable.icon_placeholder);
    }

    /**
     * Binds a published demand row: poster avatar, formatted phone, dates, content, preferred
     * region, images, remark and counters, then wires the row body and the delete and reply icons.
     */
    static void bindSeekBuyItem(IssueListAdapter adapter, ViewHolder holder, IssueBuyEntity item) {
        holder.setCircleImageUrl(R.id.iv_user_avatar, item.getHeadImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_user_phone, ListUtils.formatPhone(item.getPhone()));
        // Produces "发布日期：<created>     截止日期：<expiry>", with both dates passed through
        // DateDbModule.formatDate.
        holder.setText(R.id.tv_issue_time, String.format("发布日期：%1$s     截止日期：%2$s",
                DateDbModule.formatDate(item.getCreateTime()), DateDbModule.formatDate(item.getExpiryDate())));
        holder.setText(R.id.tv_issue_content, item.getInfo());
        holder.setText(R.id.tv_issue_city, String.format("合作首选区域：%1$s", item.getCityName()));

        List<String> images = item.getImageList();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_issue_image);
        // A fresh image adapter and four-column grid are built on every bind, so a recycled row
        // shows only the current item's images. With no images the grid is set to GONE and takes
        // no space.
        if (ListUtils.isNotEmpty(images)) {
            recyclerView.setVisibility(View.VISIBLE);
            MultiItemTypeAdapter<String> imageAdapter = new IssueImageAdapter(adapter.mContext, images, R.layout.recycler_item_issue_image);
            GridLayoutManager manager = new GridLayoutManager(adapter.mContext, 4);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(imageAdapter);
            // The manager passed in is this grid's own, which is the kind of manager previewImages
            // takes to locate cells on screen.
            imageAdapter.setOnItemClickListener(new AdapterItemClickHandler(adapter, images, manager, 0));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_issue_remark, String.format("备注：%1$s", item.getDetails()));
        // For example, a follow count of 12 shows "12关注" and a comment count of 3 shows "3评论".
        holder.setText(R.id.tv_follow_count, String.format("%1$s关注", item.getFollowNum()));
        holder.setText(R.id.tv_comment_count, String.format("%1$s评论", item.getCommentNum()));

        // The row body, the delete icon and the reply icon each get their own listener object,
        // built from the adapter, this entity and an int code.
        holder.setOnClickListener(R.id.ll_swipe_main, new IssueBuyClickListener(adapter, item, 0));
        holder.setOnClickListener(R.id.iv_issue_delete, new DetailActionClickListener(adapter, item, 2));
        holder.setOnClickListener(R.id.iv_issue_reply, new OrderActionClickListener(adapter, item, 2));
    }

    /**
     * Binds a followed help row: publish date only, title, content, image grid and counters, plus
     * a click on the row body and on the iv_follow_delete button.
     */
    static void bindHelpItem(IssueListAdapter adapter, ViewHolder holder, IssueHelpEntity item) {
        holder.setCircleImageUrl(R.id.iv_user_avatar, item.getImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_user_phone, ListUtils.formatPhone(item.getPhone()));
        holder.setText(R.id.tv_issue_time, String.format("发布日期：%1$s", DateDbModule.formatDate(item.getCreateTime())));
        holder.setText(R.id.tv_issue_title, item.getTitle());
        holder.setText(R.id.tv_issue_content, item.getContent());

        List<String> images = item.getPicList();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_issue_image);
        if (ListUtils.isNotEmpty(images)) {
            recyclerView.setVisibility(View.VISIBLE);
            MultiItemTypeAdapter<String> imageAdapter = new IssueImageAdapter(adapter.mContext, images, R.layout.recycler_item_issue_image);
            GridLayoutManager manager = new GridLayoutManager(adapter.mContext, 4);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new ItemClickListener(adapter, images, manager, 2));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_follow_count, String.format("%1$s关注", item.getFollowNum()));
        holder.setText(R.id.tv_comment_count, String.format("%1$s评论", item.getCommentNum()));

        holder.setOnClickListener(R.id.ll_swipe_main, new IssueHelpClickListener(adapter, item, 1));
        holder.setOnClickListener(R.id.iv_follow_delete, new IssueItemClickListener(adapter, item, 1));
    }

    /**
     * Binds a followed demand row with the same fields as bindSeekBuyItem; it differs in its
     * listener classes and offers iv_follow_delete instead of the delete and reply icons.
     */
    static void bindBuyItem(IssueListAdapter adapter, ViewHolder holder, IssueBuyEntity item) {
        holder.setCircleImageUrl(R.id.iv_user_avatar, item.getHeadImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_user_phone, ListUtils.formatPhone(item.getPhone()));
        holder.setText(R.id.tv_issue_time, String.format("发布日期：%1$s     截止日期：%2$s",
                DateDbModule.formatDate(item.getCreateTime()), DateDbModule.formatDate(item.getExpiryDate())));
        holder.setText(R.id.tv_issue_content, item.getInfo());
        holder.setText(R.id.tv_issue_city, String.format("合作首选区域：%1$s", item.getCityName()));

        List<String> images = item.getImageList();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_issue_image);
        if (ListUtils.isNotEmpty(images)) {
            recyclerView.setVisibility(View.VISIBLE);
            MultiItemTypeAdapter<String> imageAdapter = new IssueImageAdapter(adapter.mContext, images, R.layout.recycler_item_issue_image);
            GridLayoutManager manager = new GridLayoutManager(adapter.mContext, 4);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new MultiClickListener(adapter, images, manager, 1));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_issue_remark, String.format("备注：%1$s", item.getDetails()));
        holder.setText(R.id.tv_follow_count, String.format("%1$s关注", item.getFollowNum()));
        holder.setText(R.id.tv_comment_count, String.format("%1$s评论", item.getCommentNum()));

        holder.setOnClickListener(R.id.ll_swipe_main, new AdapterClickListener3(adapter, item, 1));
        holder.setOnClickListener(R.id.iv_follow_delete, new IssueBuyClickListener(adapter, item, 1));
    }

    /**
     * Binds a published help row with the same fields as bindHelpItem, but with delete and reply
     * icons in place of iv_follow_delete.
     */
    static void bindSeekHelpItem(IssueListAdapter adapter, ViewHolder holder, IssueHelpEntity item) {
        holder.setCircleImageUrl(R.id.iv_user_avatar, item.getImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_user_phone, ListUtils.formatPhone(item.getPhone()));
        holder.setText(R.id.tv_issue_time, String.format("发布日期：%1$s", DateDbModule.formatDate(item.getCreateTime())));
        holder.setText(R.id.tv_issue_title, item.getTitle());
        holder.setText(R.id.tv_issue_content, item.getContent());

        List<String> images = item.getPicList();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_issue_image);
        if (ListUtils.isNotEmpty(images)) {
            recyclerView.setVisibility(View.VISIBLE);
            MultiItemTypeAdapter<String> imageAdapter = new IssueImageAdapter(adapter.mContext, images, R.layout.recycler_item_issue_image);
            GridLayoutManager manager = new GridLayoutManager(adapter.mContext, 4);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new RegionTreeSubscriber(adapter, images, manager, 0));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_follow_count, String.format("%1$s关注", item.getFollowNum()));
        holder.setText(R.id.tv_comment_count, String.format("%1$s评论", item.getCommentNum()));

        holder.setOnClickListener(R.id.ll_swipe_main, new DetailActionClickListener(adapter, item, 1));
        holder.setOnClickListener(R.id.iv_issue_delete, new IssueHelpClickListener(adapter, item, 0));
        holder.setOnClickListener(R.id.iv_issue_reply, new IssueItemClickListener(adapter, item, 0));
    }
}
