/*
 * Describes a bound card through logo, bankname, khhName, bankcard and userName, all strings, and
 * passes it between screens as a Parcel. The class offers no setters, so its own code fills the
 * fields only in the Parcel constructor.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank card bound for withdrawals.
 */
public class BankCardEntity implements Parcelable {
    private String logo;
    private String bankname;
    private String khhName;
    private String bankcard;
    private String userName;

    public BankCardEntity() {
    }

    /**
     * Reads the five strings in writeToParcel's order; a null field stays null, since each is
     * written with writeString.
     */
    protected BankCardEntity(Parcel in) {
        logo = in.readString();
        bankname = in.readString();
        khhName = in.readString();
        bankcard = in.readString();
        userName = in.readString();
    }

    public static final Creator<BankCardEntity> CREATOR = new Creator<BankCardEntity>() {
        @Override
        public BankCardEntity createFromParcel(Parcel in) {
            return new BankCardEntity(in);
        }

        @Override
        public BankCardEntity[] newArray(int size) {
            return new BankCardEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are among the fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(bankname);
        dest.writeString(khhName);
        dest.writeString(bankcard);
        dest.writeString(userName);
    }

    public String getLogo() {
        return logo;
    }

    public String getBankname() {
        return bankname;
    }

    public String getKhhName() {
        return khhName;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getUserName() {
        return userName;
    }
}
