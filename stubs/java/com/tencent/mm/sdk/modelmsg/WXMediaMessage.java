package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK message: a description and its media object. */
public class WXMediaMessage {

	public interface IMediaObject {
	}

	/**
	 * WeChat's message also has title and thumbData, which this one lacks.
	 */
	public String description;
	public IMediaObject mediaObject;
}
