/*
 * Shows refund orders as RecyclerView rows built from item_refund_list, one RefundListBean2 per
 * row. The base adapter calls onCreateCustomerViewHolder to inflate a row and
 * onBindCustomerViewHolder to fill it, which hands the item and its position to
 * RefundViewHolder.setContent. setContent writes the order, goods and total texts, chooses the
 * status label and the action button from the order status, and attaches click handlers to the
 * action button, the whole row and the goods image. Delete and cancel actions go back to the
 * screen through the OnOrderChangeClick listener set with setmOnOrderChangeClick; the other clicks
 * start activities directly.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.mine.activity.InputBackInfoActivity;
import com.ixvera.haidao.ui.mine.activity.RefundDetailActivity;
import com.ixvera.haidao.ui.mine.bean.RefundListBean2;
import com.ixvera.haidao.ui.shop.activity.IntegralDetailActivity;
import com.ixvera.haidao.utils.ArithUtils;
import com.luck.picture.lib.utils.DoubleUtils;

public class RefundListAdapter2 extends AFinalRecyclerViewAdapter<RefundListBean2> {

	public RefundListAdapter2(Activity context) {
		super(context);
	}

	@Override
	protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
		return new RefundViewHolder(mInflater.inflate(R.layout.item_refund_list, parent, false));
	}

	@Override
	protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
		// The cast holds because onCreateCustomerViewHolder returns only RefundViewHolder
		// instances.
		RefundViewHolder myHolder=(RefundViewHolder) holder;
		myHolder.setContent(getItem(position), position);
	}

	protected class RefundViewHolder extends BaseRecyclerViewHolder {
		@BindView(R.id.tv_status)
		TextView tvStatus;
		@BindView(R.id.tv_order_num)
		TextView tvOrderNum;
		@BindView(R.id.tv_num_price)
		TextView tvNumPrice;
		@BindView(R.id.tv_delete)
		TextView tvDelete;
		@BindView(R.id.tv_detail)
		TextView tvDetail;
		@BindView(R.id.iv_img)
		ImageView ivImg;
		@BindView(R.id.cv_img)
		CardView cvImg;
		@BindView(R.id.tv_goods_name)
		TextView tvGoodsName;
		@BindView(R.id.tv_spec)
		TextView tvSpec;
		@BindView(R.id.tv_goods_price)
		TextView tvGoodsPrice;
		@BindView(R.id.tv_number)
		TextView tvNumber;

		public RefundViewHolder(View view) {
			super(view);
			// Fills the @BindView fields through the matching _ViewBinding class; setContent
			// relies on this having run.
			ButterKnife.bind(this, view);
		}

		private void setContent(RefundListBean2 mBean, int position) {
			tvOrderNum.setText("订单编号：" + mBean.getOrderNo());
			ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getGoodsPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
			tvGoodsName.setText("" + mBean.getGoodsName());
			// Both the unit price and the total go through ArithUtils.saveSecond before display;
			// only the total carries the ¥ sign.
			tvGoodsPrice.setText("" + ArithUtils.saveSecond(mBean.getPrice()));
			tvSpec.setText("" + mBean.getSkuName());
			tvNumber.setText("x" + mBean.getNum());
			tvNumPrice.setText("共计" + mBean.getNum() + "件商品 合计：¥" + ArithUtils.saveSecond(mBean.getPayMoney()));

			// Reset to the delete label on every bind so a recycled row does not keep an earlier
			// item's label; the status cases below may replace it.
			tvDelete.setText("删除订单");

			// getOrderStatus must not be null, since switching on a null String throws
			// NullPointerException; status 7 gets the return-in-progress label and 8 the
			// return-completed label.
			switch (mBean.getOrderStatus()){
				case "7":
					tvStatus.setText("退货-处理中");
					tvDetail.setVisibility(View.VISIBLE);
					// A null refund-apply value matches neither branch and hides the button.
					if ("0".equals(mBean.getRefundApply())){
						tvDelete.setVisibility(View.VISIBLE);
						tvDelete.setText("撤销售后");
					}else if ("1".equals(mBean.getRefundApply())){
						// With refund-apply 1 the button asks for return shipping details only for
						// refund goods types 3 and 4; for example type 3 shows it and type 2 hides
						// it.
						if ("3".equals(mBean.getRefundGoodsType())||"4".equals(mBean.getRefundGoodsType())){
							tvDelete.setVisibility(View.VISIBLE);
							tvDelete.setText("填写寄回信息");
						}else {
							tvDelete.setVisibility(View.GONE);
						}
					}else {
						tvDelete.setVisibility(View.GONE);
					}
					break;
				case "8":
					tvStatus.setText("退货-已完成");
					tvDetail.setVisibility(View.VISIBLE);
					// A completed return keeps the delete label set above.
					tvDelete.setVisibility(View.VISIBLE);
					break;
			}

			tvDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (DoubleUtils.isFastDoubleClick()) {
						return;
					}
					if (mOnOrderChangeClick != null) {
						// The action is chosen from the button's current text, so these labels
						// must match the ones set in setContent exactly, and any other text does
						// nothing. The shipping-details case uses no listener method but still
						// only runs while a listener is set.
						switch (tvDelete.getText().toString()){
							case "删除订单":
								mOnOrderChangeClick.deleteOrder(mBean, position);
								break;
							case "撤销售后":
								mOnOrderChangeClick.repeal(mBean, position);
								break;
							case "填写寄回信息":
								mContext.startActivity(new Intent(mContext,InputBackInfoActivity.class)
										.putExtra("id",mBean.getId())
										.putExtra("code",mBean.getCode())
										.putExtra("company",mBean.getCompany())
										.putExtra("address",mBean.getAddress())
										.putExtra("mobile",mBean.getMobile()));
								break;
						}
					}
				}
			});
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// String concatenation turns the id into text for the Bundle; a null id would
					// become "null".
					bundle.putString("id", mBean.getId() + "");
					MyApplication.openActivity(mActivity, RefundDetailActivity.class, bundle);

				}
			});
			ivImg.setOnClickListener(v->{
				// Order type picks the detail screen: type 2 opens IntegralDetailActivity with
				// only the goods id, any other type opens GoodsDetailActivity. There type 3 is
				// passed on as 5 and type 1 adds isStart=true; for example type 3 sends type 5,
				// type 4 sends type 4.
				int type = mBean.getOrderType();
				if (type != 2) {
					Intent intent = new Intent(mContext, GoodsDetailActivity.class);
					intent.putExtra("id", mBean.getGoodsId());
					intent.putExtra("type", type == 3 ? 5 : type);
					if (type ==1){
						intent.putExtra("isStart", true);
					}
					mContext.startActivity(intent);
				} else {
					Intent intent = new Intent(mContext, IntegralDetailActivity.class);
					intent.putExtra("id", mBean.getGoodsId());
					mContext.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Receiver for delete and cancel actions; while it is null the action button does nothing.
	 */
	private OnOrderChangeClick mOnOrderChangeClick;

	public void setmOnOrderChangeClick(OnOrderChangeClick mOnOrderChangeClick) {
		this.mOnOrderChangeClick = mOnOrderChangeClick;
	}

	public interface OnOrderChangeClick {
		/**
		 * Called when the delete label is clicked, with the row's item and the position it had
		 * when bound.
		 */
		void deleteOrder(RefundListBean2 bean, int position);
		/**
		 * Called when the cancel-after-sales label is clicked, with the same arguments as
		 * deleteOrder.
		 */
		void repeal(RefundListBean2 bean, int position);
	}

}
