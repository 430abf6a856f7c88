/*
 * Backs an image grid from a caller-supplied list of strings, each passed through
 * Tools.getFristImageUrl before display. The placeholder entry becomes an add-photo tile that
 * cannot be clicked. Any other entry is loaded with Glide, opens DragImageActivity with every
 * entry when tapped, and can show a delete badge that reports its position through DelImage.
 * setISDEL switches delete mode and redraws the grid.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.DragImageActivity;

import java.util.ArrayList;
import java.util.List;

public class GridImageDelAdapters extends BaseAdapter {
	Context mContext;
	private List<String> listUrls;
	private LayoutInflater inflater;
	DelImage dels;
	/**
	 * Assigning this field directly does not redraw the grid; setISDEL also calls
	 * notifyDataSetChanged.
	 */
	public boolean isDel;
	public GridImageDelAdapters(Context context, List<String> listUrl,DelImage del) {
		mContext = context;
		listUrls = listUrl;
		dels=del;

		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return listUrls.size();
	}

	@Override
	public String getItem(int item) {
		return listUrls.get(item);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}
	class ViewHolder {
		ImageView image;
		RelativeLayout del;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// Recycled rows keep their last visibility and listeners, so both branches below reset
		// them for the current entry.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_image_releasefrend, parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.imageView);

			holder.del=(RelativeLayout) convertView.findViewById(R.id.del_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final String path= Tools.getFristImageUrl(listUrls.get(position));
		// "000000" marks the add-photo placeholder slot
		if(path.equals("000000")){
			holder.del.setVisibility(View.GONE);
			holder.image.setImageResource(R.drawable.btn_add_photo);
			// Clearing the listener matters on a recycled tile that last showed a photo, because
			// that tile would otherwise still open the viewer.
			holder.image.setOnClickListener(null);
			holder.image.setClickable(false);
		}else{
			Glide.with(mContext).load(path)
					.placeholder(R.drawable.default_error)
					.error(R.drawable.default_error)
					.crossFade().into(holder.image);
			// The badge never shows on the last position: with four entries and delete mode on,
			// positions 0 to 2 get a badge and position 3 does not.
			if(isDel&&position!=listUrls.size()-1){
				holder.del.setVisibility(View.VISIBLE);
			}else{
				holder.del.setVisibility(View.GONE);
			}
			holder.image.setTag(path);
			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, DragImageActivity.class);
					// Needed when mContext is not an Activity, since such a context can start an
					// activity only in a new task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ArrayList<String> list=new ArrayList<>();
					for (String life_article : listUrls
							) {
						// The prefix is added to each raw entry rather than to path, giving one
						// URL per list entry, so selectPosition points at the tapped item.
						list.add("http://image-storage.example/"+life_article);
					}
					intent.putStringArrayListExtra("imgList", list);
					intent.putExtra("selectPosition", position);
					mContext.startActivity(intent);
				}
			});

			if(isDel&&position!=listUrls.size()-1){
				holder.del.setVisibility(View.VISIBLE);
			}else{
				holder.del.setVisibility(View.GONE);
			}
			holder.del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only reports the position; removing the entry and refreshing the grid is
					// left to the DelImage implementer.
					dels.del(position);
				}
			});

		}

		return convertView;
	}

	public void setISDEL(boolean tag){
		isDel=tag;
		notifyDataSetChanged();
	}
	public interface DelImage{
		void del(int position);

	}
}
