/* Stand-in for Umeng share's UMVideo: a video to share, by URL; nothing reads it, as no share takes place. */
package com.umeng.socialize.media;

public class UMVideo {

    public UMVideo(String url) {
    }
}
