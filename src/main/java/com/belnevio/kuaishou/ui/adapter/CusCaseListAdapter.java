/*
 * Feeds a RecyclerView with activity rows. Each row shows who acted, what kind of action it was,
 * an optional target name and a grid of cover images. Callers fill the rows with addAll and empty
 * them with clear, and both refresh the whole view. onBindViewHolder picks the label and which
 * views show from the item's type code. It then builds a fresh grid adapter for the covers and
 * wires taps back to the listener passed in the constructor.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.CaserListItemData;
import com.belnevio.kuaishou.ui.widget.MGridView;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CusCaseListAdapter extends RecyclerView.Adapter<CusCaseListAdapter.ViewHolder>{
    private List<CaserListItemData> list = new ArrayList<CaserListItemData>();
    private Context context;
    /**
     * Receives the content id of a tapped row, with sign 1 for an avatar tap and 2 for a grid tap.
     */
    OnItemClickLitener itemClick;
    MyImageLoader loader;
    public CusCaseListAdapter(Context context,  OnItemClickLitener itemClick) {
        this.context = context;
        this.itemClick=itemClick;
        // Created once per adapter and shared by every bind.
        loader=new MyImageLoader(R.drawable.sign_icon);
    }
    public void addAll(List<CaserListItemData> collection) {
        // A null collection is ignored; otherwise items are appended after those already held, not
        // in place of them.
        if(collection != null) {
           list.addAll(collection);
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the live backing list, so changes made through it skip notifyDataSetChanged.
     */
    public List<CaserListItemData> getData () {
        return list;
    }
    public void clear () {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_doccaselist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // data is final because the click listeners below capture it; each bind installs new
        // listeners, so a reused holder reports the item it now shows.
        final CaserListItemData data = list.get(position);
        String types=data.getType();
        String uname=data.getNickname();
        vh.mess_bUserName.setText(uname);
        String imgurl=data.getHeaderImg();
        loader.displayImage(imgurl,vh.mess_bUserImg);
        // getType() must be non-null here. Type "1" is a follow: no grid, target name shown. "2"
        // is a like and "3" a tip, both with the cover grid, but only "2" shows the target name.
        // Any other value is treated as a published video.
        if(types.equals("1")){
            // Both the grid and the target line get their visibility set in every branch, because
            // a recycled holder keeps whatever its previous item set.
            vh.tvCaserGrid.setVisibility(View.GONE);
            vh.mess_above.setVisibility(View.VISIBLE);
            vh.mess_bUserType.setText("关注了");
            vh.mess_above.setText(data.getTargetNickname());
        }else if(types.equals("2")){
            vh.tvCaserGrid.setVisibility(View.VISIBLE);
            vh.mess_above.setVisibility(View.VISIBLE);
            vh.mess_bUserType.setText("赞了");
            vh.mess_above.setText(data.getTargetNickname());
            List<String> iamgeList = new ArrayList<String>();
            // Covers arrive as one comma-separated string: "a.jpg,b.jpg" gives two grid cells and
            // "a.jpg" gives one. split drops trailing empty pieces, so "a.jpg," also yields one,
            // and Arrays.asList makes the list fixed-size.
            if (data.getVideoCoverImg().contains(",")) {
                String[] sr = data.getVideoCoverImg().split(",");
                iamgeList = Arrays.asList(sr);
            } else {
                iamgeList.add(data.getVideoCoverImg());
            }
            KS_GridImageVideoAdapter gridAdapter = new KS_GridImageVideoAdapter(context,iamgeList ,data);
            vh.tvCaserGrid.setAdapter(gridAdapter);
        }else if(types.equals("3")){
            vh.mess_above.setVisibility(View.GONE);
            vh.tvCaserGrid.setVisibility(View.VISIBLE);
            vh.mess_bUserType.setText("打赏了");
            List<String> iamgeList = new ArrayList<String>();
            if (data.getVideoCoverImg().contains(",")) {
                String[] sr = data.getVideoCoverImg().split(",");
                iamgeList = Arrays.asList(sr);
            } else {
                iamgeList.add(data.getVideoCoverImg());
            }
            KS_GridImageVideoAdapter gridAdapter = new KS_GridImageVideoAdapter(context,iamgeList ,data);
            vh.tvCaserGrid.setAdapter(gridAdapter);
        }else{
            vh.mess_above.setVisibility(View.GONE);
            vh.tvCaserGrid.setVisibility(View.VISIBLE);
            vh.mess_bUserType.setText("发布了视频");
            List<String> iamgeList = new ArrayList<String>();
            if (data.getVideoCoverImg().contains(",")) {
                String[] sr = data.getVideoCoverImg().split(",");
                iamgeList = Arrays.asList(sr);
            } else {
                iamgeList.add(data.getVideoCoverImg());
            }
            KS_GridImageVideoAdapter gridAdapter = new KS_GridImageVideoAdapter(context,iamgeList,data);
            vh.tvCaserGrid.setAdapter(gridAdapter);
        }
        vh.mess_bUserDate.setText(Tools.long2String(data.getCreateDate()));
        // Every cell in the grid reports the same row-level content id; the cell position i is not
        // passed on.
        vh.tvCaserGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                itemClick.onItemClick(data.getContentId(),2);
            }
        });
        vh.mess_bUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onItemClick(data.getContentId(),1);
            }
        });
    }

       ImageView voided;
       AnimationDrawable animationDrawable;
       boolean play_stop=false;
       public void stopAn(){
       animationDrawable = (AnimationDrawable)voided.getDrawable();
           animationDrawable.stop();
       }


    /**
     * 列表子项的ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.mess_bUserImg)
        ECircleImageView mess_bUserImg;
        @InjectView(R.id.mess_bUserDate)
        TextView mess_bUserDate;
        @InjectView(R.id.mess_bUserName)
        TextView mess_bUserName;
        @InjectView(R.id.mess_bUserType)
        TextView mess_bUserType;
        @InjectView(R.id.mess_above)
        TextView mess_above;
        @InjectView(R.id.tvCaser_grid)
        MGridView tvCaserGrid;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Each position is its own view type, so the viewType given to onCreateViewHolder equals the
     * position and a holder is only reused for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * RecyclerView实现 item点击事件
     */
    public interface OnItemClickLitener
    {
        void onItemClick(String content_Id,int sign);
    }
}
