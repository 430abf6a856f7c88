/*
 * Shows the video cover addresses of a message in the nine-cell grid by handing them to
 * GridImageAdapter unchanged.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;

import com.belnevio.kuaishou.ui.model.CaserListItemData;

import java.util.List;

/**
 * 消息里视频封面的九宫格：每格一张封面（点击由GridView的OnItemClickListener处理）。
 */
public class KS_GridImageVideoAdapter extends GridImageAdapter {

    public KS_GridImageVideoAdapter(Context context, List<String> coverUrls, CaserListItemData data) {
        super(context, coverUrls);
    }
}
