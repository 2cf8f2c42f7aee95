/*
 * Binds custom payment entries, each with a remark field, an amount field and a four-column photo
 * grid. Photo lists live in two static maps keyed by the entity tag, so they survive rebinding and
 * are shared by every instance of this adapter. Adding a photo is handed to the PhotoListener with
 * the entry's tag and lists, and is refused once three photos are selected. Tapping a photo opens
 * a full-screen preview through previewPhotos, using the activity given at construction.
 */
package com.garretro.hm.hmyouzhu.adapter;

import app.toast.UiHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CustomPayEntity;

import app.toast.ScreenAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CustomPayAdapter_copy extends CommonAdapter<CustomPayEntity> {

    /**
     * Receives add-photo requests; while it is unset, add clicks below the limit do nothing.
     */
    private PhotoListener photoListener;
    boolean photoChanged;

    /**
     * Kept for starting the image preview.
     */
    private Activity activity;

    public CustomPayAdapter_copy(Context context, List<CustomPayEntity> mDatas, int layoutId, Activity activity) {
        super(context, mDatas, layoutId);
        this.activity = activity;
    }

    /**
     * Per tag, the list backing the photo grid, including the "add_photo" entry. Being static, the
     * entries outlive any single adapter instance.
     */
    public static LinkedHashMap<Integer, List<String>> photoLists = new LinkedHashMap<>();
    /**
     * Per tag, the chosen photo paths; this list's size is what the limit of three is checked
     * against.
     */
    public static LinkedHashMap<Integer, List<String>> selectedLists = new LinkedHashMap<>();

    public static void previewPhotos(CustomPayAdapter_copy wrapper, List<String> photos, GridLayoutManager layoutManager, View itemView, int position) {
        final int scaleY = 16;
        ArrayList viewInfos = new ArrayList<>();
        // Each photo's rectangle comes from the grid cell at the same index. A cell that is not
        // currently laid out leaves an empty Rect.
        for (int i = 0, j = photos.size(); i < j; i++) {
            String url = photos.get(i);
            Rect bounds = new Rect();
            View thumbView = layoutManager.findViewByPosition(i);
            if (thumbView != null) {
                thumbView.getGlobalVisibleRect(bounds);
                // Shifts the rectangle up by the screen-scaled height of 16.
                bounds.offset(0, -ScreenAdapter.scaleHeight(scaleY));
            }
            DefaultViewInfo viewInfo = new DefaultViewInfo(url, bounds);
            viewInfos.add(viewInfo);
        }
        // Opens the preview at the tapped position, with the placeholder drawable.
        android.support.v4.media.CommonHelpers.previewImages(wrapper.activity, viewInfos, position, R.drawable.icon_placeholder);
    }

    @SuppressLint("CheckResult")
    protected void bindEntity(ViewHolder holder, CustomPayEntity entity) {
        EditText etWorkTitle = holder.getView(R.id.et_work_remark);
        etWorkTitle.requestFocus();
        // Same tag-held watcher swap as the money field: the watcher from the row's previous
        // entity is removed before setText, so it is not told about this entity's text.
        if (etWorkTitle.getTag() instanceof TextWatcher) {
            etWorkTitle.removeTextChangedListener((TextWatcher) etWorkTitle.getTag());
        }
        etWorkTitle.setText(entity.getWorkRemark());
        etWorkTitle.setSelection(etWorkTitle.length());
        CustomPayRemarkWatcher workTitleWatcher = new CustomPayRemarkWatcher(this, entity);
        etWorkTitle.addTextChangedListener(workTitleWatcher);
        etWorkTitle.setTag(workTitleWatcher);
        EditText etWorkMoney = holder.getView(R.id.et_work_money);
        if (etWorkMoney.getTag() instanceof TextWatcher) {
            etWorkMoney.removeTextChangedListener((TextWatcher) etWorkMoney.getTag());
        }
        etWorkMoney.setText(entity.getWorkMoney());
        etWorkMoney.setSelection(etWorkMoney.length());
        // Unlike the remark watcher, the money watcher also receives the EditText itself.
        CustomPayMoneyWatcher workMoneyWatcher = new CustomPayMoneyWatcher(this, etWorkMoney, entity);
        etWorkMoney.addTextChangedListener(workMoneyWatcher);
        etWorkMoney.setTag(workMoneyWatcher);

        RecyclerView rvSelectPhoto = holder.getView(R.id.rv_select_photo);
        List<String> photos = new ArrayList<>();
        List<String> selected = new ArrayList<>();
        // The first binding of a tag stores these new empty lists; later bindings reuse the stored
        // ones, so photos survive scrolling and rebinding.
        if (photoLists.get(entity.getTag()) == null) {
            photoLists.put(entity.getTag(), photos);
            selectedLists.put(entity.getTag(), selected);
        }
        List<String> currentPhotos = photoLists.get(entity.getTag());
        List<String> currentSelected = selectedLists.get(entity.getTag());
        int tag = entity.getTag();
        // The add entry is inserted once per list, at the end, on its first binding.
        if (!currentPhotos.contains("add_photo")) {
            currentPhotos.add("add_photo");
        }

        // A new photo adapter and layout manager are built on every bind, over the shared lists.
        SelectPhotoAdapter photoAdapter = new SelectPhotoAdapter(mContext, currentPhotos, currentSelected, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvSelectPhoto.setLayoutManager(layoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);
        photoAdapter.setAddPhotoListener(() -> {
            // At exactly three selected photos, the add click shows a limit toast instead of
            // calling the listener.
            if (currentSelected.size() == 3) {
                UiHelper.showToast(mContext, "图片数量已达限制！");
            } else if (photoListener != null) {
                photoListener.onPhotosChanged(tag, currentPhotos, currentSelected);
            }
        });
        // The preview is given the selected list and the tapped position.
        photoAdapter.setOnItemClickListener((itemView, position) -> previewPhotos(this, currentSelected, layoutManager, itemView, position));
    }

    public void setPhotoListener(PhotoListener listener) {
        this.photoListener = listener;
    }

    public interface PhotoListener {
        void onPhotosChanged(int tag, List<String> photos, List<String> selected);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convertView(ViewHolder holder, CustomPayEntity entity, int position) {
        // All binding happens in bindEntity; the position is not used.
        bindEntity(holder, entity);
    }
}
