/*
 * Shows video frame bitmaps in a RecyclerView, each cell numbered from 1 and scaled to a fixed
 * height, with one cell marked as checked. Frames come in through addAll and are removed by clear,
 * and both refresh the whole list. checkedPosition decides which cell shows the selection overlay.
 * A tap passes the frame and its position to the listener, while moving the mark is left to
 * setCheckedPosition plus a refresh.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.utils.DenisyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 摘要:  视频帧adapter.
 */
public class VideoFrameAdapter extends RecyclerView.Adapter<VideoFrameAdapter.ViewItem> {
	private Context context;
	/**
	 * Starts at 0, so the first frame shows as checked until setCheckedPosition is called and the
	 * cells are rebound.
	 */
	private int checkedPosition;
	public VideoFrameAdapter(Context context) {
		this.context = context;
	}
	private List<Bitmap> list = new ArrayList<>();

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
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_video_frame, parent, false);
		ViewItem holder = new ViewItem(convertView);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewItem holder, final int position) {
		final Bitmap data = getData().get(position);

		// The width keeps the bitmap's aspect ratio at a height of dip2px(60). Multiplying before
		// dividing keeps integer division from losing more: a 1280×720 frame with a height of 180
		// px gives 1280*180/720 = 320 px wide.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((data.getWidth()*DenisyUtil.dip2px(60))/data.getHeight(), DenisyUtil.dip2px(60));
		layoutParams.gravity= Gravity.CENTER;
		holder.ivShowPic.setLayoutParams(layoutParams);
		holder.ivSelected.setLayoutParams(layoutParams);
		holder.tvNum.setLayoutParams(layoutParams);



		holder.ivShowPic.setImageBitmap(data);
		holder.tvNum.setText((position+1)+"");
		if (checkedPosition==position){
			holder.ivSelected.setVisibility(View.VISIBLE);
		}else{
			holder.ivSelected.setVisibility(View.GONE);

		}
		// The click listener is attached only if one is set when the cell is bound, so cells bound
		// earlier stay without it until they are bound again.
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
		@InjectView(R.id.iv_selected)
		View ivSelected;
		@InjectView(R.id.tv_num)
		TextView tvNum;
	}


	public interface OnItemClickLitener{
		void onItemClick(Bitmap data, int postion);

	}

	private OnItemClickLitener mOnItemClickLitener;
	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
	{
		this.mOnItemClickLitener=mOnItemClickLitener;
	}


	public int getCheckedPosition() {
		return checkedPosition;
	}

	public void setCheckedPosition(int checkedPosition) {
		// Does not refresh the list itself; the overlay moves only when cells are rebound, for
		// example after notifyDataSetChanged.
		this.checkedPosition = checkedPosition;
	}
}
