/*
 * initViews sets up the title bar and grid, then starts a plain thread that runs loadImages
 * through ActivityPostRunnable mode 1. loadImages reads MediaStore, skips unwanted files, and
 * groups images into imageFolders and folderNames. It then posts showFirstFolder to the main
 * handler, which hands the first folder's list to the adapter. Check changes go through
 * ImageSelectListener into selectedImages, and returnSelection turns that list into paths.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.local.ImageFolder;
import com.garretro.hm.hmyouzhu.model.local.ImageInfo;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.toast.UiHelper;

/**
 * Picker that lists device images in a 3-column grid, grouped by parent folder. The first folder
 * is shown. Up to the asked count can be checked; the title bar's right title returns their paths
 * under Matisse.EXTRA_RESULT_SELECTION_PATH.
 */
public class SelectImageActivity extends BaseActivity {

    /** Set by BaseActivity.albumIntent. */
    private static final String EXTRA_MAX_COUNT = "max_count";

    /**
     * Limit on checked images, read from the intent in initViews with a default of 1.
     */
    private int maxCount;
    /**
     * Checked images in the order they were checked; ImageSelectListener keeps it in step with
     * each ImageInfo's selected flag.
     */
    private final List<ImageInfo> selectedImages = new ArrayList<>();

    private TextView galleryNameView;

    private RecyclerView recyclerView;

    private ImageGridAdapter adapter;


    /**
     * One entry per distinct parent-folder name, in first-seen order. Because the query sorts
     * newest first, index 0 is the folder of the most recently modified image that has a folder
     * name.
     */
    private List<ImageFolder> imageFolders = new ArrayList<>();
    /**
     * Folder names in the same order as imageFolders, appended by loadImages after grouping.
     */
    private List<String> folderNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_image;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        AppTitleBar appTitleBar = (AppTitleBar) findViewById(R.id.app_select_image_title_bar);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        appTitleBar.setTitle("选择图片");
        appTitleBar.setLeftLayoutClickListener(view -> finish());
        appTitleBar.setRightTitle("完成");
        appTitleBar.setRightTitleClickListener(view -> returnSelection());
        galleryNameView = (TextView) findViewById(R.id.tv_gallery_name);
        recyclerView = (RecyclerView) findViewById(R.id.app_select_image_rv_image_list);
        galleryNameView.setOnClickListener(view -> {

        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The adapter starts with null data; showFirstFolder fills it once loading finishes.
        recyclerView.setAdapter(adapter = new ImageGridAdapter());

        // Mode 1 runs loadImages on the background thread
        new Thread(new ActivityPostRunnable(SelectImageActivity.this, 1)).start();
    }

    /** Returns the checked paths; with none checked the picker closes as cancelled. */
    private void returnSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageInfo info : selectedImages) {
            paths.add(info.getPath());
        }
        if (!paths.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }

    /**
     * Runs off the main thread and queries every external image, sorted by date_modified
     * descending. Each row becomes an ImageInfo with name, path, date added and MIME type. If the
     * query returns null or throws, the folder lists stay empty, but showFirstFolder is still
     * posted.
     */
    public static void loadImages(SelectImageActivity activity) {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE};
        ContentResolver mContentResolver = activity.getContentResolver();
        try (Cursor cursor = mContentResolver.query(imageUri, projection, null, null, "date_modified desc")) {
            if (cursor != null) {
                List<ImageInfo> imageInfoList = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        String fileName;
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                        int lastIndexDot;
                        // The extension is the text after the last dot: photo.jpg gives jpg, while
                        // a name with no dot, a trailing dot, or an empty name gives an empty
                        // string.
                        if (!TextUtils.isEmpty(displayName)) {
                            lastIndexDot = displayName.lastIndexOf('.');
                            if (lastIndexDot > -1 && lastIndexDot < displayName.length() - 1) {
                                fileName = displayName.substring(lastIndexDot + 1);
                            } else {
                                fileName = "";
                            }
                        } else {
                            fileName = "";
                        }

                        // Skips files whose extension is downloading and any path ending in .gif
                        // in any letter case. Inside a do-while, continue still evaluates
                        // moveToNext, so the loop advances.
                        if ("downloading".equals(fileName) || (path != null && path.toLowerCase().endsWith(".gif"))) {
                            continue;
                        }
                        ImageInfo info = new ImageInfo();
                        info.setName(displayName).setPath(path).setTime(time).setType(mimeType);
                        imageInfoList.add(info);
                    } while (cursor.moveToNext());
                }
                // Grouping happens before folderNames is filled, since the names are read from the
                // finished imageFolders.
                activity.groupByFolder(imageInfoList);
                for (ImageFolder folder : activity.imageFolders) {
                    activity.folderNames.add(folder.getGalleryName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Posted from finally so the grid is updated on the main thread whether loading
            // succeeded or threw.
            HMApplication.getMainHandler().post(() -> showFirstFolder(activity));
        }
    }

    /**
     * Shows only the first folder's images; with no folders the adapter keeps its empty data.
     */
    public static void showFirstFolder(SelectImageActivity activity) {
        if (activity.imageFolders.size() > 0) {
            ImageFolder firstFolder = activity.imageFolders.get(0);
            if (firstFolder != null) {
                List<ImageInfo> imageInfoList = firstFolder.getImageInfoList();
                activity.adapter.setDataList(imageInfoList);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The folder key is the path segment just before the file name:
     * /storage/emulated/0/DCIM/Camera/a.jpg gives Camera, while /a.jpg gives an empty segment and
     * is dropped. Each image scans imageFolders linearly, and images whose folders share a name
     * merge into one entry even when their full paths differ.
     */
    private void groupByFolder(List<ImageInfo> imageInfoList) {
        for (ImageInfo info : imageInfoList) {
            ImageFolder imageFolder = null;
            String folderName = "";
            String path = info.getPath();
            if (path != null && !TextUtils.isEmpty(path)) {
                String[] pathSplits = path.split(File.separator);
                if (pathSplits.length >= 2) {
                    folderName = pathSplits[pathSplits.length - 2];
                }
            }
            if (!TextUtils.isEmpty(folderName)) {
                boolean isFolderExit = false;
                if (imageFolders != null) {
                    for (ImageFolder folder : imageFolders) {
                        if (folderName.equals(folder.getGalleryName())) {
                            isFolderExit = true;
                            imageFolder = folder;
                            break;
                        }
                    }
                }
                if (!isFolderExit) {
                    ImageFolder newFolder = new ImageFolder();
                    newFolder.setGalleryName(folderName);
                    imageFolders.add(newFolder);
                    imageFolder = newFolder;
                }
                imageFolder.addImage(info);
            }
        }
    }

    private class ImageGridAdapter extends CommonAdapter {

        ImageGridAdapter() {
            super(SelectImageActivity.this, null, R.layout.item_image_info);
        }

        @Override
        protected void convertView(ViewHolder holder, Object item, int position) {
            ImageInfo info = (ImageInfo) item;
            holder.setImageUrl(R.id.iv_image, info.getPath(), R.drawable.icon_placeholder);
            CheckBox checkBox = holder.itemView.findViewById(R.id.image_check_status);
            // A recycled row still holds the listener of the image it showed before.
            checkBox.setOnCheckedChangeListener(null);
            // The checked state comes from the ImageInfo, not the view, so a recycled row shows
            // the state of the image it now displays.
            checkBox.setChecked(info.isSelected());
            checkBox.setOnCheckedChangeListener(new ImageSelectListener(info));
        }
    }

    /**
     * Keeps selectedImages and the image's selected flag in step with one checkbox, enforcing
     * maxCount.
     */
    private class ImageSelectListener implements CompoundButton.OnCheckedChangeListener {
        private final ImageInfo info;

        ImageSelectListener(ImageInfo info) {
            this.info = info;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // With maxCount 3 and 3 already checked, a fourth check is undone at once. That
            // setChecked(false) re-enters with isChecked false, which clears a flag that was
            // already false and removes an image that was never added, so the list stays at 3.
            if (isChecked && selectedImages.size() >= maxCount) {
                button.setChecked(false);
                UiHelper.showToast(SelectImageActivity.this, "最多选择" + maxCount + "张图片");
                return;
            }
            info.setSelected(isChecked);
            if (isChecked) {
                selectedImages.add(info);
            } else {
                selectedImages.remove(info);
            }
        }
    }
}
