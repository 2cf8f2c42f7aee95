/*
 * Adapter for a photo upload grid with two row kinds, a camera placeholder and a photo. Both kinds
 * are inflated from item_upload into one PhotoViewHolder that exposes the image and its close
 * button. Binding a placeholder shows the camera icon, hides the close button and attaches a pick
 * listener holding this adapter.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garretro.hm.hmyouzhu.R;

public class MultiPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes compared in onBindViewHolder against getItemViewType's result.
     */
    private final int TYPE_PLACEHOLDER = 1;
    private final int TYPE_PHOTO = 2;

    @Override
    public int getItemViewType(int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves both view types; onBindViewHolder tells them apart.
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        int photoType = getItemViewType(position);
        if (photoType == TYPE_PLACEHOLDER) {
            photoViewHolder.image.setImageResource(R.drawable.icon_camera);
            photoViewHolder.image.setOnClickListener(new MultiPhotoPickClickListener(this));
            // INVISIBLE rather than GONE keeps the close button's space, so placeholder and photo
            // cells keep the same layout.
            photoViewHolder.closeButton.setVisibility(View.INVISIBLE);
        } else if (photoType == TYPE_PHOTO) {
            Glide.with((FragmentActivity) null);
            throw null;
        }
        // The close listener captures the position at bind time, so it refers to the row's index
        // as last bound.
        photoViewHolder.closeButton.setOnClickListener(new MultiPhotoPlaceholderClickListener(this, position));
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        ImageView closeButton;

        /**
         * Looks up the image and close views once per holder so binding does not search the view
         * tree again.
         */
        PhotoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv);
            closeButton = view.findViewById(R.id.iv_close);
        }

    }

}
