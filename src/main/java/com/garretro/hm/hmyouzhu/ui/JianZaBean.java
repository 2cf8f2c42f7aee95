/*
 * Carries a building-material goods as a Parcelable: its skus, a selection flag, name, prices,
 * unit and a list of parameter values. writeToParcel and the Parcel constructor use the same
 * seven-field order, rebuilding the skus with GoodsSkuEntity.CREATOR and the parameters with the
 * nested MallPropertyEntitiesBean.CREATOR. select is the only field with a setter, so it is the
 * only state callers change through methods, and it travels in the parcel with the rest.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.os.Parcel;
import android.os.Parcelable;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;

import java.util.List;

/**
 * A building-material goods offered with an aux-material order.
 */
public class JianZaBean implements Parcelable {
    private List<GoodsSkuEntity> mallGoodsSkuEntities;
    private boolean select;
    private String name;
    private double singlePrice;
    private double oldPrice;
    private String unit;
    private List<MallPropertyEntitiesBean> mallPropertyEntities;

    public JianZaBean() {
    }

    /**
     * Reads follow writeToParcel's order exactly; one shifted field misreads every field after it.
     */
    protected JianZaBean(Parcel in) {
        mallGoodsSkuEntities = in.createTypedArrayList(GoodsSkuEntity.CREATOR);
        // Parcel has no boolean read, so the flag travels as a byte: 1 for true and 0 for false,
        // and any nonzero value reads back as true.
        select = in.readByte() != 0;
        name = in.readString();
        singlePrice = in.readDouble();
        oldPrice = in.readDouble();
        unit = in.readString();
        // Uses the nested class's CREATOR; a null list written by writeTypedList comes back as
        // null.
        mallPropertyEntities = in.createTypedArrayList(MallPropertyEntitiesBean.CREATOR);
    }

    public static final Creator<JianZaBean> CREATOR = new Creator<JianZaBean>() {
        @Override
        public JianZaBean createFromParcel(Parcel in) {
            return new JianZaBean(in);
        }

        @Override
        public JianZaBean[] newArray(int size) {
            return new JianZaBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mallGoodsSkuEntities);
        // Pairs with the readByte in the constructor; the two must stay in the same position.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(name);
        dest.writeDouble(singlePrice);
        dest.writeDouble(oldPrice);
        dest.writeString(unit);
        dest.writeTypedList(mallPropertyEntities);
    }

    public List<GoodsSkuEntity> getMallGoodsSkuEntities() {
        return mallGoodsSkuEntities;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getUnit() {
        return unit;
    }

    public List<MallPropertyEntitiesBean> getMallPropertyEntities() {
        return mallPropertyEntities;
    }

    /**
     * A goods parameter.
     */
    public static class MallPropertyEntitiesBean implements Parcelable {
        /**
         * Only the value is kept and parcelled, with no name, unlike PropertyEntity.
         */
        private String value;

        public MallPropertyEntitiesBean() {
        }

        /**
         * Reads the single string written by writeToParcel; a null value round-trips as null.
         */
        protected MallPropertyEntitiesBean(Parcel in) {
            value = in.readString();
        }

        public static final Creator<MallPropertyEntitiesBean> CREATOR = new Creator<MallPropertyEntitiesBean>() {
            @Override
            public MallPropertyEntitiesBean createFromParcel(Parcel in) {
                return new MallPropertyEntitiesBean(in);
            }

            @Override
            public MallPropertyEntitiesBean[] newArray(int size) {
                return new MallPropertyEntitiesBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means no file descriptors are carried.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
        }

        public String getValue() {
            return value;
        }
    }
}
