/*
 * Shows one picture of the preview pager and links its gestures to the hosting
 * ZoomPreviewActivity. onAttach keeps the host, onCreateView inflates the page, and onViewCreated
 * reads the page arguments, wires the picture's tap, long-press, drag and exit listeners and
 * starts loading the url. The page the preview opens on starts with a transparent background and
 * waits for startEnterAnimation to grow out of its thumbnail; every other page is black at once.
 * startExitAnimation shrinks the picture back, and onStop tells the loader to stop for this
 * fragment.
 */
package com.renvafen.images.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garretro.hm.hmyouzhu.R;
import com.renvafen.images.preview.entity.IThumbViewInfo;
import com.renvafen.images.preview.view.SmoothImageView;

/**
 * One page of ZoomPreviewActivity: the picture of one IThumbViewInfo, zoomable; a tap closes the
 * preview, a long press offers to save the picture.
 */
public class ZoomPreviewFragment extends Fragment {

    ZoomPreviewActivity activity;
    Context context;
    View rootView;
    SmoothImageView photoView;
    IThumbViewInfo itemInfo;
    Bitmap bitmap;
    private boolean transPhoto;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast means this fragment works only inside ZoomPreviewActivity; any other host
        // throws ClassCastException here.
        this.activity = (ZoomPreviewActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.renvafen_fragment_zoom_preview, container, false);
        photoView = rootView.findViewById(R.id.renvafen_photo_view);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the page was made without arguments, and itemInfo must be
        // present too, since its bounds and url are read right below.
        Bundle args = requireArguments();
        itemInfo = args.getParcelable("image_item_info");
        transPhoto = args.getBoolean("is_trans_photo", false);
        photoView.setDuration(args.getInt("duration", 300));
        int errorDrawableId = args.getInt("error_drawable_id", 0);
        photoView.setThumbRect(itemInfo.getBounds());
        photoView.setTag(itemInfo.getUrl());
        photoView.getAttacher().setOnViewTapListener(new ViewTapListener(this));
        photoView.getAttacher().setOnPhotoTapListener(new PhotoTapListener(this));
        photoView.getAttacher().setOnLongClickListener(new SaveImageListener(this));
        photoView.setOnAlphaChangeListener(new AlphaChangeListener(this));
        photoView.setOnExitListener(new ExitListener(this));
        ImageLoadCallback callback = new ImageLoadCallback(this);
        // An error drawable id of 0 means none; otherwise that drawable goes to the callback
        // before the real load starts.
        if (errorDrawableId != 0) {
            callback.onDrawableLoaded(ContextCompat.getDrawable(context, errorDrawableId));
        }
        ImageLoaderHolder.getInstance().getLoader().displayImage(this, itemInfo.getUrl(), photoView, callback);
        // Only the page the preview opens on grows out of its thumbnail; the others show at once.
        rootView.setBackgroundColor(transPhoto ? 0 : 0xFF000000);
        if (!transPhoto) activity.showDots();
    }

    /** Grows the picture out of its thumbnail, then shows the page dots. */
    public void startEnterAnimation() {
        // The black background and the dots both wait for the grow animation to end, so the page
        // stays transparent while the picture moves.
        photoView.transformIn(status -> {
            rootView.setBackgroundColor(0xFF000000);
            activity.showDots();
        });
    }

    /** Shrinks the picture back into its thumbnail. */
    public void startExitAnimation(SmoothImageView.TransformEndListener listener) {
        photoView.transformOut(listener);
    }

    @Override
    public void onStop() {
        ImageLoaderHolder.getInstance().getLoader().onStop(this);
        super.onStop();
    }
}
