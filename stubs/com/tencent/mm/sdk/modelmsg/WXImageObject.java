package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's image object: a picture file.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {

	public String imagePath;
}
