/*
 * Inflates a row of thirteen order action buttons into itself and forwards each click to one
 * method of a single OnOrderBtnClick listener. For a numeric order state it decides which buttons
 * are visible and what text a caller-owned state TextView shows. Construction inflates and binds
 * the buttons and attaches click handlers, setOnOrderBtnClick supplies the listener those handlers
 * call, and setData may then be called repeatedly to switch the row to another state. The listener
 * is read only at click time, so it can be set or replaced after construction but must be non-null
 * before any button is clicked.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;

/**
 * 显示订单按钮操作的view
 */
public class OrderBtnsLayout extends LinearLayout {

    /**
     * Because inflate is given this as its root, it returns this view itself, so this field refers
     * to the same object and only serves as the search root for binding.
     */
    private LinearLayout serviceLayout; //需要填充上的layout

    /**
     * The button fields are package-private rather than private because the injector class in the
     * same package assigns them directly.
     */
    @InjectView(R.id.tv_cancle_order)
    TextView tvCancleOrder;
    @InjectView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @InjectView(R.id.tv_back_money)
    TextView tvBackMoney;
    @InjectView(R.id.tv_sale_return)
    TextView tvSaleReturn;
    @InjectView(R.id.tv_express)
    TextView tvExpress;
    @InjectView(R.id.tv_sure_order)
    TextView tvSureOrder;
    @InjectView(R.id.tv_comment)
    TextView tvComment;
    @InjectView(R.id.tv_go2back)
    TextView tvGo2back;
    @InjectView(R.id.tv_see_comment)
    TextView tvSeeComment;
    @InjectView(R.id.tv_modify_backinfo)
    TextView tvModifyBackinfo;
    @InjectView(R.id.tv_cancle_back)
    TextView tvCancleBack;
    @InjectView(R.id.tv_repeat_buy)
    TextView tvRepeatBuy;
    @InjectView(R.id.tv_buy_again)
    TextView tvBuyAgain;

    /**
     * Kept for the LayoutInflater in initView; every constructor stores it before calling
     * initView, which would otherwise read null.
     */
    private Context context;

    /**
     * All three constructors follow the same order: call super, store the context, then inflate
     * and bind, so a view created from code or from XML ends up with the same buttons and
     * handlers.
     */
    public OrderBtnsLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OrderBtnsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OrderBtnsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Holds the callback target for all thirteen buttons; it stays null until setOnOrderBtnClick
     * is called.
     */
    private OnOrderBtnClick mOnOrderBtnClick = null;

    private void initView() {

        // Attaches the children of layout_order_btns to this view; this must happen before
        // injection, because the button ids are only findable once these children exist.
        serviceLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_order_btns, this);
        // Fills every @InjectView field; if any of the thirteen ids is missing from the layout,
        // construction fails here.
        ButterKnife.inject(this, serviceLayout);

        //取消订单
        tvCancleOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onCancleOrderClick();
            }
        });
        //立即支付
        tvPayOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onPayOrderClick();
            }
        });
        //退款
        tvBackMoney.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onBackMoneyClick();
            }
        });
        //申请退货
        tvSaleReturn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onSaleReturnClick();
            }
        });
        //查看物流
        tvExpress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onExpressClick();
            }
        });
        //确认收货
        tvSureOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onSureOrderClick();
            }
        });
        //立即评论
        tvComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onCommentClick();
            }
        });
        //退货去邮寄
        tvGo2back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onGo2backClick();
            }
        });
        //查看评论
        tvSeeComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onSeeCommentClick();
            }
        });
        //修改退货信息
        tvModifyBackinfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onModifyBackinfoClick();
            }
        });
        //取消退货
        tvCancleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onCancleBackClick();
            }
        });

        //重新买入
        tvRepeatBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onRepeatBuy();
            }
        });

        //再次购买
        tvBuyAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnOrderBtnClick.onBuyAgain();
            }
        });

    }

    /**
     * needState only toggles the caller's state TextView, while its text is set in every branch.
     * With isItem true, states 1, 3 and 7 skip their own branches and end in the final one.
     * isDetail only matters for states 7 and 8.
     */
    public void setData(int orderState, TextView tvParentOrderState, boolean needState, boolean isItem, boolean isDetail) {
        if (needState) {
            tvParentOrderState.setVisibility(View.VISIBLE);
        } else {
            tvParentOrderState.setVisibility(View.GONE);
        }
        // Both buy buttons are hidden up front, so branches that leave them untouched, such as
        // state 3, or that set only one of them, such as state 8, still end with them hidden.
        tvRepeatBuy.setVisibility(View.GONE);
        tvBuyAgain.setVisibility(View.GONE);
        /**
         * 当前状态：1等待买家付款、2等待卖家发货、3卖家已发货、4交易成功
         * 5退货中、6已退货、7已关闭、8已完成、9退货申请同意
         */
        if (orderState == 1 && !isItem) {
            // Only reached when isItem is false. Cancel and pay are the only visible buttons; with
            // isItem true, state 1 instead falls to the final branch and shows the same text with
            // no buttons.
            tvParentOrderState.setText("等待买家付款");
            tvCancleOrder.setVisibility(View.VISIBLE);
            tvPayOrder.setVisibility(View.VISIBLE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
            tvRepeatBuy.setVisibility(View.GONE);
            tvBuyAgain.setVisibility(View.GONE);
        } else if (orderState == 2) {
            // State 2 ignores isItem, so both list items and other callers show the refund button
            // alone.
            tvParentOrderState.setText("等待卖家发货");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.VISIBLE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
            tvRepeatBuy.setVisibility(View.GONE);
            tvBuyAgain.setVisibility(View.GONE);
        } else if (orderState == 3 && !isItem) {
            // State 3 without isItem shows return, logistics and confirm-receipt. The two buy
            // buttons are not set here and stay hidden from the reset at the top.
            tvParentOrderState.setText("卖家已发货");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.VISIBLE);
            tvExpress.setVisibility(View.VISIBLE);
            tvSureOrder.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
        } else if (orderState == 4) {
            // State 4 shows only the comment button.
            tvParentOrderState.setText("交易成功");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.VISIBLE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
            tvRepeatBuy.setVisibility(View.GONE);
            tvBuyAgain.setVisibility(View.GONE);
        } else if (orderState == 5) {
            // State 5, return in progress, shows modify-return-info and cancel-return.
            tvParentOrderState.setText("退货中");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.VISIBLE);
            tvCancleBack.setVisibility(View.VISIBLE);
            tvRepeatBuy.setVisibility(View.GONE);
            tvBuyAgain.setVisibility(View.GONE);
        } else if (orderState == 6) {
            // State 6 shows no buttons at all; only the state text changes.
            tvParentOrderState.setText("已退货");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
            tvRepeatBuy.setVisibility(View.GONE);
            tvBuyAgain.setVisibility(View.GONE);
        } else if (orderState == 7 && !isItem) {
            // State 7 without isItem: repeat-buy is the only button that can appear, and only when
            // isDetail is true. For example, state 7 with isDetail false shows the text and no
            // buttons.
            if (isDetail) {
                tvRepeatBuy.setVisibility(View.VISIBLE);
            } else {
                tvRepeatBuy.setVisibility(View.GONE);
            }
            tvParentOrderState.setText("已关闭");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
            tvBuyAgain.setVisibility(View.GONE);
        } else if (orderState == 8) {
            // State 8: tvBuyAgain shows only when isDetail is true, otherwise it stays hidden from
            // the reset at the top. For example, state 8 with isDetail false leaves tvSeeComment
            // as the only visible button.
            if (isDetail) {
                tvBuyAgain.setVisibility(View.VISIBLE);
            } else {
                tvRepeatBuy.setVisibility(View.GONE);
            }
            tvParentOrderState.setText("已完成");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.VISIBLE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
            tvRepeatBuy.setVisibility(View.GONE);
        } else if (orderState == 9) {
            // State 9 shows only the go-to-mail-return button.
            tvParentOrderState.setText("退货申请同意");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.VISIBLE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
            tvRepeatBuy.setVisibility(View.GONE);
            tvBuyAgain.setVisibility(View.GONE);
        } else {
            // This branch catches states 1, 3 and 7 when isItem is true, plus any value outside 1
            // to 9. The text becomes that state's label, or is cleared for an unknown value, and
            // every button is hidden. For example, state 3 with isItem true shows the shipped text
            // and no buttons.
            tvParentOrderState.setText(orderState == 1 ? "等待买家付款" : orderState == 3 ? "卖家已发货" : orderState == 7 ? "已关闭" : "");
            tvCancleOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);
            tvSaleReturn.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvGo2back.setVisibility(View.GONE);
            tvSeeComment.setVisibility(View.GONE);
            tvModifyBackinfo.setVisibility(View.GONE);
            tvCancleBack.setVisibility(View.GONE);
            tvRepeatBuy.setVisibility(View.GONE);
            tvBuyAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; because the handlers read the field at click time, the new
     * listener receives the very next click.
     */
    public void setOnOrderBtnClick(OnOrderBtnClick iBack) {
        this.mOnOrderBtnClick = iBack;
    }

    /**
     * One method per button, each with no arguments; the implementer has to know from its own
     * context which order the row belongs to.
     */
    public interface OnOrderBtnClick {
        void onCancleOrderClick();

        void onPayOrderClick();

        void onBackMoneyClick();

        void onSaleReturnClick();

        void onExpressClick();

        void onSureOrderClick();

        void onCommentClick();

        void onGo2backClick();

        void onSeeCommentClick();

        void onModifyBackinfoClick();

        void onCancleBackClick();

        void onRepeatBuy();

        void onBuyAgain();

    }
}
