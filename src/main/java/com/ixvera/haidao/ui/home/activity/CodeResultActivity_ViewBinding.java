/*
 * Binds CodeResultActivity's six views from a root view into the activity's fields, and nulls
 * those fields again in unbind.
 */
package com.ixvera.haidao.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;

/**
 * Binds CodeResultActivity's six views; every id must be in activity_code_result.
 */
public class CodeResultActivity_ViewBinding implements Unbinder {
  private CodeResultActivity target;

  public CodeResultActivity_ViewBinding(CodeResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CodeResultActivity_ViewBinding(CodeResultActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type throws here instead of leaving
    // the field null.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'mTvBelong'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeResultActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvBelong = null;
    target.mTvContact = null;
    target.mTvAddress = null;
  }
}
