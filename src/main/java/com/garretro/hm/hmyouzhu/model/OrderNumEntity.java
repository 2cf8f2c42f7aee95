/*
 * Parcelable set of six int order counters named delivery, fix, ok, scale, send and ready, for
 * passing between Android components. writeToParcel and the Parcel constructor both use the
 * sequence fix, scale, ok, send, delivery, ready, which differs from the order the fields are
 * declared in. The two must stay in step, or counts land in the wrong fields.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderNumEntity implements Parcelable {
    /**
     * delivery : 0
     * fix : 0
     * ok : 0
     * scale : 0
     * send : 0
     */

    private int delivery;
    private int fix;
    private int ok;
    private int scale;
    private int send;
    /**
     * ready is not in the sample above and is parceled last, after delivery.
     */
    private int ready;

    /**
     * Every count starts at 0.
     */
    public OrderNumEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public int getReady() {
        return ready;
    }

    public void setReady(int ready) {
        this.ready = ready;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getFix() {
        return fix;
    }

    public void setFix(int fix) {
        this.fix = fix;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    /**
     * Reads six ints in the same sequence that writeToParcel writes them.
     */
    protected OrderNumEntity(Parcel in) {
        fix = in.readInt();
        scale = in.readInt();
        ok = in.readInt();
        send = in.readInt();
        delivery = in.readInt();
        ready=in.readInt();
    }

    /**
     * Rebuilds counters through the Parcel constructor.
     */
    public static final Creator<OrderNumEntity> CREATOR = new Creator<OrderNumEntity>() {
        @Override
        public OrderNumEntity createFromParcel(Parcel in) {
            return new OrderNumEntity(in);
        }

        @Override
        public OrderNumEntity[] newArray(int size) {
            return new OrderNumEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(fix);
        parcel.writeInt(scale);
        parcel.writeInt(ok);
        parcel.writeInt(send);
        parcel.writeInt(delivery);
        parcel.writeInt(ready);
    }
}
