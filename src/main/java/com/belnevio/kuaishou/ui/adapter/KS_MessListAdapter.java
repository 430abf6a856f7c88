/*
 * Shows MessData messages in a RecyclerView as item_doccaselistks rows. Each row has a sender
 * avatar, an optional cover image and one coloured line made of name, content and date. The
 * adapter owns its list and starts it empty, and addAll and clear redraw every row.
 * onBindViewHolder picks one of two layouts from getFromType(). Only the non-system case wires an
 * avatar tap that passes the sender id to OnItemClickLitener.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.MessData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.List;

public class KS_MessListAdapter extends RecyclerView.Adapter<KS_MessListAdapter.ViewHolder> {

	/**
	 * Created here, unlike the other adapters, so getData returns this adapter's own list.
	 */
	private List<MessData> list= new ArrayList<MessData>();
	MyImageLoader loader;
	private Context context;
	/**
	 * Overwritten on every bind. It only holds the text of the most recently bound row.
	 */
	SpannableString msp = null;
	OnItemClickLitener itemClick;
	AnimationDrawable animationDrawable;
	ImageView voided;


	public KS_MessListAdapter(Context context, OnItemClickLitener itemClick) {
		this.context = context;
		this.itemClick = itemClick;
		// Loader shared by the avatar and the cover image of every row.
		loader=new MyImageLoader(R.drawable.sign_icon);
	}

	public void addAll(List<MessData> collection) {
		if (collection != null) {
			list.addAll(collection);
			notifyDataSetChanged();
		}
	}

	public List<MessData> getData() {
		return list;
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.mess_bUserImg)
		ECircleImageView mess_bUserImg;

		@InjectView(R.id.mess_toImg)
		ImageView mess_toImg;

		@InjectView(R.id.mess_bUserName)
		TextView mess_bUserName;

		ViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);
		}

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_doccaselistks, parent, false);
		ViewHolder holder = new ViewHolder(convertView);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder vh, int position) {
		final MessData data = list.get(position);

		String type = data.getContent();
		// The message body and the formatted creation time become the second and third segments of
		// the row text.
		String date = Tools.long2String(data.getCreateDate());

		String uname;
		final String imgurl=data.getHeaderImg();
		// fromType "1" means a fixed label, a built-in icon and a hidden cover. Every other value
		// uses the sender's nickname and images.
		if(data.getFromType().equals("1")){
			uname="系统消息 ";
			vh.mess_toImg.setVisibility(View.INVISIBLE);
			vh.mess_bUserImg.setImageResource(R.drawable.icon_xitong3x);
			// Clears any listener left on this holder from an earlier bind, so system rows do not
			// react to avatar taps.
			vh.mess_bUserImg.setOnClickListener(null);

		}else{
			uname=data.getNickname()+" ";

			if(imgurl!=null){
				loader.displayImage(imgurl,vh.mess_bUserImg);
			}

			// Set to VISIBLE here because the system branch may have made this holder's cover
			// INVISIBLE earlier.
			vh.mess_toImg.setVisibility(View.VISIBLE);
			if(data.getVideoCoverImg()!=null){
				loader.displayImage(data.getVideoCoverImg(),vh.mess_toImg);
			}

			// The data is captured at bind time. The callback gets the sender's user id and the
			// constant 1.
			vh.mess_bUserImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClick.onItemClick(data.getFromUserId(),1);
				}
			});
		}

		// Span bounds come from the three lengths. With uname "Ann " (4), type "liked" (5) and a
		// 10-character date, ut is 9 and ud is 19. The spans are then [0,4), [4,9) and [9,19).
		int ut=uname.length()+type.length();
		int ud=uname.length()+type.length()+date.length();
		msp = new SpannableString(uname+type+date);
		// Name in #004E9C, content in #7C7C7C, date in #BABABA. EXCLUSIVE_EXCLUSIVE keeps each
		// colour from spreading to text inserted at its edges.
		msp.setSpan(new ForegroundColorSpan(Color.parseColor("#004E9C")), 0, uname.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(
				new ForegroundColorSpan(Color.parseColor("#7C7C7C")),
				uname.length(), ut, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new ForegroundColorSpan(Color.parseColor("#BABABA")), ut, ud,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		vh.mess_bUserName.setText(msp);

	}

	@Override
	public int getItemViewType(int position) {
		// A separate view type per position means a holder is reused only for the same position.
		// The type does not change the inflated layout.
		return position;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	public interface OnItemClickLitener{
		void onItemClick(String mid, int users);
	}

}
