package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's message: a title, a description, a thumbnail and the shared
 * object.
 */
public class WXMediaMessage {

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	/** What a message carries: a web page or an image. */
	public interface IMediaObject {
	}
}
