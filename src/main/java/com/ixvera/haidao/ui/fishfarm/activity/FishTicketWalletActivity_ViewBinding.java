/*
 * Connects FishTicketWalletActivity's fields to views in its layout and sends clicks from five
 * views to its onViewClicked, and unbind later undoes all of it. The constructor looks up each id
 * in source, by default the window's decor view, and throws if a view is missing or has the wrong
 * type. The clickable views are also stored here so unbind can remove their listeners. unbind
 * clears the target, so a second call throws.
 */
package com.ixvera.haidao.ui.fishfarm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FishTicketWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private FishTicketWalletActivity target;

  private View tvWithdrawDepositView;

  private View tvSibmitView;

  private View ivBackView;

  private View ivFishTicketLeftView;

  private View ivFishTicketRightView;

  @UiThread
  public FishTicketWalletActivity_ViewBinding(FishTicketWalletActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishTicketWalletActivity_ViewBinding(final FishTicketWalletActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when the id is not in
    // the layout.
    target.viewStaturBar = Utils.findRequiredView(source, R.id.view_statur_bar, "field 'viewStaturBar'");
    target.tvFishTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_fish_ticket_num, "field 'tvFishTicketNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llytTime = Utils.findRequiredViewAsType(source, R.id.llyt_time, "field 'llytTime'", LinearLayout.class);
    target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    // tv_withdraw_deposit is both a field and a click source, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit' and method 'onViewClicked'");
    target.tvWithdrawDeposit = Utils.castView(view, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit'", TextView.class);
    tvWithdrawDepositView = view;
    // DebouncingOnClickListener lets one tap through and drops taps that arrive at the same
    // moment, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sibmit, "field 'tvSibmit' and method 'onViewClicked'");
    target.tvSibmit = Utils.castView(view, R.id.tv_sibmit, "field 'tvSibmit'", TextView.class);
    tvSibmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    // The back and arrow views have no field in the activity; they are only kept here so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fish_ticket_left, "method 'onViewClicked'");
    ivFishTicketLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fish_ticket_right, "method 'onViewClicked'");
    ivFishTicketRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FishTicketWalletActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStaturBar = null;
    target.tvFishTicketNum = null;
    target.tvTime = null;
    target.llytTime = null;
    target.rlvLayout = null;
    target.llytNoData = null;
    target.tvTitle = null;
    target.tvCaption = null;
    target.tvWithdrawDeposit = null;
    target.tvSibmit = null;
    target.srfLayout = null;

    // Removing the listeners stops the views from holding these anonymous classes, which reference
    // the activity.
    tvWithdrawDepositView.setOnClickListener(null);
    tvWithdrawDepositView = null;
    tvSibmitView.setOnClickListener(null);
    tvSibmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFishTicketLeftView.setOnClickListener(null);
    ivFishTicketLeftView = null;
    ivFishTicketRightView.setOnClickListener(null);
    ivFishTicketRightView = null;
  }
}
