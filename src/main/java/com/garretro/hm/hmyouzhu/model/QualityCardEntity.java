/*
 * Holds a card's code, QR code text and goods lines and flattens them to a Parcel, reusing
 * OrderGoodsEntity's layout for the goods.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A quality (warranty) card with its QR code and goods.
 */
public class QualityCardEntity implements Parcelable {
    private String code;
    private String qrCode;
    private List<OrderGoodsEntity> goodsList;

    public QualityCardEntity() {
    }

    /**
     * Reads code, qrCode and then the goods list, the order writeToParcel writes them; a null
     * goods list returns null.
     */
    protected QualityCardEntity(Parcel in) {
        code = in.readString();
        qrCode = in.readString();
        goodsList = in.createTypedArrayList(OrderGoodsEntity.CREATOR);
    }

    public static final Creator<QualityCardEntity> CREATOR = new Creator<QualityCardEntity>() {
        @Override
        public QualityCardEntity createFromParcel(Parcel in) {
            return new QualityCardEntity(in);
        }

        @Override
        public QualityCardEntity[] newArray(int size) {
            return new QualityCardEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(qrCode);
        // The goods list goes last, so any field added later must take the same position in both
        // this method and the Parcel constructor.
        dest.writeTypedList(goodsList);
    }

    public String getCode() {
        return code;
    }

    public String getQrCode() {
        return qrCode;
    }

    public List<OrderGoodsEntity> getGoodsList() {
        return goodsList;
    }
}
