/*
 * Lists FouseceItemData users in a RecyclerView, reusing the item_fansks row layout for avatar,
 * nickname and a state icon. The list passed to the constructor is kept, not copied, so addAll,
 * clear and getData share it with the caller. onBindViewHolder fills one row from its model and
 * turns the icon into a button. The button reports the position and the isSelect() flag through
 * OnItemUserClickLitener.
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

public class KS_FouceListAdapter<T> extends RecyclerView.Adapter<KS_FouceListAdapter.ViewHolder> {

	/**
	 * Shared with the caller. Any edit must be followed by a notify call so the rows match.
	 */
	private List<FouseceItemData> list;
	MyImageLoader myImageLoader;
	private Context context;
	OnItemUserClickLitener itemClick;

	public KS_FouceListAdapter(Context context,OnItemUserClickLitener itemClick ,List<FouseceItemData> list) {
		this.context=context;
		this.list=list;
		this.itemClick=itemClick;
		// One loader serves every avatar this adapter binds.
		myImageLoader=new MyImageLoader(R.drawable.default_6);
	}

	/**
	 * Null input leaves the list and the screen untouched. Otherwise every row is redrawn.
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

		// Selected rows get icon_user_twoway3x and the others icon_user_ok3x. Setting the image in
		// both cases keeps a recycled holder from showing a stale icon.
		final boolean save=data.isSelect();
		if(save){
			vh.itemSearchIsSave.setImageResource(R.drawable.icon_user_twoway3x);
		}else{
			vh.itemSearchIsSave.setImageResource(R.drawable.icon_user_ok3x);
		}

		// The listener captures position and save from this bind. A change to the model reaches
		// the callback only after the row is bound again.
		vh.itemSearchIsSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemClick.onItemUserClick(position,save);
			}
		});

	}

	@Override
	public int getItemViewType(int position) {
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
