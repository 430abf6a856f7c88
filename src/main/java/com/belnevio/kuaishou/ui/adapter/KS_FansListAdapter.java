/*
 * Shows FouseceItemData users in a RecyclerView, one item_fansks row each with avatar, nickname
 * and a state icon. The caller's list is stored by reference, so addAll, clear and getData all act
 * on that same object, and addAll and clear redraw every row. onBindViewHolder picks the icon from
 * isSelect(). Taps on the icon go to OnItemUserClickLitener with the row position and that flag.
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
import com.belnevio.kuaishou.ui.model.FouseceItemData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.List;

public class KS_FansListAdapter<T> extends RecyclerView.Adapter<KS_FansListAdapter.ViewHolder> {

	/**
	 * The caller's own list object. Changes made to it from outside appear only after a notify
	 * call.
	 */
	private List<FouseceItemData> list;
	MyImageLoader myImageLoader;
	private Context context;
	OnItemUserClickLitener itemClick;

	public KS_FansListAdapter(Context context,OnItemUserClickLitener itemClick ,List<FouseceItemData> list) {
		this.context=context;
		this.list=list;
		this.itemClick=itemClick;
		// Created once per adapter and shared by every row bind.
		myImageLoader=new MyImageLoader(R.drawable.default_6);
	}

	/**
	 * A null collection is ignored. Otherwise the whole list is redrawn, not only the appended
	 * range.
	 */
	public void addAll(List<FouseceItemData> collection) {
		if (collection != null) {
			list.addAll(collection);
			notifyDataSetChanged();
		}
	}

	public List<FouseceItemData> getData() {
		return list;
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.item_searchImg)
		ECircleImageView itemSearchImg;
		@InjectView(R.id.item_search_title)
		TextView itemSearchTitle;
		@InjectView(R.id.item_search_isSave)
		ImageView itemSearchIsSave;
		@InjectView(R.id.item_search_layout)
		RelativeLayout itemSearchLayout;

		ViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);
		}

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fansks, parent, false);
		ViewHolder holder = new ViewHolder(convertView);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder vh, final int position) {
		final FouseceItemData data = list.get(position);
		String img=data.getHeaderImg();
		myImageLoader.displayImage(img, vh.itemSearchImg);
		String title=data.getNickname();
		vh.itemSearchTitle.setText(title);

		// true shows icon_user_twoway3x and false shows ks_abvepass. Both branches set an image,
		// so a reused holder never keeps the previous row's icon.
		final boolean save=data.isSelect();
		if(save){
			vh.itemSearchIsSave.setImageResource(R.drawable.icon_user_twoway3x);
		}else{
			vh.itemSearchIsSave.setImageResource(R.drawable.ks_abvepass);
		}

		// position and save are fixed when the row is bound. After isSelect changes, the row must
		// be rebound before a tap reports the new value.
		vh.itemSearchIsSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemClick.onItemUserClick(position,save);
			}
		});

	}

	@Override
	public int getItemViewType(int position) {
		// Each position becomes its own view type, so RecyclerView only reuses a holder for the
		// same position. onCreateViewHolder ignores the type and always inflates item_fansks.
		return position;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public interface OnItemUserClickLitener{
		void onItemUserClick(int position, boolean isSave);
	}

}
