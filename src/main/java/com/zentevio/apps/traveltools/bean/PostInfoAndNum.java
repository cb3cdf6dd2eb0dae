/*
 * Post array, count and start index; postlist starts null.
 */
package com.zentevio.apps.traveltools.bean;

/**帖子列表及其数量*/
public class PostInfoAndNum {
	public boolean empty = false;
	public PostInfo[] postlist = null;
	public int num = 0;
	public int start;
}
