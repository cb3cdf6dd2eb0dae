/*
 * Plain Serializable holder for what a share action needs: a numeric type, a title, a subtitle,
 * detail text, an image address and a link. It is filled through the six-argument constructor or
 * field by field.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

public class ShareContent implements Serializable {

    private static final long serialVersionUID = 4871814752545140243L;

    public int type;

    public String title;

    public String subtitle;

    public String detail;

    public String imageurl;

    public String link;

    public ShareContent(int type, String title, String subtitle, String detail, String imageurl, String link) {
        super();
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.imageurl = imageurl;
        this.link = link;
    }

    public ShareContent() {
        super();
    }

}
