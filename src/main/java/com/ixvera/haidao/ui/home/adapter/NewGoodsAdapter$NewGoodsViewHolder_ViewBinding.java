/*
 * Binds the eight views of a new-goods row to NewGoodsAdapter.NewGoodsViewHolder and clears them
 * on unbind. The constructor resolves each id inside the row view and stores the view on the
 * holder. unbind releases the holder and nulls every field, and it throws if called a second time.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class NewGoodsAdapter$NewGoodsViewHolder_ViewBinding implements Unbinder {
    private NewGoodsAdapter.NewGoodsViewHolder target;

    /**
     * A lookup whose id is absent from source, or whose view is not of the given class, throws
     * with the quoted field name. The inflated row therefore needs all eight ids.
     */
    public NewGoodsAdapter$NewGoodsViewHolder_ViewBinding(NewGoodsAdapter.NewGoodsViewHolder target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llytPrice = Utils.findRequiredViewAsType(source, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        NewGoodsAdapter.NewGoodsViewHolder target = this.target;
        // target becomes null on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.cvImg = null;
        target.tvTitle = null;
        target.tvLabel = null;
        target.tvSubmit = null;
        target.tvPrice = null;
        target.llytPrice = null;
        target.tvOldPrice = null;
    }
}
