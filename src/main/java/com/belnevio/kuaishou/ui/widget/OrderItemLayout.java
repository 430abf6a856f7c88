/*
 * Inflates an order card into itself and fills it from an OrderListData. The card shows the order
 * number, the state text, the OrderBtnsLayout button row, one OrderBaseLayout per product and a
 * bottom line. The embedded OrderBtnsLayout sets the state text and picks the visible buttons, and
 * this class then decides whether the whole row and the line are shown.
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
import com.belnevio.kuaishou.ui.model.OrderListData;
import com.belnevio.kuaishou.ui.model.ProductData;

/**
 * 显示订单的item的view
 */
public class OrderItemLayout extends LinearLayout {

    LinearLayout serviceLayout; //需要填充上的layout
    @InjectView(R.id.tv_order_num)
    TextView tvOrderNum;//订单编号
    @InjectView(R.id.tv_order_state)
    TextView tvOrderState;//订单状态
    /**
     * The button row that receives the listener and the order state in setData; it also writes
     * into tvOrderState.
     */
    @InjectView(R.id.ll_btn)
    OrderBtnsLayout llBtn;//订单btn
    @InjectView(R.id.ll_view)
    LinearLayout llView;//item
    @InjectView(R.id.v_line)
    View v_line;//底线
    private Context context;

    public OrderItemLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OrderItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OrderItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches layout_order_item's children to this view and
        // returns this, so binding can then search it.
        serviceLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_order_item, this);
        ButterKnife.inject(this, serviceLayout);
    }

    /**
     * May be called repeatedly on the same view: visibility is restored and the product rows are
     * rebuilt on each call.
     */
    public void setData(OrderListData orderListData, OrderBtnsLayout.OnOrderBtnClick onOrderBtnClick) {
        // A previous call for state 1, 3, 6 or 7 may have hidden the button row and line, so both
        // are made visible again before the new state decides.
        tvOrderNum.setVisibility(View.VISIBLE);
        tvOrderState.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.VISIBLE);
        // The listener is handed over before any click can reach the row, and it replaces any
        // listener from an earlier call.
        llBtn.setOnOrderBtnClick(onOrderBtnClick);
        v_line.setVisibility(View.VISIBLE);

        // The number is shown after a fixed label through string concatenation.
        tvOrderNum.setText("订单编号：" + orderListData.getOrderNumber());
        /**
         * 当前状态：1等待买家付款、2等待卖家发货、3卖家已发货、4交易成功
         * 5退货中、6已退货、7已关闭、8已完成、9退货申请同意
         */
        if (orderListData.getStatus() == 1 || orderListData.getStatus() == 7 || orderListData.getStatus() == 3 || orderListData.getStatus() == 6) {
            // States 1, 7, 3 and 6 get no button row and no line. The button row still fills in
            // tvOrderState before it is hidden.
            llBtn.setData(orderListData.getStatus(), tvOrderState, true, true, false);
            llBtn.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        } else {
            // isItem is true and isDetail false here, so states 2, 4, 5, 8 and 9 show their list
            // buttons. For example, status 8 leaves only the see-comment button visible.
            llBtn.setData(orderListData.getStatus(), tvOrderState, true, true, false);
        }

        // Clearing first makes a repeated call replace the product rows rather than append to
        // them.
        llView.removeAllViews();
        for (ProductData productData : orderListData.getProductList()) {
            OrderBaseLayout orderBaseLayout = new OrderBaseLayout(context);
            orderBaseLayout.setData(productData);
            orderBaseLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            llView.addView(orderBaseLayout);
        }
    }
}
