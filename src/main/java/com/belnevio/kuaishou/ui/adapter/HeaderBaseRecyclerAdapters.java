/*
 * Shows a user's profile as a RecyclerView with an optional header view at position 0, followed by
 * that user's videos as grid cells, list rows or a single placeholder row. setHeaderView must run
 * before any row is created, because it is the only place context and the image loader are set.
 * addDatas then supplies the profile and appends videos, and the types field picks which row
 * layout onCreateViewHolder inflates. When a header is set, every data index is the adapter
 * position minus one. Header buttons and row buttons report back through OnItemClickListener.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.KS_FousceEaseActivity;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;

/** 个人详情数据的RecyclerView头布局的适配器 */
public class HeaderBaseRecyclerAdapters<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private View mHeaderView;
	private ArrayList<VideosItemData> mDatas = new ArrayList<VideosItemData>();
	private OnItemClickListener itemClick;
	Context context;
	public static final int TYPE_HEADER = 0; // 说明是带有Header的
	public static final int TYPE_NORMAL = 1;
	int type;
	UserData datas;
	/**
	 * Set by clear() and reset by addDatas or by the next non-header bind; while true, that bind
	 * skips attaching the whole-row click listener.
	 */
	boolean isRef = false;
	/**
	 * Selects the row layout: 0, the default until setTypes runs, is the grid cell, 1 the list
	 * row, and any other value the no-data layout.
	 */
	int types; // 1为列表式
	MyImageLoader myImageLoader;

	/**
	 * The context argument is not stored here; context stays null until setHeaderView, so
	 * setHeaderView must be called before any row is inflated.
	 */
	public HeaderBaseRecyclerAdapters(Context context,OnItemClickListener itemClick) {
		this.itemClick = itemClick;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClick = listener;
	}

	/**
	 * Stores the context used for inflation and creates the image loader only once, keeping an
	 * existing one on repeated calls; notifyItemInserted(0) tells the list that a header row now
	 * sits above the data.
	 */
	public void setHeaderView(View headerView, Context c) {
		context = c;
		this.mHeaderView = headerView;
		if(myImageLoader==null)myImageLoader = new MyImageLoader(R.drawable.default_6);
		notifyItemInserted(0);
	}

	public View getHeaderView() {
		return mHeaderView;
	}

	/**
	 * Replaces the header's profile but appends to the existing videos instead of replacing them,
	 * so a fresh list needs clear() first; a null list only refreshes with the new profile.
	 */
	public void addDatas(int type, UserData datas, ArrayList<VideosItemData> list){
		this.type = type;
		this.datas = datas;
		isRef = false;
		if (list != null)mDatas.addAll(list);
		notifyDataSetChanged();
	}

	public void clear() {mDatas.clear(); isRef = true; notifyDataSetChanged();}

	@Override
	public int getItemViewType(int position) {
		if (mHeaderView == null) return TYPE_NORMAL;
		if (position == 0) return TYPE_HEADER;
		return TYPE_NORMAL;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (mHeaderView != null && viewType == TYPE_HEADER) {
			holder = new Holder(mHeaderView);
		}else{
			// Read when a holder is created, and binding casts by the same value, so after types
			// changes the list must be redrawn before holders of the new class exist.
			if(types==0){
				View convertView = LayoutInflater.from(context).inflate(R.layout.item_workegrid, parent, false);
				holder = new ViewHolder(convertView);
			}else if(types==1){
				View convertView = LayoutInflater.from(context).inflate(R.layout.item_workevliner, parent, false);
				holder = new ViewHolderLiner(convertView);
			}else{
				View convertView = LayoutInflater.from(context).inflate(R.layout.notdata_layout, parent, false);
				holder = new ViewHolderNoData(convertView);
			}
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

		if (getItemViewType(position) == TYPE_HEADER) {
			final Holder vh = (Holder) viewHolder;

			// Without a profile the header shows zero counts and an empty name and intro, while
			// the avatar and follow icon keep whatever they showed before.
			if(datas!=null){
				vh.workTxt.setText("作品 "+datas.getRecords());
				vh.txtFans.setText(""+datas.getFans());
				vh.txtFouce.setText(""+datas.getAttentionNum());
				vh.myname.setText(datas.getNickname());
				vh.txt_intro.setText(datas.getIntro());
				myImageLoader.displayImage(datas.getHeaderImg(),vh.myImg);
				// Any non-zero attention status shows btn_sub_user3x, zero shows btn_add_user3x.
				if(datas.getAttentionStatus()!=0){
					vh.addImge.setImageResource(R.drawable.btn_sub_user3x);
				}else{
					vh.addImge.setImageResource(R.drawable.btn_add_user3x);
				}

			}else{
				vh.workTxt.setText("作品 0");
				vh.txtFans.setText("0");
				vh.txtFouce.setText("0");
				vh.myname.setText("");
				vh.txt_intro.setText("");
			}
			
			vh.txtFouce.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			
			vh.iv_setting.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					it.setClass(context, KS_FousceEaseActivity.class);
					it.putExtra("userId",datas.getId());
					it.putExtra("img",datas.getHeaderImg());
					it.putExtra("nick",datas.getNickname());
					context.startActivity(it);
				}
			});
			
			// The two layout switches swap their highlighted icons and underline visibility, then
			// tell the listener which layout was chosen; types is not changed here.
			vh.minks_liner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					vh.minks_grid.setImageResource(R.drawable.icon_9_2_0);
					vh.minks_liner.setImageResource(R.drawable.icon_9_1);
					vh.lline.setVisibility(View.INVISIBLE);
					vh.gline.setVisibility(View.VISIBLE);
					itemClick.userLiner();
				}
			});

			vh.minks_grid.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					vh.minks_grid.setImageResource(R.drawable.icon_9_2);
					vh.minks_liner.setImageResource(R.drawable.icon_9_1_0);
					vh.gline.setVisibility(View.INVISIBLE);
					vh.lline.setVisibility(View.VISIBLE);
					itemClick.userGrid();
				}
			});
			
			vh.iv_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClick.kill();
				}
			});

			vh.addImge.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClick.fouc(datas);
				}
			});
		}else{
			if(isRef){
				isRef = false;
			}else{
				final int pos = getRealPosition(viewHolder);
				final VideosItemData data = mDatas.get(pos);
				if (itemClick != null){
					viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							itemClick.onItemClick(pos, data);
						}
					});
				}
			}

			// Indexing by position minus one counts on the header at position 0; with a header and
			// five videos, positions 1 to 5 read indices 0 to 4.
			final VideosItemData da = mDatas.get(position-1);
			String url = da.getCoverImg();

			if(types==0){
				final ViewHolder vh = (ViewHolder) viewHolder;
				myImageLoader.displayImage(url,vh.vodiImg);
				vh.vodiImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Unlike the whole-row click, this and the other row button callbacks
						// report the raw adapter position, which is one higher than the data index
						// when a header is set.
						itemClick.onItemClick(position,da);
					}
				});
			}else if(types==1){
				final ViewHolderLiner vhs = (ViewHolderLiner) viewHolder;
				myImageLoader.displayImage(url,vhs.vImg);

				String content = da.getDescription();
				// Visibility is set in both branches because holders are reused, so a row without
				// a description hides text left from an earlier one; the shown text is nickname,
				// colon, description, run through Tools.formatterContentByAt and parsed as HTML.
				if(content!=null && !content.equals("")) {
					vhs.workList.setVisibility(View.VISIBLE);
					vhs.workList.setText(Html.fromHtml(Tools.formatterContentByAt(da.getNickname()+":"+content)));
				} else {
					vhs.workList.setVisibility(View.GONE);
				}
				
				// Praise status 0 shows icon_zan3x, any other value the heart icon, set both ways
				// for reused holders.
				if(da.getPraiseStatus()==0){
					vhs.iv_zan.setImageResource(R.drawable.icon_zan3x);
				}else{
					vhs.iv_zan.setImageResource(R.drawable.hico_heart_l3x);
				}

				vhs.vImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						
						Log.d("LD", "点击了详情");
						
						itemClick.onItemClick(position,da);
					}
				});

				vhs.ivShape.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						itemClick.OnShare(da);
					}
				});

				vhs.ivMess.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						itemClick.OnSave(da);
					}
				});
				
				vhs.iv_zan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						itemClick.OnZan(da,position);
					}
				});
			}
		}
	}
	
	/**
	 * Measures whereText with no size limit and gives setText that natural width, e.g. a label
	 * measuring 120 pixels makes setText 120 pixels wide; setText must already have layout params.
	 */
	void setLineWitd(TextView whereText,TextView setText){
		int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);    
		int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);    
		whereText.measure(w, h);
		int width = whereText.getMeasuredWidth();
		ViewGroup.LayoutParams lp= setText.getLayoutParams();
		lp.width = width;
		setText.setLayoutParams(lp);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		// In a grid the header takes the full span count and each video one span, e.g. with 3
		// columns the header fills its own row and videos sit three per row.
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) manager);
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
				}
			});
		}
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
		// In a staggered grid the view at layout position 0, which is the header when one is set,
		// is stretched across all columns.
		if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 0){
			((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
		}
	}

	/**
	 * Maps a holder back to its mDatas index by removing the header offset, e.g. layout position 4
	 * gives 3 with a header and 4 without.
	 */
	public int getRealPosition(RecyclerView.ViewHolder holder) {
		int position = holder.getLayoutPosition();
		return mHeaderView == null ? position : position - 1;
	}

	@Override
	public int getItemCount() {
		// One extra item for the header, e.g. 5 videos with a header gives 6.
		return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
	}
	
	/**
	 * Only value 3 changes data here: a list of more than one item is cleared, a placeholder item
	 * is appended and the list is redrawn, so an empty list ends as one header plus one no-data
	 * row. Other values only store the layout choice.
	 */
	public void setTypes(int types){
		this.types = types;
		if(types==3){
			if(mDatas.size()>1){
				mDatas.clear();
			}
			VideosItemData data = new VideosItemData();
			data.setId("空");
			data.setPraiseNum(0);
			data.setNickname("空");
			mDatas.add(data);
			notifyDataSetChanged();
		}
	}

	public class Holder extends RecyclerView.ViewHolder {
		LinearLayout like_layout,workLayout;
		TextView myname,workTxt,txtFans,txtFouce,txt_intro,gline,lline;
		ECircleImageView myImg,addImge;
		ImageView minks_liner,minks_grid,iv_setting,iv_back;

		public Holder(View view) {
			super(view);
			like_layout = (LinearLayout) view.findViewById(R.id.like_layout);
			workLayout = (LinearLayout) view.findViewById(R.id.workLayout);
			myname = (TextView) view.findViewById(R.id.myname);
			
			gline = (TextView) view.findViewById(R.id.gline);
			lline = (TextView) view.findViewById(R.id.lline);
			
			workTxt = (TextView) view.findViewById(R.id.work_txt);
			txtFans = (TextView) view.findViewById(R.id.txt_fans);
			txtFouce = (TextView) view.findViewById(R.id.txt_fouce);

			txt_intro = (TextView) view.findViewById(R.id.txt_intro);

			myImg = (ECircleImageView) view.findViewById(R.id.myImg);
			addImge = (ECircleImageView) view.findViewById(R.id.addImge);
			
			minks_liner = (ImageView) view.findViewById(R.id.minks_liner);
			minks_grid = (ImageView) view.findViewById(R.id.minks_grid);
			
			iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
			iv_back = (ImageView) view.findViewById(R.id.iv_back);
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder{
		@InjectView(R.id.vodiImg)ImageView vodiImg;
		@InjectView(R.id.liner)RelativeLayout liner;
		ViewHolder(View view){
			super(view);
			ButterKnife.inject(this, view);
		}
	}

	public class ViewHolderLiner extends RecyclerView.ViewHolder{
		@InjectView(R.id.vImg)ImageView vImg;
		@InjectView(R.id.liner)RelativeLayout liner;
		@InjectView(R.id.work_list) TextView workList;

		@InjectView(R.id.iv_zan)ImageView iv_zan;

		@InjectView(R.id.iv_shape) ImageView ivShape; // 分享
		@InjectView(R.id.iv_mess) ImageView	ivMess;

		ViewHolderLiner(View view){
			super(view);
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Placeholder row holder that makes the no_result layout visible as soon as it is created.
	 */
	public class ViewHolderNoData extends RecyclerView.ViewHolder{
		RelativeLayout no_result;
		ViewHolderNoData(View view){
			super(view);
			no_result = (RelativeLayout) view.findViewById(R.id.no_result);
			no_result.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every callback except the whole-row click is invoked without checking itemClick, so a
	 * listener must be set before header or row buttons are tapped.
	 */
	public interface OnItemClickListener<T> {
		void onItemClick(int position,VideosItemData d);
		void userLiner();
		void userGrid();
		void requestWork();
		void openFouce();
		void openFans();
		void kill();
		void OnSave(VideosItemData data);
		void OnShare(VideosItemData data);
		void OnZan(VideosItemData data,int p);
		void fouc(UserData datas);
	}
}
