/*
 * Adapter for a list of users who gave a reward on a video. RewardData items added through addAll,
 * or removed by clear, are rendered into item_vidoreward rows that show avatar, nickname and a
 * follow-state icon. Its holder is a static nested class whose fields ButterKnife fills through
 * the matching ViewInjector. The holder reuses the like-row view ids.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.RewardData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.List;

/*
打赏
 */

public class VidoRewardAdapter extends RecyclerView.Adapter<VidoRewardAdapter.ViewHolder> {
	private Context context;
	OnItemClickLitener itemClick;
	MyImageLoader loader;
	/**
	 * The only list of rows; getData returns this same instance rather than a copy.
	 */
	private List<RewardData> list = new ArrayList<>();

	public VidoRewardAdapter(Context context, OnItemClickLitener itemClick) {
		this.context = context;
		this.itemClick = itemClick;
		loader = new MyImageLoader(R.drawable.sign_icon);
	}
	//加载数据
	public void addAll(List<RewardData> collection) {
		// A null argument leaves the list and the display untouched. Any other list is appended
		// and triggers a full refresh.
		if (collection != null) {
			list.addAll(collection);
			notifyDataSetChanged();
		}
	}
	public List<RewardData> getData() {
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
	public VidoRewardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_vidoreward, parent, false);
		ViewHolder holder = new ViewHolder(convertView);

		return holder;
	}

	@Override
	public void onBindViewHolder(VidoRewardAdapter.ViewHolder vh, int position) {
		RewardData da = list.get(position);
		String url = da.getHeaderImg();
		// The avatar goes through the one loader built in the constructor with the sign_icon
		// drawable id.
		loader.displayImage(url, vh.vidoLikeHeader);
		String name = da.getNickname();
		vh.vidoLikeName.setText(name);
		// State 0 shows icon_user_add and 1 shows icon_user_ok. Any other number, for example 2 or
		// 5, shows icon_user_twoway3x.
		int  state = da.getAttentionStatus();
		if(state==0){
			// 0没关系，1关注，2互相关注
			vh.vidoLikeState.setImageResource(R.drawable.icon_user_add);
		}else if(state==1){
			vh.vidoLikeState.setImageResource(R.drawable.icon_user_ok);
		}else{
			vh.vidoLikeState.setImageResource(R.drawable.icon_user_twoway3x);
		}
		}

	@Override
	public int getItemViewType(int position) {
		// Each position is reported as its own view type, but the same row layout is inflated for
		// every type.
		return position;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.vido_likeHeader)
		ECircleImageView vidoLikeHeader;
		@InjectView(R.id.vido_likeName)
		TextView vidoLikeName;
		@InjectView(R.id.vido_likeState)
		ImageView vidoLikeState;
		@InjectView(R.id.liner)
		RelativeLayout liner;

		ViewHolder(View view) {
				super(view);
				ButterKnife.inject(this,view);
				}

		}
}
