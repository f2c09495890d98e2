/*
 * Binds six views of a coupon row to PlatformDiscountAdapter.DiscountViewHolder and nulls them on
 * unbind. Each lookup in the constructor throws if its id is missing from the row view or holds a
 * view of another type. unbind may run once per binding, and a second call throws.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class PlatformDiscountAdapter$DiscountViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder receiving the views; unbind clears this reference before nulling the fields.
     */
    private PlatformDiscountAdapter.DiscountViewHolder target;

    /**
     * Every id must be present in source with the stated type, or construction fails with the
     * quoted field name in the message.
     */
    public PlatformDiscountAdapter$DiscountViewHolder_ViewBinding(PlatformDiscountAdapter.DiscountViewHolder target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llytMoney = Utils.findRequiredViewAsType(source, R.id.llyt_money, "field 'llytMoney'", LinearLayout.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        PlatformDiscountAdapter.DiscountViewHolder target = this.target;
        // Reached when unbind is called again after this reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.llytMoney = null;
        target.tvReceiver = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvName = null;
    }
}
