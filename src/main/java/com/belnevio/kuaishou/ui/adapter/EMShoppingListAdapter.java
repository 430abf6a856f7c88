/*
 * Shows a list of goods in a RecyclerView, one row per GoodData with a thumbnail, a name, a
 * discount price, a struck-through market price and a sale count. addAll appends and clear
 * empties, and both redraw the whole list. onBindViewHolder copies an element's fields into its
 * row and logs them. A tap on the row container passes its position to the OnItemClickLitener
 * given to the constructor.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.GoodData;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.ArrayList;

public class EMShoppingListAdapter<T> extends RecyclerView.Adapter<EMShoppingListAdapter.ViewHolder> {
    private ArrayList<GoodData> list = new ArrayList<>();
    OnItemClickLitener itemClick;
    private int windowWidth;
    private Context context;
    private MyImageLoader myImageLoader;

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * The listener is required, because the row click calls it without a null check.
     */
    public EMShoppingListAdapter(Context context, OnItemClickLitener itemClick) {
        this.context = context;
        this.itemClick = itemClick;
        myImageLoader = new MyImageLoader(R.drawable.pic_default);
    }

    public void addAll(ArrayList<GoodData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public ArrayList<GoodData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView =
                LayoutInflater.from(context).inflate(R.layout.item_emshoppinglist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override public void onBindViewHolder(final ViewHolder vh, final int position) {
        GoodData data = list.get(position);
        String img = data.getThumbnailImg();
        String name = data.getName();
        String diPric = data.getDiscountPrice();
        String marPric = data.getMarketPrice();
        int num = data.getSaleNum();
        // Logs every bound row's fields under the tag LD at debug level.
        Log.d("LD", "医生推荐商品列表:" + img + "--" + name + "--" + diPric + "--" + marPric + "--" + num);
        vh.imageVEmnowMoney.setText(diPric);
        vh.imageVAskCont.setText(name);
        // Concatenating with an empty string makes a CharSequence; a bare int would pick
        // setText(int) and be looked up as a string resource id.
        vh.imageVEmnum.setText(num + "");
        myImageLoader.displayImage(img, vh.imageVQuemoreIcon);
        vh.imageVEmoldMoney.setText(marPric);
        // OR-ing keeps the view's existing paint flags and adds strike-through, so reapplying it
        // on a rebind leaves the flags unchanged.
        vh.imageVEmoldMoney.setPaintFlags(
                vh.imageVEmoldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vh.liner.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // position is the one captured when the row was bound.
                itemClick.onItemClick(position);
            }
        });
    }

    /**
     * Each position is its own view type, so holders are never shared between rows.
     */
    @Override public int getItemViewType(int position) {
        return position;
    }

    @Override public int getItemCount() {
        return list.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.imageV_quemoreIcon) ImageView imageVQuemoreIcon;
        @InjectView(R.id.imageV_askCont) TextView imageVAskCont;
        @InjectView(R.id.imageV_emnowMoney) TextView imageVEmnowMoney;
        @InjectView(R.id.imageV_emoldMoney) TextView imageVEmoldMoney;
        @InjectView(R.id.imageV_emnum) TextView imageVEmnum;
        @InjectView(R.id.liner) LinearLayout liner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
