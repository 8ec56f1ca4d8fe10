/*
 * Lists work orders in a RecyclerView. Each row shows the order name, status, description, creator
 * with creation time, and device. An order with status 801, seen by a user whose login type is
 * 302, gets a visible button that opens a dialog. Approving the order sends status 802 through
 * updateOrder, and rejecting it sends 803. The user data is read once at construction and also
 * provides the loginNo sent with each update.
 */
package com.iot.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Order;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRecycleViewAdapter extends RecyclerView.Adapter<OrderRecycleViewAdapter.VH> {

    private AdapterOnItemClickListener onItemClickListener;
    private UserData userData;
    private Context context;

    //订单List
    private List<Order> orderList = new ArrayList<>();

    /**
     * The list is kept by reference and must not be null, because getItemCount and
     * onBindViewHolder use it directly.
     */
    public OrderRecycleViewAdapter(List<Order> orderList, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.orderList = orderList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Read once here, so a login change after construction is not seen by this adapter.
        this.userData = SharedPreferenceUtil.getUserData(context);
    }

    /**
     * 使用ViewHolder模式优化用butterknife
     */

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.orderName)
        TextView orderName;

        @BindView(R.id.orderStatus)
        TextView orderStatus;

        @BindView(R.id.orderDesc)
        TextView orderDesc;

        @BindView(R.id.commitButton)
        Button commitButton;

        @BindView(R.id.createPerson)
        TextView createPerson;

        @BindView(R.id.deviceName)
        TextView deviceName;

        /**
         * The row itself, which is the target of the row click handler.
         */
        View rootView;

        public VH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(VH holder2, final int position) {
        final Order order = orderList.get(position);
        // A final copy of the holder so the anonymous click handlers below can capture it.
        final VH holder = holder2;
        holder.orderName.setText(order.getOrderName());
        holder.orderStatus.setText(order.getOrderStatus());
        holder.orderDesc.setText(order.getOrderDesc());
        // A creator "A" with creation time "T" gives the text "A于T创建".
        holder.createPerson.setText( order.getCreatePerson()+"于"+order.getCreateTime()+"创建");
        holder.deviceName.setText(order.getDeviceName());

        //订单状态为801且登录类型为302时显示审批按钮
        if (order.getOrderStatus().equals("801") && userData.getLoginType().equals("302")) {
            // Both checks call equals on the returned values, so the order status and the login
            // type must be non-null.
            holder.commitButton.setVisibility(View.VISIBLE);
            holder.commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, 4);
                    sweetAlertDialog.setTitleText("审批工单");
                    sweetAlertDialog.setConfirmButton("批准", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Approving sends status 802 for this order. The dialog closes at
                            // once, and the server's result shows later as a toast.
                            updateOrder("802", order.getOrderId());
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.showCancelButton(true);
                    sweetAlertDialog.setCancelButton("驳回", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The cancel button doubles as reject. It sends status 803 and then
                            // closes the dialog.
                            updateOrder("803", order.getOrderId());
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.show();
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so rows line up. Setting it
            // here also hides a button left visible when this holder last showed an 801 order.
            holder.commitButton.setVisibility(View.INVISIBLE);
        }

        // The row click reports the position captured at bind time, and it does so whether or not
        // the button is shown.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.rootView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        VH vh = new VH(v);
        return vh;
    }

    /**
     * 审批工单
     */
    private void updateOrder(String status, String orderId) {
        String url = "https://www.app.example:8810/iot/app/updateOrder";
        // The request carries the current user's loginNo, the order id and the new status code.
        Map params = new HashMap<>();
        params.put("loginNo", userData.getLoginNo());
        params.put("orderId", orderId);
        params.put("orderStatus", status);

        // The context is cast to Activity, so this adapter must be built with an Activity context
        // or approval throws a ClassCastException.
        HttpService.createHttpService((Activity)context).okHttpPost(url, params, true, new HttpService.CallBack() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(BaseBean response) {
                // A return code of "1" counts as success. Any other code, or a null one, shows the
                // server's message, and a null message shows as "null".
                if (response.getReturnCode() != null && response.getReturnCode().equals("1")) {
                    Toast.makeText(context, "审批成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "" + response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
