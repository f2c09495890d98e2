/*
 * Connects each field of a purchase-record row holder to its view in the row layout and later
 * clears those references again. The constructor looks up every view by resource id under the
 * given root and fails if one is missing or of the wrong class. unbind drops the holder and sets
 * every field back to null, so it can succeed only once per binding.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

public class PurchaseRecordAdapter$PurchaseRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private PurchaseRecordAdapter.PurchaseRecordViewHolder target;

  public PurchaseRecordAdapter$PurchaseRecordViewHolder_ViewBinding(PurchaseRecordAdapter.PurchaseRecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the subtree of source; the quoted field name appears only in the error
    // raised when the id is absent or the view has another class.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.llytGive = Utils.findRequiredViewAsType(source, R.id.llyt_give, "field 'llytGive'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llytMoney = Utils.findRequiredViewAsType(source, R.id.llyt_money, "field 'llytMoney'", LinearLayout.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // This id is btnDelete rather than the snake_case form used by the other ids, so the layout
    // must declare exactly that id.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.llytRecycle = Utils.findRequiredViewAsType(source, R.id.llyt_recycle, "field 'llytRecycle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseRecordAdapter.PurchaseRecordViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be collected even if the holder object lives on.
    target.ivImg = null;
    target.cvImg = null;
    target.tvTitle = null;
    target.tvEvaluate = null;
    target.llytGive = null;
    target.ivCar = null;
    target.tvPrice = null;
    target.llytMoney = null;
    target.tvSaleNum = null;
    target.tvBuy = null;
    target.tvDate = null;
    target.btnDelete = null;
    target.llytRecycle = null;
  }
}
