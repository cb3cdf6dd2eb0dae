package com.umeng.socialize.bean;

/** Stand-in for the Umeng share message: the text reported for a share. */
public class UMShareMsg {

	public String mText;
}
