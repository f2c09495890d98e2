/*
 * RecyclerView adapter listing one pit per row, with the pit name, its sale status and its seat
 * counts. It is built on AFinalRecyclerViewAdapter, which supplies mInflater, getItem and
 * mOnItemClickListener. Each bind sets the row's text and a fresh click listener that hands the
 * row's position and bean to that listener.
 */
package com.ixvera.haidao.ui.fishfarm.adpater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.fishfarm.bean.FishTicketWalletBean;

/**
 * 当日各坑位的鱼票：坑位名、座位数、剩余、已售、是否停售；点一行走 OnItemClickListener
 */
public class FishTicketWalletAdpater extends AFinalRecyclerViewAdapter<FishTicketWalletBean.FishTicketBean> {

    public FishTicketWalletAdpater(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TicketViewHolder(mInflater.inflate(R.layout.item_fish_ticket_wallet, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TicketViewHolder) holder).setContent(getItem(position), position);
    }

    protected class TicketViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        TextView tvStatus;
        TextView tvSeat;

        public TicketViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvSeat = itemView.findViewById(R.id.tv_seat);
        }

        private void setContent(final FishTicketWalletBean.FishTicketBean bean, final int position) {
            tvName.setText("" + bean.getPitName());
            // Only 1 reads as stopped; every other value shows 在售.
            tvStatus.setText(bean.getIsStopSell() == 1 ? "已停售" : "在售");
            // For example, seatCnt 10, surplus 4 and sold 6 give "座位数 10    剩余 4    已售 6".
            tvSeat.setText("座位数 " + bean.getSeatCnt() + "    剩余 " + bean.getSurplusSeatCnt() + "    已售 " + bean.getAlreadySeal());
            // The listener is set again on every bind, so a recycled row reports its current
            // position and bean. The null check covers the case where no listener is registered.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, bean);
                }
            });
        }
    }
}
