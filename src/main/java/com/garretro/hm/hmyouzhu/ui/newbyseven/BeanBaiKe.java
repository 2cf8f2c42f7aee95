/*
 * Data holder for one encyclopedia entry, including its page url and its like and dislike counts.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

public class BeanBaiKe {
    public int id;
    public String img;
    public String name;
    public int recommend;
    public String url;
    public String typeId;
    public String detailsStr;
    public long createTime;
    public int praisePoints;
    public int negativeComment;
}
