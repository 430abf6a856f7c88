/* Stand-in for the Sina Weibo SDK's ImageObject: the image of a Weibo share, by path. */
package com.sina.weibo.sdk.api;

public class ImageObject {

    public String imagePath;
}
