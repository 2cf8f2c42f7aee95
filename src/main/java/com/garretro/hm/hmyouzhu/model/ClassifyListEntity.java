/*
 * Holds one goods category with its picture, agency id and parent-category fields, plus a selected
 * flag for list screens, and passes it as a Parcel. Every field except categoryPic has a setter,
 * so a category can be assembled or edited in code and its selection toggled in place.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods category with its parent category; selected marks it in category lists.
 */
public class ClassifyListEntity implements Parcelable {
    /**
     * Screen state kept beside the server fields; it is written into the Parcel too, so a
     * selection survives being passed to another screen.
     */
    private boolean selected;
    private int categoryId;
    private String categoryName;
    private String categoryPic;
    private int agencyId;
    private int pCategoryId;
    private int categoryParentId;
    private String pCategoryName;

    public ClassifyListEntity() {
    }

    /**
     * Reads the eight fields in writeToParcel's order: selected, categoryId, categoryName,
     * categoryPic, agencyId, pCategoryId, categoryParentId and pCategoryName.
     */
    protected ClassifyListEntity(Parcel in) {
        // The flag travels as a byte: true is written as 1, and any non-zero byte reads back as
        // true.
        selected = in.readByte() != 0;
        categoryId = in.readInt();
        categoryName = in.readString();
        categoryPic = in.readString();
        agencyId = in.readInt();
        pCategoryId = in.readInt();
        categoryParentId = in.readInt();
        pCategoryName = in.readString();
    }

    public static final Creator<ClassifyListEntity> CREATOR = new Creator<ClassifyListEntity>() {
        @Override
        public ClassifyListEntity createFromParcel(Parcel in) {
            return new ClassifyListEntity(in);
        }

        @Override
        public ClassifyListEntity[] newArray(int size) {
            return new ClassifyListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryPic);
        dest.writeInt(agencyId);
        dest.writeInt(pCategoryId);
        dest.writeInt(categoryParentId);
        dest.writeString(pCategoryName);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryPic() {
        return categoryPic;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public int getpCategoryId() {
        return pCategoryId;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }

    /**
     * categoryParentId and pCategoryId are separate fields with separate parcel slots; setting one
     * leaves the other unchanged.
     */
    public int getCategoryParentId() {
        return categoryParentId;
    }

    public void setCategoryParentId(int categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public String getpCategoryName() {
        return pCategoryName;
    }

    public void setpCategoryName(String pCategoryName) {
        this.pCategoryName = pCategoryName;
    }
}
