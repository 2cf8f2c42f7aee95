/*
 * Serializable news item with a title, content, image, url and creation time, and it extends
 * DataSupport.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.renvafen.litedao.crud.DataSupport;

import java.io.Serializable;

public class BeanNews extends DataSupport implements Serializable {
    public String title;
    public String content;
    public String image;
    public String url;
    public long createTime;
}
