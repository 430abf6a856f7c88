/*
 * Lists images from local file paths in a RecyclerView, where a tap does one of two things
 * depending on an edit mode. onBindViewHolder loads each picture with Glide, then tints it and
 * shows a second image when the item itself is flagged. ChangeEdit sets the adapter-wide mode.
 * While it is on, taps go to the OnItemClickLitener. While it is off, a tap opens
 * KS_DragImageActivity on all paths at the tapped index.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.DraftItemData;
import com.belnevio.kuaishou.utils.KS_DragImageActivity;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.ViewHolder> {
  private List<DraftItemData> list = new ArrayList<>();
  OnItemClickLitener itemClick;
  /**
   * Adapter-wide mode, read at tap time; it is separate from each item's own isEdit flag, which
   * drives the tinted look.
   */
  boolean isEdit = false;
  private Context context;
  MyImageLoader loader;

  public interface OnItemClickLitener {
    void onItemClick(int position);
  }

  public DraftAdapter(Context context, OnItemClickLitener itemClick) {
    this.context = context;
    this.itemClick = itemClick;
    loader = new MyImageLoader(R.drawable.sign_icon);
  }

  public void addAll(List<DraftItemData> collection) {
    if (collection != null) {
      list.addAll(collection);
      notifyDataSetChanged();
    }
  }

  public List<DraftItemData> getData() {
    return list;
  }

  public void clear() {
    list.clear();
    notifyDataSetChanged();
  }

  @Override public DraftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView =
        LayoutInflater.from(context).inflate(R.layout.item_dworkelist, parent, false);
    DraftAdapter.ViewHolder holder = new DraftAdapter.ViewHolder(convertView);
    return holder;
  }

  @Override public void onBindViewHolder(final DraftAdapter.ViewHolder vh, final int position) {
    final DraftItemData da = list.get(position);
    String url = da.getImagePath();
    Glide.with(context).load("file://"+url).placeholder(R.drawable.loadfaild)
            .error(R.drawable.loadfaild).centerCrop().crossFade().into(vh.vodiImg);
    boolean eidt = da.isEdit();
    if (eidt) {
      vh.vodiImg.setColorFilter(context.getResources().getColor(R.color.color_B34136));
      vh.vodiImgs.setVisibility(View.VISIBLE);
    } else {
      vh.vodiImg.setColorFilter(null);
      vh.vodiImgs.setVisibility(View.GONE);
    }
    vh.vodiImg.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (isEdit) {
          itemClick.onItemClick(position);
        } else {
          Intent intent = new Intent(context, KS_DragImageActivity.class);
          // Starting an activity from a context that is not an Activity requires a new task.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          ArrayList<String> lists = new ArrayList<String>();
          // Paths are collected when tapped, so the viewer gets the list as it stands then, and
          // selectPosition indexes into it.
          for (int i = 0; i < list.size(); i++) {
            lists.add(list.get(i).getImagePath());
          }
          intent.putStringArrayListExtra("imgList", lists);
          intent.putExtra("selectPosition", position);
          context.startActivity(intent);
        }
      }
    });
  }

  /**
   * Using the position as the view type makes each row its own type, so a holder is only reused
   * for the same position.
   */
  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override public int getItemCount() {
    return list.size();
  }

  static public class ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.vodiImg) ImageView vodiImg;
    @InjectView(R.id.vodiImgs) ImageView vodiImgs;

    ViewHolder(View view) {
      super(view);
      ButterKnife.inject(this, view);
    }
  }

  public void ChangeEdit(boolean isEdit) {
    this.isEdit = isEdit;
  }
}
