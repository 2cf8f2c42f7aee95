/*
 * Shows one quality card per row: its code under a label on a new line, and the card's QR code
 * image loaded into a circular view with a default card drawable as placeholder.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;

import java.util.List;

public class QualityCardAdapter extends CommonAdapter {
    public QualityCardAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        QualityCardEntity cardEntity = (QualityCardEntity) item;
        holder.setText(R.id.tv_card_number, String.format("卡号：\n%1$s", cardEntity.getCode()));
        holder.setCircleImageUrl(R.id.iv_card_avatar, cardEntity.getQrCode(), R.drawable.list_quality_card_default);
    }
}
