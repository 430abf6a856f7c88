/*
 * Shows video frame bitmaps as square cells, each a quarter of the usable screen width, and lets
 * several be marked as chosen. Frames are held in list and the chosen ones in checkedList. A cell
 * shows its overlay and mark when its bitmap is in checkedList. setCheckedList selects every frame
 * and checkedListClear deselects all, each followed by a full refresh. Taps only reach the
 * listener, which may change the list returned by getCheckedList and must then refresh the adapter
 * itself.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.utils.DenisyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 摘要:  编辑选择器adapter.
 */
public class VideoFrameEditAdapter extends RecyclerView.Adapter<VideoFrameEditAdapter.ViewItem> {
	private Context context;
	private int windowWidth;
	private List<Bitmap> checkedList =new ArrayList<>();
	public VideoFrameEditAdapter(Context context) {
		this.context = context;
		 // The context is cast to Activity, so this adapter must be built with an Activity. The
		 // width is the first value from decodeDisplayMetrics less dip2px(16). If those are 1080
		 // and 48, it is 1032 px, giving cells of 1032/4 = 258 px.
		 windowWidth = DenisyUtil.decodeDisplayMetrics((Activity) context)[0] - DenisyUtil.dip2px(16);

	}

	public List<Bitmap> getCheckedList() {
		if(checkedList==null){
			checkedList=new ArrayList<>();

		}
		return checkedList;
	}
	public void checkedListClear(){
		checkedList.clear();
		notifyDataSetChanged();

	}
	public void setCheckedList(){
		checkedList.clear();
		// Copies the references held in list, so the contains check in onBindViewHolder matches
		// every frame.
		checkedList.addAll(this.list);
		notifyDataSetChanged();
	}
	private List<Bitmap> list=new ArrayList<>();

	public void addAll(List<Bitmap> collection) {
		if (collection != null) {
			list.addAll(collection);
			notifyDataSetChanged();
		}
	}

	public List<Bitmap> getData(){
		return list;
	}

	public void clear(){
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public ViewItem onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_video_frame_edit, parent, false);
		ViewItem holder = new ViewItem(convertView);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewItem holder, final int position) {
		final Bitmap data = getData().get(position);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(windowWidth/4, windowWidth/4);
		holder.ivShowPic.setLayoutParams(layoutParams);
		holder.ivSelectedOver.setLayoutParams(layoutParams);
		holder.ivShowPic.setImageBitmap(data);
		if (checkedList!=null&&checkedList.contains(data)){
			holder.ivSelected.setVisibility(View.VISIBLE);
			holder.ivSelectedOver.setVisibility(View.VISIBLE);
		}else{
			holder.ivSelected.setVisibility(View.GONE);
			holder.ivSelectedOver.setVisibility(View.GONE);
		}
		// The click listener is attached only when one has been set at bind time, so cells bound
		// earlier get it only on their next bind.
		if (mOnItemClickLitener!=null){
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickLitener.onItemClick(data,position);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	public static class ViewItem extends RecyclerView.ViewHolder {


		ViewItem(View view) {
			super(view);
				ButterKnife.inject(this, view);
		}

		@InjectView(R.id.iv_show_pic)
		ImageView ivShowPic;
		@InjectView(R.id.iv_selected_over)
		ImageView ivSelectedOver;
		@InjectView(R.id.iv_selected)
		ImageView ivSelected;
	}


	public interface OnItemClickLitener{
		void onItemClick(Bitmap data, int postion);

	}

	private OnItemClickLitener mOnItemClickLitener;
	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
	{
		this.mOnItemClickLitener=mOnItemClickLitener;
	}


}
