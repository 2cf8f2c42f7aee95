/*
 * Shows GoodsNiceEntity items as tiles inflated from item_home_goods, each with a rounded image
 * and a goods name. onCreateViewHolder inflates a NiceViewHolder that caches both views.
 * onBindViewHolder loads the image through the row's own context and sets the name. It also
 * installs a MultiActionClickListener that receives the holder, the model and the action value 0.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsNiceEntity;
import app.toast.UiHelper;

import java.util.List;

public class GoodsNiceAdapter extends RecyclerView.Adapter{
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    private List<GoodsNiceEntity> goodsList;


    public GoodsNiceAdapter(  List<GoodsNiceEntity> goodsList) {
         this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NiceViewHolder viewHolder = (NiceViewHolder) holder;

        GoodsNiceEntity model = goodsList.get(position);

        // Uses the row view's context rather than a stored one, so the adapter needs no Context of
        // its own.
        UiHelper.loadBitmapImage(viewHolder.itemView.getContext(),viewHolder.image,model.getImage(),-1);
        viewHolder.nameText.setText(model.getGoodsName());
        // A new listener is set on every bind, which replaces the one left on a recycled row, so
        // clicks always refer to the current model.
        viewHolder.itemView.setOnClickListener(new MultiActionClickListener(viewHolder,model,0));
     }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NiceViewHolder( LayoutInflater.from(parent.getContext())
                .inflate( R.layout.item_home_goods,parent,false));
    }


    static class NiceViewHolder extends RecyclerView.ViewHolder{
        private final RoundedImageView image;
        private final TextView nameText;

        public NiceViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
