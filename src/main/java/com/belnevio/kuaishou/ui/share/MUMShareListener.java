/*
 * Tells the user how a social share ended by showing a short toast: the platform name followed by
 * a fixed Chinese message for success, failure or cancellation.
 */
package com.belnevio.kuaishou.ui.share;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MUMShareListener implements UMShareListener {
    /**
     * Used only to create the toasts, so it must be able to show them.
     */
    Context context;

    public MUMShareListener(Context context){
        super();
        this.context =context;
    }
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The platform is joined by string concatenation, so the toast shows its toString text
        // before the message.
        Toast.makeText(context,share_media+" 分享成功啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(context,share_media+" 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(context,share_media+" 分享取消了", Toast.LENGTH_SHORT).show();
    }
}
