package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK text media object. */
public class WXTextObject implements WXMediaMessage.IMediaObject {

	public String text;
}
