/*
 * Wires CitySelectActivity's annotated fields and its click handler to the views of its layout in
 * the ButterKnife style. The constructor looks up each required view by id in the source view,
 * casts it and stores it on the target. tv_search and iv_back also get a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind reverses all of this by nulling the target's fields and
 * removing both listeners, and it may run only once per binding.
 */
package com.ixvera.haidao.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.SideLetterBar;

public class CitySelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private CitySelectActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View tvSearchView;

  private View ivBackView;

  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Clicks pass through ButterKnife's debouncing listener to onViewClicked with the clicked
    // view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rlvCityList = Utils.findRequiredViewAsType(source, R.id.rlv_city_list, "field 'rlvCityList'", RecyclerView.class);
    target.sideLetterBer = Utils.findRequiredViewAsType(source, R.id.side_letter_ber, "field 'sideLetterBer'", SideLetterBar.class);
    target.rlvSearchCityList = Utils.findRequiredViewAsType(source, R.id.rlv_search_city_list, "field 'rlvSearchCityList'", RecyclerView.class);
    target.rlvHotCityList = Utils.findRequiredViewAsType(source, R.id.rlv_hot_city_list, "field 'rlvHotCityList'", RecyclerView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.slvCity = Utils.findRequiredViewAsType(source, R.id.slv_city, "field 'slvCity'", ScrollView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvSearch = null;
    target.tvLocation = null;
    target.rlvCityList = null;
    target.sideLetterBer = null;
    target.rlvSearchCityList = null;
    target.rlvHotCityList = null;
    target.tvLetterOverlay = null;
    target.slvCity = null;
    target.tvHistory = null;
    target.tvTitle = null;
    target.ivBack = null;

    // Removing the listeners drops their references to the target captured in the constructor.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

  }
}
