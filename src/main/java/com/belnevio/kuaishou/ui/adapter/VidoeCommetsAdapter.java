/*
 * Adapter for a video's comment list. ConmentsData items enter through addAll, leave through
 * clear, and each change refreshes the whole RecyclerView. Each item_vidoconments row shows the
 * commenter's avatar, nickname, comment text and creation date. The static holder gets its views
 * from ButterKnife through the matching ViewInjector, and the constructor and every bind write
 * debug log lines under tag LD.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.ConmentsData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.List;

/*
评论的适配器
 */

public class VidoeCommetsAdapter extends RecyclerView.Adapter<VidoeCommetsAdapter.ViewHolder> {
	private Context context;
	OnItemClickLitener itemClick;
	MyImageLoader loader;
	/**
	 * Single list of comments; getItemCount reads its size, and getData returns the same instance.
	 */
	private List<ConmentsData> list = new ArrayList<>();

	public VidoeCommetsAdapter(Context context, OnItemClickLitener itemClick) {
		Log.d("LD","评论适配器");
		this.context = context;
		this.itemClick = itemClick;
		loader = new MyImageLoader(R.drawable.sign_icon);
	}
	//加载数据
	public void addAll(List<ConmentsData> collection) {
		// Null input is ignored. Otherwise comments are appended in the given order after existing
		// ones, and notifyDataSetChanged redraws every row.
		if (collection != null) {
			list.addAll(collection);
			notifyDataSetChanged();
		}
	}
	public List<ConmentsData> getData() {
		return list;
	}
	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}
	public interface OnItemClickLitener {
		void onItemClick(int position);
	}

	@Override
	public VidoeCommetsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_vidoconments, parent, false);
		ViewHolder holder = new ViewHolder(convertView);

		return holder;
	}

	@Override
	public void onBindViewHolder(VidoeCommetsAdapter.ViewHolder vh, int position) {
		// Logs every bind's position, for example 评论：0 for the first row.
		Log.d("LD","评论："+position);
		ConmentsData da = list.get(position);
		String url = da.getHeaderImg();
		loader.displayImage(url, vh.conmentsHeader);
		String name = da.getNickname();
		vh.conmentsName.setText(name);
		String content = da.getContent();
		vh.content.setText(content);
		// The date string is shown exactly as stored on the item, with no parsing or formatting
		// here.
		String date = da.getCreateDate();
		vh.conmentsDate.setText(date);
		}

	@Override
	public int getItemViewType(int position) {
		// The view type equals the position, and onCreateViewHolder inflates item_vidoconments for
		// every type regardless.
		return position;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * A static holder, so it keeps no reference to the adapter. Its five annotated fields are
	 * filled and cleared by the ViewInjector.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.conments_header)
		ECircleImageView conmentsHeader;
		@InjectView(R.id.conments_name)
		TextView conmentsName;
		@InjectView(R.id.conments_content)
		TextView content;
		@InjectView(R.id.conments_date)
		TextView conmentsDate;

		@InjectView(R.id.liner)
		RelativeLayout liner;

		ViewHolder(View view) {
				super(view);
				ButterKnife.inject(this,view);
			}
	}
}
