/*
 * Backs a profile-style RecyclerView list with an optional header view at adapter position 0,
 * followed by video items held in an internal list. The header shows the user's counts, name,
 * intro and avatar. Whenever a header is set, positions shift by one, both in the item count and
 * when a bind position is mapped to a list index, and grid and staggered layouts make the header
 * span the full width. Header taps are forwarded to abstract hooks that a subclass implements, and
 * the subclass also creates and binds normal items through onCreate and onBind. setHeaderView must
 * run before the header binds, because it supplies the context and image loader used there.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;

public abstract class HeaderBaseRecyclerAdapterCY<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by getItemViewType; TYPE_HEADER is only reported for position 0,
     * and only while a header view is set.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private View mHeaderView;
    /**
     * Video items behind the normal rows; with a header, index 0 here sits at adapter position 1.
     * The list starts empty, so getItemCount never reads null.
     */
    private ArrayList<VideosItemData> mDatas=new ArrayList<>();
    private OnItemClickListener mListener;
    Context context;
    MyImageLoader myImageLoader;
    /**
     * Profile shown in the header; until addDatas supplies it, the header binds zero counts and
     * blank text.
     */
    UserData datas;
    int type;
    /**
     * Selected tab, 0 for works and 1 for likes; the tab taps set it, and each header rebind reads
     * it to restore which indicator is visible.
     */
    int currt=0;
    /**
     * Raised by clear() and lowered again by addDatas or by the next normal-row bind.
     */
    boolean isRef  =false;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Stores the header and the context that the intro dialog uses later, and creates the image
     * loader only once with a default drawable. It then announces a new row at position 0, so
     * existing items shift down by one.
     */
    public void setHeaderView(View headerView, Context context) {
        this.context = context;
        mHeaderView = headerView;
        if (myImageLoader == null)
            myImageLoader = new MyImageLoader(R.drawable.default_6);
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Appends rather than replaces, so repeated calls add pages after the items already held. A
     * null list only updates the profile and the stored type. Lowering isRef here means the
     * refresh that follows binds every row.
     */
    public void addDatas(int type, UserData datas, ArrayList<VideosItemData> list) {
        this.type = type;
        this.datas = datas;
        isRef=false;
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Empties the list and refreshes the view before calling referData, so any reload the subclass
     * makes through addDatas appends to an empty list.
     */
    public void clear() {
        if (mDatas != null)
            mDatas.clear();
        isRef=true;
        notifyDataSetChanged();
        referData();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a normal row, so position 0 is not special.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the single supplied view instead of inflating one, so the same
        // view instance is reused on each rebind.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        return onCreate(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            final Holder vh = (Holder) viewHolder;

            // With no profile yet, zeros and blank text are shown, and a toast appears each time
            // the header binds.
            if (datas != null) {
                vh.workTxt.setText("作品 " + datas.getRecords());
                vh.txtFans.setText("" + datas.getFans());
                vh.txtFouce.setText("" + datas.getAttentionNum());
                vh.myname.setText(datas.getNickname());
                vh.txt_intro.setText(datas.getIntro());
                myImageLoader.displayImage(datas.getHeaderImg(), vh.myImg);
            } else {
                vh.workTxt.setText("作品 0");
                vh.txtFans.setText("0");
                vh.txtFouce.setText("0");
                vh.myname.setText("");
                vh.txt_intro.setText("");
                ToastUtils.show("个人数据没有");
            }
            // Restores the selected tab's indicator after a rebind, because currt outlives the
            // holder's visible state.
            if (currt == 0) {
                vh.workImg.setVisibility(View.VISIBLE);
                vh.likeImg.setVisibility(View.INVISIBLE);
                setLineWitd(vh.likeTxt, vh.likeImg);
            } else {
                vh.workImg.setVisibility(View.INVISIBLE);
                vh.likeImg.setVisibility(View.VISIBLE);
                setLineWitd(vh.likeTxt, vh.likeImg);
            }

            // Listeners are created again on every header bind; each one forwards to a subclass
            // hook.
            vh.txtFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFans();
                }
            });
            vh.txtFouce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFouce();
                }
            });
            vh.myImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUser();
                }
            });
            vh.iv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSetting();
                }
            });
            // Swapping the two toggle icons marks the chosen layout before the subclass switches
            // to it.
            vh.minks_liner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vh.minks_grid.setImageResource(R.drawable.icon_9_2_0);
                    vh.minks_liner.setImageResource(R.drawable.icon_9_1);
                    userLiner();
                }
            });
            vh.minks_grid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vh.minks_grid.setImageResource(R.drawable.icon_9_2);
                    vh.minks_liner.setImageResource(R.drawable.icon_9_1_0);
                    userGrid();
                }
            });
            // currt is set first so a later rebind keeps this tab. Then the underline is sized to
            // the label width and the subclass requests data.
            vh.workLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currt = 0;
                    vh.workImg.setVisibility(View.VISIBLE);
                    vh.likeImg.setVisibility(View.INVISIBLE);
                    setLineWitd(vh.workTxt, vh.workImg);
                    requestWork();
                }
            });
            vh.like_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the works tab, with currt 1 so rebinds keep likes selected.
                    currt = 1;
                    vh.likeImg.setVisibility(View.VISIBLE);
                    vh.workImg.setVisibility(View.INVISIBLE);
                    setLineWitd(vh.likeTxt, vh.likeImg);
                    requestLike();
                }
            });

            vh.txt_intro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens an edit dialog preset with the current intro and places the cursor at
                    // its end; when the intro is empty, a hint is shown instead.
                    final MyDialog mdg = new MyDialog(context, R.style.WinDialog);
                    mdg.setContentView(R.layout.dialog_reports);
                    final EditText _dialogtext = (EditText) mdg.getWindow().findViewById(R.id.dialog_content);
                    if (vh.txt_intro.getText().toString().equals(""))
                        _dialogtext.setHint("简介内容");
                    else {
                        _dialogtext.setText(vh.txt_intro.getText().toString());
                        _dialogtext.setSelection(_dialogtext.getText().toString().length());
                    }
                    TextView _cancel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_cancel);
                    TextView _title = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_title);
                    _title.setText("简介");
                    TextView _submit = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_submit);
                    // Outside taps do not dismiss, so the dialog closes only through cancel or
                    // whatever setPrivate does with it.
                    mdg.setCanceledOnTouchOutside(false);
                    _cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mdg.dismiss();
                        }
                    });
                    _submit.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String content = _dialogtext.getText().toString();
                            // Empty input is rejected with a toast and the dialog stays open.
                            // Otherwise only the intro field is set on a fresh UserParams, and the
                            // dialog is handed to setPrivate so the subclass decides when to
                            // dismiss it.
                            if (content.equals(""))
                                Toast.makeText(context, "请填写备注内容", Toast.LENGTH_SHORT).show();
                            else {
                                UserParams userData = new UserParams();
                                userData.setIntro(content);
                                setPrivate(userData, mdg);
                            }
                        }
                    });
                    mdg.show();
                }

            });
        } else {
            // right after clear(), one item bind is skipped
            if (isRef) {
                isRef = false;
            } else {
                // With a header, adapter position 3 maps to list index 2; without one, the
                // position is the index.
                final int pos = mHeaderView == null ? position : position - 1;
                // The index comes from the bind position, offset here for the header.
                final VideosItemData data = mDatas.get(pos);
                onBind(viewHolder, pos, data);
                if (mListener != null) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Measures the label with unspecified constraints to get its natural width, then gives the
     * indicator that width; a label measuring 120px makes the underline 120px wide. The
     * indicator's existing layout params are changed in place and set back to trigger a relayout.
     */
    void setLineWitd(TextView whereText,TextView setText){
        final int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        whereText.measure(w, h);
        int width = whereText.getMeasuredWidth();
        ViewGroup.LayoutParams lp = setText.getLayoutParams();
        lp.width = width;
        setText.setLayoutParams(lp);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get this lookup: the header takes every span, for example all 3
        // columns, while each item takes one. If the RecyclerView has no layout manager yet when
        // the adapter attaches, no lookup is installed.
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
        // For staggered grids, full span is decided per view as it attaches and goes to whatever
        // row is at layout position 0.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    /**
     * Applies the same header offset as binding but uses the layout position; with a header
     * present, the header itself yields -1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list with a header still counts 1.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    public abstract void openFans();

    public abstract void openFouce();

    public abstract void openUser();

    public abstract void openSetting();

    public abstract void userLiner();

    public abstract void userGrid();

    public abstract void requestWork();

    public abstract void requestLike();

    public abstract void referData();

    /**
     * Receives the dialog so the subclass can dismiss it after saving the intro.
     */
    public abstract void setPrivate(UserParams userParams, MyDialog dialog);

    /**
     * Called for every view type except the header while a header is set.
     */
    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    /**
     * Receives the list index, already offset for the header, rather than the adapter position.
     */
    public abstract void onBind(RecyclerView.ViewHolder hoder, int position, VideosItemData data);

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    /**
     * Looks up every header child once by id, so the header layout needs all of these ids before
     * the header binds. The work and like indicators are TextViews whose widths setLineWitd
     * adjusts.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView myname, workTxt, likeTxt, workImg, likeImg, txtFans, txtFouce, txt_intro;
        ECircleImageView myImg;
        ImageView minks_grid, minks_liner, iv_setting;
        LinearLayout workLayout, like_layout;

        public Holder(View view) {
            super(view);
            like_layout = view.findViewById(R.id.like_layout);
            workLayout = view.findViewById(R.id.workLayout);
            myname = view.findViewById(R.id.myname);
            workTxt = view.findViewById(R.id.work_txt);
            workImg = view.findViewById(R.id.work_img);
            likeTxt = view.findViewById(R.id.like_txt);
            likeImg = view.findViewById(R.id.like_img);
            txtFans = view.findViewById(R.id.txt_fans);
            txtFouce = view.findViewById(R.id.txt_fouce);
            txt_intro = view.findViewById(R.id.txt_intro);
            myImg = view.findViewById(R.id.myImg);
            minks_liner = view.findViewById(R.id.minks_liner);
            minks_grid = view.findViewById(R.id.minks_grid);
            iv_setting = view.findViewById(R.id.iv_setting);
        }
    }

}
