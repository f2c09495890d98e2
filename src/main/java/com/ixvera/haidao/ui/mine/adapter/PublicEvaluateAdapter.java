/*
 * Shows one editable review row per purchased item, with the item's picture, name, price, quantity
 * and spec, a star rating and a comment box with a length counter. Edits flow straight back into
 * the row's PublicEvaluateBean: rating changes set its star and text changes set its content, so
 * the host collects the reviews by reading the beans. On every bind the comment box's text watcher
 * is swapped and attached only while the box has focus. A touch listener lets the box scroll its
 * own text inside the scrolling list.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.mine.bean.PublicEvaluateBean;
import com.ixvera.haidao.widget.CustomRatingBar;

public class PublicEvaluateAdapter extends AFinalRecyclerViewAdapter<PublicEvaluateBean> {

    public PublicEvaluateAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new PublicViewHolder(mInflater.inflate(R.layout.item_public_evaluate, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((PublicViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * One review row. Besides its bound views it keeps the text watcher of its latest bind, so the
     * next bind can detach it.
     */
    protected class PublicViewHolder extends BaseRecyclerViewHolder {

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
        @BindView(R.id.ratingbar)
        CustomRatingBar ratingbar;
        @BindView(R.id.edt_content)
        EditText edtContent;
        @BindView(R.id.tv_content_number)
        TextView tvContentNumber;
        /**
         * Null before the first bind. removeTextChangedListener is then given null, and the
         * framework treats that as nothing to remove.
         */
        private TextWatcher mWatcher;

        public PublicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final PublicEvaluateBean mBean, final int position) {
            // The picture URL is built from the goods picture path, and the default wide image
            // stands in until it loads or if it fails.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getGoodsBean().getGoodsPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvGoodsName.setText("" + mBean.getGoodsBean().getGoodsName());
            tvGoodsPrice.setText("" + mBean.getGoodsBean().getPrice());
            tvNumber.setText("x" + mBean.getGoodsBean().getNum());
            tvSpec.setText("" + mBean.getGoodsBean().getSkuName());

            // The rating listener is replaced on each bind, so stars always write into the bean
            // currently shown.
            ratingbar.setStar(mBean.getStar());
            ratingbar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    // The rating is truncated to an int before storing. For example, 3.5 stars is
                    // saved as 3.
                    mBean.setStar((int) ratingCount);
                }
            });

            // The previous bind's watcher is taken off first, so setting the text writes into no
            // bean; the counter is set here to match the text.
            edtContent.removeTextChangedListener(mWatcher);
            // The "" + prefix makes a null content show as the text "null".
            edtContent.setText("" + mBean.getContent());
            // The counter shows the current length over 200. For example, a 12-character comment
            // shows "12/200".
            tvContentNumber.setText(edtContent.length() + "/200");
            // While the box has text to scroll, the parent is asked not to intercept the touch, so
            // a drag scrolls the comment instead of the list. On ACTION_UP the parent gets touches
            // back. Returning false lets the EditText handle the event as usual.
            edtContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.edt_content) {
                        if (canVerticalScroll(edtContent)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The counter follows each change live, even before afterTextChanged stores
                    // the text.
                    tvContentNumber.setText(s.toString().length() + "/200");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The bean keeps the trimmed text, so leading or trailing spaces are counted
                    // on screen but not saved.
                    mBean.setContent("" + s.toString().trim());
                }
            };
            // The watcher is attached only while the field has focus, so a recycled row cannot
            // write its text into another row's bean; a row rebound while focused gets it at once.
            mWatcher = watcher;
            if (edtContent.hasFocus()) {
                edtContent.addTextChangedListener(watcher);
            }
            // The focus listener is replaced on each bind, so it adds and removes this bind's
            // watcher, which writes into this bind's bean.
            edtContent.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    edtContent.addTextChangedListener(watcher);
                } else {
                    edtContent.removeTextChangedListener(watcher);
                }
            });

        }

        /**
         * EditText竖直方向是否可以滚动
         *
         * @param editText 需要判断的EditText
         * @return true：可以滚动  false：不可以滚动
         */
        private boolean canVerticalScroll(EditText editText) {
            //滚动的距离
            int scrollY = editText.getScrollY();
            //控件内容的总高度
            int scrollRange = editText.getLayout().getHeight();
            //控件实际显示的高度
            int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
            //控件内容总高度与实际显示高度的差值
            int scrollDifference = scrollRange - scrollExtent;

            // Equal content and visible heights leave nothing to scroll.
            if (scrollDifference == 0) {
                return false;
            }

            // Content 300 high in a box 200 high gives a difference of 100, and scrollY 0 passes 0
            // < 99, so the result is true. Content 150 high gives -50, and scrollY 0 fails both
            // tests, so the result is false.
            return (scrollY > 0) || (scrollY < scrollDifference - 1);
        }

    }

}
