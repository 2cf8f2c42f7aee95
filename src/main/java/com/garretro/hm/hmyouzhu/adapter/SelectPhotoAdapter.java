/*
 * Backs a grid of uploaded photo URLs with an optional trailing add-photo cell, and handles
 * preview, add and delete clicks. Binding attaches listener objects that carry this adapter as
 * target, and the static methods here act on that target. Preview builds its launch list from the
 * separate photoUrls list. Delete removes the URL from both the adapter data and photoUrls, then
 * tells the delete listener's fragment.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.ZoomPreviewActivity;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.order.OrderListClickHandler;
import com.garretro.hm.hmyouzhu.ui.order.ToInstallFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.CertificateClickListener;
import app.ui.listeners.GoodsPhotoClickListener;
import app.ui.listeners.NavClickListener;
import util.ListUtils;

/**
 * 上传照片列表
 */
public class SelectPhotoAdapter extends CommonAdapter<String> {

    private List<String> photoUrls;
    /**
     * Rebuilt on every preview and handed to the preview activity as its list of images.
     */
    private ArrayList<DefaultViewInfo> viewInfoList = new ArrayList<>();

    private OnDeletePhotoListener deletePhotoListener;
    /**
     * Set only by hideDeleteButtons; nothing here turns it back off.
     */
    private boolean deleteHidden = false;

    /**
     * At least one layout id is required, and layoutId[0] is the photo cell. A second id, when
     * given, becomes the layout of the last row, so the last entry of data is drawn as the add
     * button rather than a photo.
     */
    public SelectPhotoAdapter(Context context, List<String> data, List<String> photoUrls, int... layoutId) {
        super(context, data, layoutId[0]);
        if (layoutId.length > 1) {
            addItemViewDelegate(new adapter.ItemViewDelegate<String>() {
                @Override
                public int getItemViewLayoutId() {
                    return layoutId[1];  // 添加按钮的layout id
                }

                @Override
                public boolean isForViewType(String item, int position) {
                    return position == mDatas.size() - 1;  // 列表中的最后一项
                }

                @Override
                public void convert(ViewHolder holder, String o, int position) {
                    // The count includes the trailing add entry. For example, six photos plus the
                    // add entry give seven, which is more than six, so the button is hidden and no
                    // more can be added.
                    if (getData().size() > 6) {
                        holder.getView(R.id.ll_add_photo).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.ll_add_photo).setVisibility(View.VISIBLE);
                    }
                    holder.setOnClickListener(R.id.ll_add_photo, new NavClickListener(SelectPhotoAdapter.this, CODE_ADD_PHOTO));
                }
            });
        }
        // photoUrls is kept apart from the adapter data. Preview and delete read this list, not
        // mDatas.
        this.photoUrls = photoUrls;
    }

    public static void onAddPhotoClick(SelectPhotoAdapter target, View v) {
        if (target.addPhotoListener != null) {
            target.addPhotoListener.onAddPhoto();
        }
    }

    @Override
    protected void convertView(ViewHolder holder, String item, int position) {
        holder.setImageUrl(R.id.iv_upload_photo, item, -1);
        // Set on every bind because recycled holders keep the visibility from the previous item.
        if (deleteHidden) holder.getView(R.id.iv_delete_photo).setVisibility(View.GONE);
        else holder.getView(R.id.iv_delete_photo).setVisibility(View.VISIBLE);
        // Both click listeners capture the URL and position of this bind along with an action
        // code.
        holder.setOnClickListener(R.id.iv_delete_photo, new CertificateClickListener(this, item, position, CODE_DELETE_PHOTO));
        holder.setOnClickListener(R.id.iv_upload_photo, new GoodsPhotoClickListener(this, position, CODE_PREVIEW_PHOTO));
    }

    private static final int CODE_PREVIEW_PHOTO = 1;
    private static final int CODE_ADD_PHOTO = 1;
    private static final int CODE_DELETE_PHOTO = 0;
    private OnAddPhotoListener addPhotoListener;

    public void setAddPhotoListener(OnAddPhotoListener addPhotoListener) {
        this.addPhotoListener = addPhotoListener;
    }

    public void hideDeleteButtons() {
        this.deleteHidden = true;
        // Redraws every visible row so delete icons that are already bound are hidden too.
        notifyDataSetChanged();
    }

    public void setDeletePhotoListener(OnDeletePhotoListener deletePhotoListener) {
        this.deletePhotoListener = deletePhotoListener;
    }

    /**
     * 图片预览
     */
    public static void openPreview(SelectPhotoAdapter target, int position, View v) {
        // Cleared first so that repeated previews don't add to the entries left from the previous
        // launch.
        target.viewInfoList.clear();
        for (int i = 0; i < target.photoUrls.size(); i++) {
            // Every entry gets the same bounds, those of the tapped view in its parent's
            // coordinates, whichever photo it describes.
            Rect rect = new Rect();
            rect.left = v.getLeft();
            rect.right = v.getRight();
            rect.top = v.getTop();
            rect.bottom = v.getBottom();
            DefaultViewInfo viewInfo = new DefaultViewInfo(target.photoUrls.get(i), rect);
            target.viewInfoList.add(viewInfo);
        }
        Intent intent = new Intent(target.mContext, ZoomPreviewActivity.class);
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra("PhotoUrlList", target.viewInfoList);
        // The extra carries the tapped adapter position alongside a list built from photoUrls, so
        // the two line up only while both lists keep the same order.
        intent.putExtra("position", position);
        target.mContext.startActivity(intent);
    }

    public interface OnAddPhotoListener {
        void onAddPhoto();
    }

    public interface OnDeletePhotoListener {
    }

    public static void onDeletePhotoClick(SelectPhotoAdapter target, String photoUrl, int position, View v) {
        // The adapter data is matched by value, while photoUrls below is trimmed by index. A
        // position past the end of photoUrls leaves it unchanged and skips the listener.
        target.remove(photoUrl);
        if (!ListUtils.isEmpty(target.photoUrls) && position < target.photoUrls.size()) {
            target.photoUrls.remove(position);
            if (target.deletePhotoListener != null) {
                // The listener must be an OrderListClickHandler whose target is a
                // ToInstallFragment. Any other type throws ClassCastException here.
                ToInstallFragment.onPhotoDeleted(
                        (ToInstallFragment) ((OrderListClickHandler) target.deletePhotoListener).target, photoUrl);
            }
        }
    }

}
