/*
 * Lists tickets as rows built from item_ticket_list, one TicketListBean per row. Binding passes
 * each item and its position to TicketViewHolder.setContent, which fills shop, price, buyer, pit
 * name and time, shows the cancel button only when the ticket can be cancelled, and wires two
 * clicks. Both the row click and the cancel click go to the OnTicketClick listener registered with
 * setmOnTicketClick; the adapter itself starts no screens.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.mine.bean.TicketListBean;

public class TicketListAdapter extends AFinalRecyclerViewAdapter<TicketListBean> {

    public TicketListAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TicketViewHolder(mInflater.inflate(R.layout.item_ticket_list,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        TicketViewHolder myHolder= (TicketViewHolder) holder;
        myHolder.setContent(getItem(position), position);
    }

    protected class TicketViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;//价格
        @BindView(R.id.llyt_price)
        LinearLayout llytPrice;
        @BindView(R.id.tv_name)
        TextView tvName;//店铺名称
        @BindView(R.id.tv_purchase_name)
        TextView tvPurchaseName;//购买人
        @BindView(R.id.tv_cancel)
        TextView tvCancel;//取消
        @BindView(R.id.tv_content)
        TextView tvContent;//坑位名称
        @BindView(R.id.tv_time)
        TextView tvTime;//时间

        public TicketViewHolder(View view) {
            super(view);
            // Fills the bound fields before any setContent call.
            ButterKnife.bind(this,view);
        }

        private void setContent(TicketListBean mBean, int position) {
            // Only the exact string 0 shows cancel; any other value, including null, hides it. The
            // else branch is needed because a recycled row may still carry VISIBLE from an earlier
            // item.
            if ("0".equals(mBean.getCanCancel())) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
            tvName.setText("" + mBean.getShopName());
            // Concatenating with "" turns a null or numeric value into text; the price has no
            // currency prefix here.
            tvPrice.setText("" + mBean.getPrice());
            tvPurchaseName.setText("购买人：" + mBean.getUserName());
            tvContent.setText("坑位名称：" + mBean.getPitName());
            tvTime.setText("" + mBean.getTime());
            // Listeners are replaced on every bind, so they capture the item currently shown and
            // the position it had when bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTicketClick != null) {
                        mOnTicketClick.openTicket(mBean,position);
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTicketClick != null) {
                        mOnTicketClick.cancelTicket(mBean,position);
                    }
                }
            });

        }
    }
    /**
     * While null, both row and cancel clicks are ignored.
     */
    private OnTicketClick mOnTicketClick;

    public void setmOnTicketClick(OnTicketClick mOnTicketClick) {
        this.mOnTicketClick = mOnTicketClick;
    }

    public interface OnTicketClick {
        void openTicket(TicketListBean bean, int position);
        /**
         * Only reachable while the cancel button is visible, since a GONE view receives no clicks.
         */
        void cancelTicket(TicketListBean bean, int position);
    }
}
