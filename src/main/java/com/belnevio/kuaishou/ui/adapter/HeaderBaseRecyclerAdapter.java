/*
 * A RecyclerView adapter for a profile screen: an optional header at position 0 shows user counts,
 * name, intro and two tabs, and one row per video item follows it. All rows use one layout at a
 * time, chosen by the types field: a grid cell, a linear row with share, save and like buttons, or
 * a no-data placeholder. setHeaderView supplies the context and image loader that row creation and
 * binding rely on, and addDatas, clear and setTypes change the items. User actions go out through
 * OnItemClickListener. Header tab and layout taps update currt and icons at once, and loading new
 * items is left to the listener.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;

public class HeaderBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The single header view. When it is non-null it takes adapter position 0 and moves every item
     * down by one.
     */
    private View mHeaderView;
    /**
     * Video items shown after the header. addDatas appends to this list, while clear and
     * setTypes(3) empty it.
     */
    private ArrayList<VideosItemData> mDatas = new ArrayList<VideosItemData>();
    private OnItemClickListener itemClick;
    Context context;
    /**
     * User profile shown in the header; when it is null the header binds zero counts and empty
     * text.
     */
    UserData datas;
    /**
     * Selected header tab: 0 for works and 1 for likes. Item clicks report it as their type
     * argument.
     */
    int currt = 0;
    /**
     * Layout for all rows: 0 is the grid, 1 is the linear row, and any other value is the no-data
     * layout.
     */
    int types;
    int type;
    /**
     * True from clear() until addDatas() or the next row bind resets it.
     */
    boolean isRef=false;

    /**
     * The context argument is not stored here; context is assigned only by setHeaderView.
     */
    public HeaderBaseRecyclerAdapter(Context context, OnItemClickListener l) {
        itemClick = l;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.itemClick = l;
    }

    /**
     * 创建view
     *
     * @param headerView
     */
    public void setHeaderView(View headerView, Context context) {
        // This is the only context the adapter holds. onCreateViewHolder inflates with it and the
        // intro dialog and toast use it, so setHeaderView must run before any row is created.
        this.context = context;
        mHeaderView = headerView;
        // Created only once, so later calls keep the first loader. Header and row binds use it
        // without a null check.
        if (myImageLoader == null) {
            myImageLoader = new MyImageLoader(R.drawable.default_6);
        }
        // Announces the header as a new item at position 0, which moves existing items down by
        // one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 添加内容
     *
     * @param list
     */
    public void addDatas(int type,UserData datas, ArrayList<VideosItemData> list) {
        this.type = type;
        // The header's user data is replaced on every call, even when list is null.
        this.datas = datas;
        isRef=false;
        // Items are appended, not replaced: 10 existing items plus 5 new ones give 15 items, or 16
        // positions with a header. Call clear first to replace the list.
        if (list != null) {
            mDatas.addAll(list);
        }
        // A full refresh, because both the header data and the rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clear() {
        mDatas.clear();
        // Makes the next row bind after this refresh skip attaching the row click listener.
        isRef=true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row view type depends only on types and never on the item, so all rows share one
        // layout. For example, with a header and types 1, position 0 gives 0 and every other
        // position gives 2.
        return (mHeaderView != null && position == 0) ? TYPE_HEADER
                : (types == 0 ? TYPE_NORMAL : (types == 1 ? TYPE_NORMAL + 1 : TYPE_NORMAL + 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // The same header view instance is wrapped each time a header holder is created.
            holder = new HeaderBaseRecyclerAdapter.Holder(mHeaderView);
        } else {
            // Each of the three layouts has its own view type, chosen from types, so the casts in
            // onBindViewHolder match the holder's class.
            if (types == 0) {
                View convertView = LayoutInflater.from(context).inflate(R.layout.item_workegrid, parent, false);
                holder = new HeaderBaseRecyclerAdapter.ViewHolder(convertView);
            } else if (types == 1) {
                View convertView = LayoutInflater.from(context).inflate(R.layout.item_workevliner, parent, false);
                holder = new HeaderBaseRecyclerAdapter.ViewHolderLiner(convertView);
            } else {
                View convertView = LayoutInflater.from(context).inflate(R.layout.notdata_layout, parent, false);
                holder = new HeaderBaseRecyclerAdapter.ViewHolderNoData(convertView);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            final Holder vh = (Holder) viewHolder;
            if (datas != null) {
                vh.workTxt.setText("作品 " + datas.getRecords());
                vh.likeTxt.setText("喜欢 " + datas.getPraiseNum());
                vh.txtFans.setText("" + datas.getFans());
                vh.txtFouce.setText("" + datas.getAttentionNum());
                vh.myname.setText(datas.getNickname());
                vh.txt_intro.setText(datas.getIntro());
                // Only this branch loads an avatar; with null datas the image view keeps whatever
                // it showed before.
                myImageLoader.displayImage(datas.getHeaderImg(), vh.myImg);
            } else {
                vh.workTxt.setText("作品 0");
                vh.likeTxt.setText("喜欢 0");
                vh.txtFans.setText("0");
                vh.txtFouce.setText("0");
                vh.myname.setText("");
                vh.txt_intro.setText("");
            }
            // Rebinding restores the indicator for the tab held in currt, so a refreshed header
            // keeps the selection made by the tab taps below. setLineWitd makes the visible
            // indicator as wide as its label.
            if (currt == 0) {
                vh.workImg.setVisibility(View.VISIBLE);
                vh.likeImg.setVisibility(View.INVISIBLE);
                setLineWitd(vh.workTxt, vh.workImg);
            } else {
                vh.workImg.setVisibility(View.INVISIBLE);
                vh.likeImg.setVisibility(View.VISIBLE);
                setLineWitd(vh.likeTxt, vh.likeImg);
            }
            vh.txtFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.openFans();
                }
            });
            vh.txtFouce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.openFouce();
                }
            });
            vh.myImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.openUser();
                }
            });
            vh.iv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.openSetting();
                }
            });
            // The tapped layout icon gets its selected image and the other icon its plain one.
            // Changing types and reloading are left to the listener's userLiner and userGrid.
            vh.minks_liner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vh.minks_grid.setImageResource(R.drawable.icon_9_2_0);
                    vh.minks_liner.setImageResource(R.drawable.icon_9_1);
                    itemClick.userLiner();
                }
            });
            vh.minks_grid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vh.minks_grid.setImageResource(R.drawable.icon_9_2);
                    vh.minks_liner.setImageResource(R.drawable.icon_9_1_0);
                    itemClick.userGrid();
                }
            });
            // Tab taps update currt and the indicator at once, then ask the listener to load that
            // tab's items.
            vh.workLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currt = 0;
                    vh.workImg.setVisibility(View.VISIBLE);
                    vh.likeImg.setVisibility(View.INVISIBLE);
                    setLineWitd(vh.workTxt, vh.workImg);
                    itemClick.requestWork();
                }
            });
            vh.like_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currt = 1;
                    vh.workImg.setVisibility(View.INVISIBLE);
                    vh.likeImg.setVisibility(View.VISIBLE);
                    setLineWitd(vh.likeTxt, vh.likeImg);
                    itemClick.requestLike();
                }
            });
            vh.txt_intro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap builds a fresh dialog from dialog_reports and replaces its title.
                    final MyDialog mdg = new MyDialog(context, R.style.WinDialog);
                    mdg.setContentView(R.layout.dialog_reports);
                    final EditText _dialogtext = (EditText) mdg.getWindow().findViewById(R.id.dialog_content);
                    // An empty intro shows a hint; otherwise the field is prefilled with the intro
                    // and the cursor is placed at its end.
                    if (vh.txt_intro.getText().toString().equals("")) {
                        _dialogtext.setHint("简介内容");
                    } else {
                        _dialogtext.setText(vh.txt_intro.getText().toString());
                        _dialogtext.setSelection(_dialogtext.getText().toString().length());
                    }

                    TextView _cancel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_cancel);
                    TextView title = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_title);
                    title.setText("简介");
                    TextView _submit = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_submit);
                    // From here only the cancel button closes the dialog; a tap outside it does
                    // not.
                    mdg.setCanceledOnTouchOutside(false);
                    _cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mdg.dismiss();
                        }
                    });
                    // Submit sends a UserParams that carries only the intro and passes the dialog
                    // along without dismissing it, so closing it is up to setPrivate. Empty text
                    // shows a toast and keeps the dialog open.
                    _submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = _dialogtext.getText().toString();
                            if (content.equals("")) {
                                Toast.makeText(context, "请填写备注内容", Toast.LENGTH_SHORT).show();
                            } else {
                                UserParams userData = new UserParams();
                                userData.setIntro(content);
                                itemClick.setPrivate(userData, mdg);
                            }
                        }
                    });
                    mdg.show();
                }
            });
        } else {//一般条目
            // After clear(), the first row bind only resets the flag. Later binds attach the row
            // click listener.
            if(isRef){
                isRef=false;
            }else{
                // pos is the bind position minus the header, as for the images below; the like
                // button sends the bind position.
                final int pos = mHeaderView == null ? position : position - 1;
                final VideosItemData data = mDatas.get(pos);
                if (itemClick != null) {
                    // The listener is set again on every bind, so a recycled row reports the item
                    // now bound to it.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Row clicks report the selected tab's type with a data index, not an
                            // adapter position.
                            itemClick.onItemClick(currt == 1 ? 1 : 0, pos, data);
                        }
                    });
                }
            }
            // Indexes as though a header is at position 0: position 1 reads item 0.
            final VideosItemData da = mDatas.get(position - 1);
            String url = da.getCoverImg();
            // Only the grid and linear layouts bind an item here; the no-data layout gets nothing
            // beyond the row listener above.
            if (types == 0) {
                final ViewHolder vh = (ViewHolder) viewHolder;
                myImageLoader.displayImage(url, vh.vodiImg);
                vh.vodiImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports type 1 while the likes tab is selected, else 0. The position sent
                        // is the data index, so the first item sends 0.
                        if (currt == 1) {
                            itemClick.onItemClick(1, position - 1, da);
                        } else {
                            itemClick.onItemClick(0, position - 1, da);
                        }
                    }
                });
            } else if (types == 1) {
                final ViewHolderLiner vhs = (ViewHolderLiner) viewHolder;
                myImageLoader.displayImage(url, vhs.vImg);
                String content = da.getDescription();
                // A null or empty description clears the text view.
                if (content != null && !content.equals("")) {
                    // Puts the author's nickname before the text, passes the result through
                    // Tools.formatterContentByAt and renders it as HTML.
                    vhs.workList.setText(Html.fromHtml(Tools.formatterContentByAt(da.getNickname() + ":" + content)));
                } else {
                    vhs.workList.setText("");
                }
                // A praiseStatus of 0 shows the unliked icon; any other value shows the liked one.
                if (da.getPraiseStatus() == 0) {
                    vhs.iv_zan.setImageResource(R.drawable.icon_zan3x);
                } else {
                    vhs.iv_zan.setImageResource(R.drawable.hico_heart_l3x);
                }

                vhs.vImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currt == 1) {
                            itemClick.onItemClick(1, position - 1, da);
                        } else {
                            itemClick.onItemClick(0, position - 1, da);
                        }
                    }
                });
                // Share and save pass only the bound item.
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
                        // The like button sends the adapter position, which includes the header
                        // offset, so the first item sends 1.
                        itemClick.OnZan(da, position);
                    }
                });
            }
        }
    }

    /**
     * Makes setText as wide as whereText's natural width. whereText is measured with UNSPECIFIED
     * specs, so a label that needs 120px gives setText a layout width of 120px, and setting the
     * params requests a new layout.
     */
    void setLineWitd(TextView whereText, TextView setText) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        whereText.measure(w, h);
        int width = whereText.getMeasuredWidth();
        ViewGroup.LayoutParams lp = setText.getLayoutParams();
        lp.width = width;
        setText.setLayoutParams(lp);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // With a grid manager the header spans all columns and each row spans one; for example, a
        // span count of 3 gives 3 for position 0 and 1 elsewhere. Other managers get no lookup.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // With a staggered grid, the item at layout position 0 is made full-span; that item is the
        // header when one is set.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 0) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * Converts a holder's layout position to a data index, so 5 becomes 4 when there is a header.
     * The header itself gives -1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra position for the header: 10 items give 11.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    public void setTypes(int types) {
        // Values other than 3 only store the layout, and no refresh is sent here.
        this.types = types;
        if (types == 3) {
            // Existing items are cleared, so the list then holds only the placeholder.
            if (mDatas.size() > 0) {
                mDatas.clear();
            }
            // The placeholder item makes getItemCount non-zero, so the no-data layout has a row to
            // show.
            VideosItemData data = new VideosItemData();
            data.setId("空");
            data.setPraiseNum(0);
            data.setNickname("空");
            mDatas.add(data);
            notifyDataSetChanged();
        }
    }


    /**
     * Header holder, which looks its views up by id instead of using injection. workImg and
     * likeImg are TextViews used as tab indicators.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout workLayout, like_layout;
        TextView txtFans;
        TextView txtFouce;
        ImageView minks_liner;
        ImageView minks_grid;
        ImageView iv_setting;
        RelativeLayout mineTitleLayout;
        ECircleImageView myImg;
        TextView workTxt, workImg, likeTxt, likeImg, myname, txt_intro;

        public Holder(View view) {
            super(view);
            like_layout = (LinearLayout) view.findViewById(R.id.like_layout);
            workLayout = (LinearLayout) view.findViewById(R.id.workLayout);
            myname = (TextView) view.findViewById(R.id.myname);
            workTxt = (TextView) view.findViewById(R.id.work_txt);
            workImg = (TextView) view.findViewById(R.id.work_img);
            likeTxt = (TextView) view.findViewById(R.id.like_txt);
            likeImg = (TextView) view.findViewById(R.id.like_img);
            txtFans = (TextView) view.findViewById(R.id.txt_fans);
            txtFouce = (TextView) view.findViewById(R.id.txt_fouce);
            txt_intro = (TextView) view.findViewById(R.id.txt_intro);
            myImg = (ECircleImageView) view.findViewById(R.id.myImg);
            minks_liner = (ImageView) view.findViewById(R.id.minks_liner);
            minks_grid = (ImageView) view.findViewById(R.id.minks_grid);
            iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
            mineTitleLayout = (RelativeLayout) view.findViewById(R.id.mineTitleLayout);
        }
    }

    /**
     * Grid row holder; ButterKnife.inject fills the annotated fields from the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.vodiImg)
        ImageView vodiImg;
        @InjectView(R.id.liner)
        RelativeLayout liner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Linear row holder with a cover image, description text, and share, save and like buttons.
     */
    public class ViewHolderLiner extends RecyclerView.ViewHolder {
        @InjectView(R.id.vImg)
        ImageView vImg;
        @InjectView(R.id.liner)
        RelativeLayout liner;
        @InjectView(R.id.work_list)
        TextView workList;
        @InjectView(R.id.iv_shape)
        ImageView ivShape;
        @InjectView(R.id.iv_mess)
        ImageView ivMess;
        @InjectView(R.id.iv_zan)
        ImageView iv_zan;

        ViewHolderLiner(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for the no-data layout. It only makes no_result visible and binds no item.
     */
    public class ViewHolderNoData extends RecyclerView.ViewHolder {
        RelativeLayout no_result;

        ViewHolderNoData(View view) {
            super(view);
            no_result = (RelativeLayout) view.findViewById(R.id.no_result);
            no_result.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header type and the grid layout's type; the linear and no-data layouts use the next two values.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Created once in setHeaderView with R.drawable.default_6 and shared by the header and row
     * binds.
     */
    MyImageLoader myImageLoader;

    /**
     * Callbacks for the user actions the adapter reports; the adapter itself loads no data.
     */
    public interface OnItemClickListener<T> {
        /**
         * type is 1 while the likes tab is selected and 0 otherwise. position is the data index
         * without the header.
         */
        void onItemClick(int type, int position, VideosItemData data);

        void openFans();

        void openFouce();

        void openSetting();

        void openUser();

        void userLiner();

        void userGrid();

        void requestWork();

        void requestLike();

        void setPrivate(UserParams userData, MyDialog mdg);

        void OnShare(VideosItemData da);

        void OnSave(VideosItemData da);

        void referData();

        void OnZan(VideosItemData da, int position);
    }
}
