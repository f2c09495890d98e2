/*
 * Lists shipping addresses, one row per AddressBean, using the items, inflater and row listener
 * from AFinalRecyclerViewAdapter. onCreateCustomerViewHolder inflates the row layout, and
 * onBindCustomerViewHolder passes the item and its position to the holder. The holder fills in the
 * text and installs four click listeners, each of which does nothing while its listener field is
 * null.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.mine.bean.AddressBean;

/**
 * 收货地址列表：行点击走 OnItemClickListener，设为默认、编辑、删除走 OnAddressClick
 */
public class AddressManageAdapter extends AFinalRecyclerViewAdapter<AddressBean> {

    /**
     * Optional. While it is null, taps on the default, edit and delete buttons do nothing.
     */
    private OnAddressClick mOnAddressClick;

    public AddressManageAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Can be set before or after rows are bound, because the click lambdas read this field when
     * the click happens.
     */
    public void setOnAddressClick(OnAddressClick onAddressClick) {
        mOnAddressClick = onAddressClick;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(mInflater.inflate(R.layout.item_address_manage, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((AddressViewHolder) holder).setContent(getItem(position), position);
    }

    protected class AddressViewHolder extends BaseRecyclerViewHolder {
        TextView tvNamePhone;
        TextView tvAddress;
        TextView tvDefault;
        TextView tvEdit;
        TextView tvDelete;

        public AddressViewHolder(View itemView) {
            super(itemView);
            tvNamePhone = itemView.findViewById(R.id.tv_name_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDefault = itemView.findViewById(R.id.tv_default);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        /**
         * Runs on every bind and replaces the previous listeners on the reused views, each
         * capturing this row's bean and its position at bind time.
         */
        private void setContent(final AddressBean bean, final int position) {
            // Name and phone are joined with two spaces into one line.
            tvNamePhone.setText(bean.getReciverName() + "  " + bean.getReciverTelephone());
            // The three area parts and the detail are joined with no separator; by Java string
            // concatenation a null part appears as the text "null".
            tvAddress.setText(bean.getAreap() + bean.getAreac() + bean.getAreax() + bean.getDetailedAddress());
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, bean);
                }
            });
            tvDefault.setOnClickListener(v -> {
                if (mOnAddressClick != null) {
                    mOnAddressClick.setDefault(bean);
                }
            });
            tvEdit.setOnClickListener(v -> {
                if (mOnAddressClick != null) {
                    mOnAddressClick.edit(bean);
                }
            });
            tvDelete.setOnClickListener(v -> {
                if (mOnAddressClick != null) {
                    // Only delete also receives the position, so the receiver can remove that row
                    // from the list.
                    mOnAddressClick.delete(bean, position);
                }
            });
        }
    }

    /**
     * Each callback receives the bean bound to the tapped row.
     */
    public interface OnAddressClick {
        void setDefault(AddressBean bean);

        void edit(AddressBean bean);

        void delete(AddressBean bean, int position);
    }
}
