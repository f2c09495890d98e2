/*
 * Wires a BasicInformationFragment to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and stores it on the fragment, and gives eight of those views a
 * debounced click listener that forwards the clicked view to the fragment's onViewClicked(View).
 * The same eight views are also kept in private fields so that unbind can detach their listeners.
 * Construction must come after the layout exists, and unbind runs once, leaving all of the
 * fragment's bound fields null.
 */
package com.ixvera.haidao.ui.fishfarm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvera.haidao.R;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.shehuan.niv.NiceImageView;

public class BasicInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private BasicInformationFragment target;

  /**
   * Each of these fields holds one clickable view so that unbind can later remove its listener,
   * which captures target.
   */
  private View viewTvShopStartTime;

  private View viewTvAddressSelect;

  private View viewIvAddressLocation;

  private View viewIvFront;

  private View viewIvVerso;

  private View viewIvBusinessLicense;

  private View viewTvSave;

  private View viewNivShopImg;

  /**
   * source is the root searched for every id; each lookup throws if the id is absent or the view
   * has the wrong type, and its message names the field.
   */
  public BasicInformationFragment_ViewBinding(final BasicInformationFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view, which is found, cast into the fragment field,
    // remembered in its private field and then given its listener, in that order.
    View view;
    target.edtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edtShopName'", EditText.class);
    target.edtShopPhone = Utils.findRequiredViewAsType(source, R.id.edt_shop_phone, "field 'edtShopPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_start_time, "field 'tvShopStartTime' and method 'onViewClicked'");
    target.tvShopStartTime = Utils.castView(view, R.id.tv_shop_start_time, "field 'tvShopStartTime'", TextView.class);
    viewTvShopStartTime = view;
    // All eight listeners call the same onViewClicked(View), and the clicked view passed in is the
    // only thing that tells their calls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onViewClicked'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    viewTvAddressSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    // Bound as a plain field with no listener; the field is named mapView while its id is iv_map.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_address_location, "field 'ivAddressLocation' and method 'onViewClicked'");
    target.ivAddressLocation = Utils.castView(view, R.id.iv_address_location, "field 'ivAddressLocation'", ImageView.class);
    viewIvAddressLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field with no click listener, like the edit texts and the map.
    target.rlvShopImg = Utils.findRequiredViewAsType(source, R.id.rlv_shop_img, "field 'rlvShopImg'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    viewIvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verso, "field 'ivVerso' and method 'onViewClicked'");
    target.ivVerso = Utils.castView(view, R.id.iv_verso, "field 'ivVerso'", ImageView.class);
    viewIvVerso = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    viewIvBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_shop_img, "field 'nivShopImg' and method 'onViewClicked'");
    target.nivShopImg = Utils.castView(view, R.id.niv_shop_img, "field 'nivShopImg'", NiceImageView.class);
    viewNivShopImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still reaches
    // the fragment; a second call finds null and throws IllegalStateException.
    BasicInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the fragment is nulled, thirteen in all, so the fragment stops
    // referencing the views after unbinding.
    target.edtShopName = null;
    target.edtShopPhone = null;
    target.tvShopStartTime = null;
    target.tvAddressSelect = null;
    target.edtAddress = null;
    target.mapView = null;
    target.ivAddressLocation = null;
    target.rlvShopImg = null;
    target.ivFront = null;
    target.ivVerso = null;
    target.ivBusinessLicense = null;
    target.tvSave = null;
    target.nivShopImg = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds target; otherwise the view would keep the fragment reachable.
    viewTvShopStartTime.setOnClickListener(null);
    viewTvShopStartTime = null;
    viewTvAddressSelect.setOnClickListener(null);
    viewTvAddressSelect = null;
    viewIvAddressLocation.setOnClickListener(null);
    viewIvAddressLocation = null;
    viewIvFront.setOnClickListener(null);
    viewIvFront = null;
    viewIvVerso.setOnClickListener(null);
    viewIvVerso = null;
    viewIvBusinessLicense.setOnClickListener(null);
    viewIvBusinessLicense = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewNivShopImg.setOnClickListener(null);
    viewNivShopImg = null;
  }
}
