/*
 * Builds a Serializable comment from a JSON object. optString copies the id, the linked share id,
 * the author fields and the text. add_time is read as seconds and turned into a full timestamp and
 * a second DateUtil form.
 */
package com.zentevio.apps.member.bean;

import com.zentevio.apps.member.common.DateUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class Comment implements Serializable {

    private static final long serialVersionUID = 109649992444983353L;
    public String from;// app_name
    public String cid;
    public User author;
    /**
     * Empty until createFromJSON fills it.
     */
    public String postTime = "";
    public String postSubTime = "";
    public String content;
    public Share share;
    public String add_time;

    public static Comment createFromJSON(JSONObject json) {
        Comment comment = new Comment();
        comment.cid = json.optString("cid");
        comment.share = new Share();
        comment.share.sid = json.optString("sid");

        comment.author = new User();
        comment.author.memberNo = json.optString("uid");
        comment.author.avatar = json.optString("avatar");
        comment.author.nickname = json.optString("nickname");
        comment.from = json.optString("from");
        comment.content = json.optString("comment");
        // add_time
        comment.add_time = json.optString("add_time", "0");
        // add_time defaults to "0" when absent. It must be an integer string within int range, or
        // Integer.valueOf throws NumberFormatException. The 1000L factor gives milliseconds in
        // long arithmetic, e.g. 1500 becomes 1500000.
        comment.postTime = DateUtil.format("yyyy-MM-dd HH:mm:ss",
                Integer.valueOf(comment.add_time) * 1000L);
        comment.postSubTime = DateUtil.subDate(Integer
                .valueOf(comment.add_time) * 1000L);
        return comment;
    }
}
