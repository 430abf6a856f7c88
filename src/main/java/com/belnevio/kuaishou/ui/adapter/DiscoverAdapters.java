/*
 * Feeds a RecyclerView a list of items shown as cards with a cover picture, a round header picture
 * and a like count. Callers append with addAll or empty with clear, and both redraw everything.
 * onBindViewHolder fills a card from the element at its position and gives it a random picture
 * height, drawn once and kept, so unequal cards look the same when scrolled back. A registered
 * OnItemClickLitener receives the item and its position on tap.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.FouseceVideoItem;
import com.belnevio.kuaishou.ui.widget.CircleImageView;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

/**
 * T is unconstrained, yet onBindViewHolder casts each element to FouseceVideoItem, so the list
 * must hold only those or binding throws ClassCastException.
 */
public class DiscoverAdapters<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_ITEM = 1;
  private static final int TYPE_BOTTOM = 2;
  private int windowWidth;

  private MyImageLoader myImageLoader;
  private boolean showBottom;
  private Context context;
  private int headerSize = 0;
  private OnItemClickLitener mOnItemClickLitener;
  private List<T> list = new ArrayList<>();
  /**
   * Picture height per position, indexed like list; it grows on demand and clear does not empty
   * it, so refilled positions keep their earlier heights.
   */
  List<Integer> mHeights;

  public DiscoverAdapters(Context context, int windowWidth) {
    this.context = context;
    mHeights = new ArrayList<>();
    this.windowWidth = windowWidth;
    myImageLoader = new MyImageLoader(R.drawable.pic_default);
  }

  public interface OnItemClickLitener {
    void onItemClick(FouseceVideoItem data, int position);
  }

  /**
   * viewType is ignored: every row, including the one getItemViewType marks TYPE_BOTTOM, gets the
   * item layout and a VHItem, which keeps the cast in onBindViewHolder valid.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView = LayoutInflater.from(context).inflate(R.layout.item_discover_list, parent, false);
    RecyclerView.ViewHolder holder = new VHItem(convertView);
    return holder;
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final VHItem itemHolder = (VHItem) holder;
    final FouseceVideoItem data = (FouseceVideoItem) getData().get(position);
    // Random picture height per position, kept so it stays stable when rebound
    while (mHeights.size() <= position) {
      int max = 400;
      int min = 200;
      Random random = new Random();
      // nextInt(400) gives 0 to 399, modulo 201 folds that into 0 to 200, and adding 200 yields
      // 200 to 400; for example 100 becomes 300, and 250 becomes 49 + 200 = 249.
      int s = random.nextInt(max) % (max - min + 1) + min;
      mHeights.add(s);
    }
    ViewGroup.LayoutParams lp = itemHolder.ivShowPic.getLayoutParams();
    lp.height = mHeights.get(position);
    itemHolder.ivShowPic.setLayoutParams(lp);
    myImageLoader.displayImage(data.getCoverImg(),itemHolder.ivShowPic);
    myImageLoader.displayImage(data.getHeaderImg(),itemHolder.civUserPic);
    itemHolder.tvLikes.setText("0");
    // The listener is attached only if one was registered before this bind, and a click reports
    // the position captured at bind time.
    if (mOnItemClickLitener != null) {
      itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          mOnItemClickLitener.onItemClick(data, position);
        }
      });
    }
  }

  @Override public int getItemCount() {
    return list.size();
  }

  /**
   * Only the last index reports TYPE_BOTTOM; with an empty list, size minus one is -1, so no
   * position matches.
   */
  @Override public int getItemViewType(int position) {
    int type;
    if (position == getData().size() - 1) {
      type = TYPE_BOTTOM;
    } else {
      type = TYPE_ITEM;
    }
    return type;
  }

  public int getHeaderSize() {
    return headerSize;
  }

  public void setHeaderSize(int headerSize) {
    this.headerSize = headerSize;
  }

  private T getItem(int position) {
    return list.get(position);
  }

  private boolean isPositionHeader(int position) {
    return position == 0;
  }

  public void setShowBottom(boolean showBottom) {
    this.showBottom = showBottom;
  }

  public static class VHItem extends RecyclerView.ViewHolder {
    @InjectView(R.id.iv_show_pic) ImageView ivShowPic;
    @InjectView(R.id.civ_user_pic) CircleImageView civUserPic;
    @InjectView(R.id.tv_likes) TextView tvLikes;

    VHItem(View view) {
      super(view);
      ButterKnife.inject(this, view);
    }
  }

  static public class ViewBottom extends RecyclerView.ViewHolder {
    @InjectView(R.id.tv_bottom_nothing) TextView tvBottomNothing;
    @InjectView(R.id.ll_bottom) LinearLayout llBottom;

    ViewBottom(View view) {
      super(view);
      ButterKnife.inject(this, view);
    }
  }

  public void addAll(Collection<? extends T> collection) {
    if (collection != null) {
      list.addAll(collection);
      notifyDataSetChanged();
    }
  }

  public List<T> getData() {
    return list;
  }

  public void clear() {
    list.clear();
    notifyDataSetChanged();
  }

  public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
    this.mOnItemClickLitener = mOnItemClickLitener;
  }

  public boolean isHeaderBottom(int position) {
    return position == getData().size() - 1;
  }

  public boolean isShowBottom() {
    return this.showBottom;
  }
}
