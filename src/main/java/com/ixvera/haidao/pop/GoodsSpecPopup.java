/*
 * Shows a popup where the user picks one value in each spec group of a product, a quantity and
 * optional parts, then passes the chosen SKU id, SKU name, quantity and parts to an OnSelectSpec
 * callback. The constructor inflates and binds the layout, splits the SKUs into in-stock and
 * out-of-stock lists, marks which spec values occur in some in-stock SKU, and wires the listeners.
 * Each tap on a spec value rebuilds the list of selected value ids, recomputes which values stay
 * tappable, and looks for an in-stock SKU whose whole comma list of value ids is selected. A match
 * fills mSpecId, mSpec and mMaxNumber, which the quantity and submit buttons read. setGoodsId
 * loads the parts list over the network, and showAtLocation and dismiss dim and then restore the
 * host activity's window.
 */
package com.ixvera.haidao.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.pop.adapter.GoodsPartsAdapter;
import com.ixvera.haidao.pop.adapter.GoodsSpecAdapter;
import com.ixvera.haidao.pop.bean.GoodsPartsBean;
import com.ixvera.haidao.pop.bean.GoodsSpecBean;
import com.ixvera.haidao.pop.bean.SubClassSpecBean;
import com.ixvera.haidao.ui.home.bean.GoodsDetailBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Popup of spec, quantity and parts choices for one GoodsDetailBean; the views below are bound
 * from R.layout.pop_goods_spec by ButterKnife in init, so they are null until init has run.
 */
public class GoodsSpecPopup extends PopupWindow {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;
    @BindView(R.id.llyt_button)
    LinearLayout llytButton;

    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.rlyt_number)
    RelativeLayout rlytNumber;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_parts)
    TextView tvParts;
    @BindView(R.id.rlv_parts)
    RecyclerView rlvParts;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_part_none)
    TextView tvPartNone;

    /**
     * Receiver of the submit result; it may be null, in which case submit only closes the popup.
     */
    private OnSelectSpec mOnSelectSpec;

    /**
     * The host activity, used for inflating, loading images, showing toasts and changing the
     * window alpha in showAtLocation and dismiss.
     */
    private Activity mContext;
    private View view;

    private GoodsDetailBean mDetailBean;

    /**
     * Quantity shown in tvNumber; it starts at 1 and the add and reduce buttons keep it between 1
     * and mMaxNumber.
     */
    private int mNumber = 1;
    /**
     * Stock of the matched SKU, written each time a SKU matches and used as the upper bound for
     * mNumber.
     */
    private int mMaxNumber = 1;

    /**
     * Id of the fully matched SKU; it is cleared to an empty string on every spec tap, and the
     * add, reduce, submit and add-car handlers refuse to act while it is empty.
     */
    private String mSpecId = "";
    private String mSpec = "";
    /**
     * Mode passed in as type; in init a value of 1 disables both quantity buttons, and the price
     * branches for 6 and 7 set the same text as the default branch.
     */
    private int mIsTime = 0;
    /**
     * When true, a matched SKU shows its team current price instead of its price; it is changed
     * only through setIsAlone.
     */
    private boolean isAlone = false;

    private GoodsSpecAdapter mSpecAdapter;
    private GoodsPartsAdapter mPartsAdapter;

    /**
     * Swaps the parts tab for the "no parts" label; the parts list itself is left as it is.
     */
    public void setPartGone() {
        tvParts.setVisibility(View.GONE);
        tvPartNone.setVisibility(View.VISIBLE);
    }

    /**
     * Fields with initializers, including mSkuList and mNoSkuList further down, are set right
     * after super(context) returns, so they already exist when init() runs at the end of this
     * constructor.
     */
    public GoodsSpecPopup(Activity context, GoodsDetailBean detailBean, OnSelectSpec select, int type) {
        super(context);
        this.mContext = context;
        this.mOnSelectSpec = select;
        this.mDetailBean = detailBean;
        this.mIsTime = type;
        init();
    }

    /**
     * Picks the image for ivImg from the bean: the video cover comes first when present, then the
     * comma-separated image ids, and only the first entry of that list is loaded. For a bean with
     * no video cover and ids "a,b", "a" is shown; with neither field set, the image is left
     * unchanged.
     */
    public void setImageUrl(GoodsDetailBean bean){
        if (ivImg != null) {
            List<String> imgUrlArrays = new ArrayList<>();
            if (!StringUtils.isEmpty(bean.getVideoPic())){
                imgUrlArrays.add(bean.getVideoPic());
            }
            if (!StringUtils.isEmpty(bean.getImgIdArray())){
                try {
                    String[] split = bean.getImgIdArray().split(",");
                    for (int i = 0; i < split.length; i++) {
                        imgUrlArrays.add(split[i]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (imgUrlArrays.size() > 0){
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(imgUrlArrays.get(0)), ivImg, mContext);

            }
        }
    }

    /**
     * Stores the flag and, if a SKU is already matched and the views are bound, rewrites tvPrice
     * from that SKU: the team current price when alone is true, otherwise the price. The loop
     * stops at the first SKU whose id equals mSpecId.
     */
    public void setIsAlone(boolean alone){
        this.isAlone = alone;
        if (TextUtils.isEmpty(mSpecId) || tvPrice == null){
            return;
        }
        for (int i = 0; i < mDetailBean.getSkuListBeanList().size(); i++) {
            if (mSpecId.equals(mDetailBean.getSkuListBeanList().get(i).getId())){
                if (alone){
                    tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getTeamCurrentPrice());
                }else {
                    tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getPrice());
                }
                return;
            }
        }
    }

    /**
     * Builds the whole popup in a fixed order: bind views, attach the two adapters, fill the
     * default image and price, split and mark stock, wire the spec tap handler, run one initial
     * stock pass, wire the buttons, then configure the window itself.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_goods_spec, null);

        // Binding must happen before any view field below is touched, since every field starts out
        // null.
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSpec.setLayoutManager(linearLayoutManager);
        mSpecAdapter = new GoodsSpecAdapter(mContext);
        rvSpec.setAdapter(mSpecAdapter);

        rlvParts.setLayoutManager(new LinearLayoutManager(mContext));
        mPartsAdapter = new GoodsPartsAdapter(mContext);
        rlvParts.setAdapter(mPartsAdapter);

        // The product's main picture is shown at first; a matched SKU later replaces it with that
        // SKU's picture.
        String picture2 = NetUrlUtils.createPhotoUrl(mDetailBean.getPicture());
        ImageUtils.getCircularPic(picture2, ivImg, mContext, 10, R.mipmap.ic_default_wide);

        // Before any SKU is matched, the goods-level price is shown whatever the value of mIsTime.
        if (mIsTime == 6) {
            tvPrice.setText(mDetailBean.getPrice() + "");
        } else if (mIsTime == 7) {
            tvPrice.setText(mDetailBean.getPrice() + "");
        } else {
            tvPrice.setText(mDetailBean.getPrice() + "");
        }

        // The spec tab shows the spec list and the quantity row and hides the parts list; the
        // parts tab below does the opposite, and each restyles both tabs so only one looks active.
        tvSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpec.setBackground(mContext.getResources().getDrawable(R.drawable.shape_22radius_fff3f0));
                tvSpec.setTextColor(mContext.getResources().getColor(R.color.theme));
                tvParts.setBackground(mContext.getResources().getDrawable(R.drawable.shape_22radius_f9f9f9));
                tvParts.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                rvSpec.setVisibility(View.VISIBLE);
                rlvParts.setVisibility(View.GONE);
                rlytNumber.setVisibility(View.VISIBLE);
            }
        });

        tvParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSpec.setBackground(mContext.getResources().getDrawable(R.drawable.shape_22radius_f9f9f9));
                tvSpec.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvParts.setBackground(mContext.getResources().getDrawable(R.drawable.shape_22radius_fff3f0));
                tvParts.setTextColor(mContext.getResources().getColor(R.color.theme));

                rvSpec.setVisibility(View.GONE);
                rlvParts.setVisibility(View.VISIBLE);
                rlytNumber.setVisibility(View.GONE);
            }
        });

        // Disabled views do not fire clicks, so in mode 1 the quantity stays at 1 even though
        // listeners are attached later.
        if (mIsTime == 1) {
            ivAdd.setEnabled(false);
            ivReduce.setEnabled(false);
        }

        // Order matters: initRepertoryData fills mSkuList, which initShowRepertoryData and every
        // later stock pass read.
        initRepertoryData();
        initShowRepertoryData();

        tvSelectSpec.setText("请选择规格");

        // Handles a tap on value valuePosition of spec group bean, then reruns the stock pass and
        // the SKU match for the new selection.
        mSpecAdapter.setmOnSpecOnclick(new GoodsSpecAdapter.OnSpecOnclick() {
            @Override
            public void setOnclick(int position, int valuePosition, GoodsSpecBean bean) {
                // 判断当前选择状态
                if (!bean.getValue().get(valuePosition).isStock()) {
                    // Values marked out of stock ignore taps, so they can never become selected.
                    return;
                }
                // Tapping a selected value deselects it; tapping another clears the whole group
                // first, so each group holds at most one selected value.
                if (bean.getValue().get(valuePosition).isSelect()) {
                    //当已被选中时
                    bean.getValue().get(valuePosition).setSelect(false);
                } else {
                    for (int i = 0; i < bean.getValue().size(); i++) {
                        bean.getValue().get(i).setSelect(false);
                    }
                    bean.getValue().get(valuePosition).setSelect(true);
                }

                // 计算及刷新
                mSpecId = "";
                mSpec = "";
                // The match is rebuilt from scratch on every tap, so mSpecId and mSpec stay empty
                // unless the new selection completes an in-stock SKU.
                List<String> cacheIds = new ArrayList<>();//点击完当前选项后,获取到的最终状态存储集合

                // With no SKUs or no spec groups, only the list refresh at the end runs and
                // nothing is matched.
                if (mDetailBean.getSkuListBeanList() != null && mDetailBean.getSkuListBeanList().size() > 0) {
                    if (mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
                        // Collects the spec value ids of all selected values, in group order, into
                        // cacheIds and clears each one's change flag.
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {//一级规格集合(颜色/尺寸)
                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {//二级规格集合(黑/白...)
                                if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                    cacheIds.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpec_value_id());
                                    mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                                }
                            }
                        }
                        // Recomputes the tappable flag of every value. isAllSkuHas becomes true
                        // once this group is found to hold one of the selected ids, and it stays
                        // true for the rest of the group.
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {//一级规格集合(颜色/尺寸)
                            boolean isAllSkuHas = false;

                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {//二级规格集合(黑/白...)
                                // 获取此项可点击性
                                boolean isInStock=false;

                                //遍历所有sku判断是否有传入的点击id
                                for (int k = 0; k < mSkuList.size(); k++) {//sku集合
                                    if (mSkuList.get(k).getStock()>0){
                                        // This SKU is in stock and its comma list holds this
                                        // value's id, so it can decide whether the value stays
                                        // tappable.
                                        if (hasValueId(mSkuList.get(k).getAttrValueItems(), mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpec_value_id())) {//有存货
                                            // trueTime counts how many selected ids this in-stock
                                            // SKU also holds.
                                            int trueTime = 0;
                                            //一级规格判断:本级是否已有选中项
                                            for (int m = 0; m < cacheIds.size(); m++) {
                                                for (int l = 0; l < mDetailBean.getGoodsSkuList().get(i).getValue().size(); l++) {
                                                    if (cacheIds.get(m).equals(mDetailBean.getGoodsSkuList().get(i).getValue().get(l).getSpec_value_id())) {
                                                        isAllSkuHas = true;
                                                    }
                                                }
                                            }

                                            // 所有sku组合都匹配到的属性id
                                            for (int m = 0; m < cacheIds.size(); m++) {
                                                if (hasValueId(mSkuList.get(k).getAttrValueItems(), cacheIds.get(m))) {
                                                    trueTime++;
                                                }
                                            }

                                            // Three cases: the SKU holds every selected id, so the
                                            // value can be added; this group has no selection or
                                            // the SKU misses two or more selected ids, so the
                                            // value is not tappable; otherwise the group already
                                            // has a selection and the SKU misses one id, so
                                            // switching to this value is offered. Example:
                                            // in-stock SKUs "r,s" and "b,m" with r selected give b
                                            // tappable (0 is not below 1-1), s tappable (1 of 1
                                            // matched) and m not tappable (its group has no
                                            // selection).
                                            if (trueTime >= cacheIds.size()) {//全部选中项都匹配时
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                                isInStock = true;
                                            } else if (!isAllSkuHas || trueTime < cacheIds.size() - 1) {
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(false);
                                            } else {
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                                isInStock = true;
                                            }

                                            // A later SKU can take the false branch after an
                                            // earlier SKU made the value tappable; this write
                                            // restores true, so any single fitting SKU is enough.
                                            // Values found in no in-stock SKU keep the false set
                                            // by initShowRepertoryData.
                                            if (isInStock){
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                            }

                                        }
                                    }
                                }

                            }
                        }

                        // Set when some SKU matches the selection; if none does, the fallback
                        // below resets the label, price and image.
                        boolean isFlag = false;
                        for (int i = 0; i < mDetailBean.getSkuListBeanList().size(); i++) {
                            String attrValueItems = mDetailBean.getSkuListBeanList().get(i).getAttrValueItems();
                            // stockIsNull counts the SKU's value ids that are selected; it stays 0
                            // for SKUs with no stock, so those cannot match.
                            String[] split = attrValueItems.split(",");
                            int stockIsNull = 0;
                            if (mDetailBean.getSkuListBeanList().get(i).getStock() > 0) {

                                for (int j = 0; j < split.length; j++) {
                                    for (int k = 0; k < cacheIds.size(); k++) {
                                        if (cacheIds.get(k).equals(split[j])) {
                                            stockIsNull++;
                                        }
                                    }
                                }

                            }

                            // Every id in the SKU's list is selected. For SKU "r,s" with cacheIds
                            // [r,s] the count is 2, which equals 2. The loop does not break, so
                            // the last matching SKU wins.
                            if (stockIsNull == split.length) {
                                tvSelectSpec.setText("已选：" + mDetailBean.getSkuListBeanList().get(i).getSkuName());
                                tvStock.setText("库存：" + mDetailBean.getSkuListBeanList().get(i).getStock() + "件");
                                if (mIsTime == 6) {
                                    tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getPrice() + "");
                                } else if (mIsTime == 7) {
                                    tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getPrice() + "");
                                } else {
                                    tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getPrice() + "");
                                }
                                // The team current price overrides the price set just above when
                                // isAlone is true.
                                if (isAlone){
                                    tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getTeamCurrentPrice());
                                }

                                // These fields are what the quantity buttons, submit and add-car
                                // handlers read.
                                mSpecId = mDetailBean.getSkuListBeanList().get(i).getId();
                                mSpec = mDetailBean.getSkuListBeanList().get(i).getSkuName();
                                mMaxNumber = mDetailBean.getSkuListBeanList().get(i).getStock();
                                String mPicture = NetUrlUtils.createPhotoUrl(mDetailBean.getSkuListBeanList().get(i).getPicture());
                                ImageUtils.getCircularPic(mPicture, ivImg, mContext, 10, R.mipmap.ic_default_wide);
                                // The quantity is clamped to the new stock: with 5 chosen and a
                                // stock of 3 it becomes 3. A smaller quantity is kept.
                                if (mNumber > mMaxNumber) {
                                    mNumber = mMaxNumber;
                                    tvNumber.setText("" + mNumber);
                                }
                                isFlag = true;
                            }
                        }
                        // No full match: the label and goods price return to their defaults, and
                        // mSpecId stays empty.
                        if (!isFlag) {
                            tvSelectSpec.setText("请选择规格");

                            if (mIsTime == 6) {
                                tvPrice.setText(mDetailBean.getPrice() + "");
                            } else if (mIsTime == 7) {
                                tvPrice.setText(mDetailBean.getPrice() + "");
                            } else {
                                tvPrice.setText(mDetailBean.getPrice() + "");
                            }

                            // Shows the picture of the first SKU, in stock or not, that holds
                            // every selected id; with nothing selected, trueTime 0 equals size 0,
                            // so the first SKU's picture is used.
                            for (int i = 0; i < mDetailBean.getSkuListBeanList().size(); i++) {
                                int trueTime = 0;
                                // 2..所有规格组合都匹配到的属性id -> 图片显示,否则显示主图片
                                for (int k = 0; k < cacheIds.size(); k++) {
                                    if (hasValueId(mDetailBean.getSkuListBeanList().get(i).getAttrValueItems(), cacheIds.get(k))) {
                                        trueTime++;
                                    }
                                }
                                if (trueTime == cacheIds.size()) {//当匹配所有键表示此sku有效
                                    String mPicture = NetUrlUtils.createPhotoUrl(mDetailBean.getSkuListBeanList().get(i).getPicture());
                                    ImageUtils.getCircularPic(mPicture, ivImg, mContext, 10, R.mipmap.ic_default_wide);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Redraws the list so the new select and stock flags show.
                mSpecAdapter.notifyDataSetChanged();
            }
        });

        // Same stock pass and SKU match as the tap handler, run once at build time.
        // initShowRepertoryData has just cleared every selection, so cacheIds is empty here;
        // trueTime 0 then meets the check for 0 ids, and every value found in an in-stock SKU is
        // left tappable.
        if (mDetailBean != null) {
            if (mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
                if (mDetailBean.getSkuListBeanList() != null && mDetailBean.getSkuListBeanList().size() > 0) {
                    List<String> cacheIds = new ArrayList<>();//点击完当前选项后,获取到的最终状态存储集合
                    for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {//一级规格集合(颜色/尺寸)
                        for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {//二级规格集合(黑/白...)
                            if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                cacheIds.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpec_value_id());
                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                            }
                        }
                    }
                    for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {//一级规格集合(颜色/尺寸)
                        boolean isAllSkuHas = false;

                        for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {//二级规格集合(黑/白...)
                            // 获取此项可点击性
                            boolean isInStock=false;

                            //遍历所有sku判断是否有传入的点击id
                            for (int k = 0; k < mSkuList.size(); k++) {//sku集合
                                if (mSkuList.get(k).getStock()>0){
                                    if (hasValueId(mSkuList.get(k).getAttrValueItems(), mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpec_value_id())) {//有存货
                                        int trueTime = 0;
                                        //一级规格判断:本级是否已有选中项
                                        for (int m = 0; m < cacheIds.size(); m++) {
                                            for (int l = 0; l < mDetailBean.getGoodsSkuList().get(i).getValue().size(); l++) {
                                                if (cacheIds.get(m).equals(mDetailBean.getGoodsSkuList().get(i).getValue().get(l).getSpec_value_id())) {
                                                    isAllSkuHas = true;
                                                }
                                            }
                                        }

                                        // 所有sku组合都匹配到的属性id
                                        for (int m = 0; m < cacheIds.size(); m++) {
                                            if (hasValueId(mSkuList.get(k).getAttrValueItems(), cacheIds.get(m))) {
                                                trueTime++;
                                            }
                                        }

                                        if (trueTime >= cacheIds.size()) {//全部选中项都匹配时
                                            mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                            isInStock = true;
                                        } else if (!isAllSkuHas || trueTime < cacheIds.size() - 1) {
                                            mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(false);
                                        } else {
                                            mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                            isInStock = true;
                                        }

                                        if (isInStock){
                                            mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                        }

                                    }
                                }
                            }

                        }
                    }

                    for (int i = 0; i < mDetailBean.getSkuListBeanList().size(); i++) {
                        String attrValueItems = mDetailBean.getSkuListBeanList().get(i).getAttrValueItems();
                        String[] split = attrValueItems.split(",");
                        int stockIsNull = 0;
                        if (mDetailBean.getSkuListBeanList().get(i).getStock() > 0) {
                            for (int j = 0; j < split.length; j++) {
                                for (int k = 0; k < cacheIds.size(); k++) {
                                    if (cacheIds.get(k).equals(split[j])) {
                                        stockIsNull++;
                                    }
                                }
                            }
                        }

                        if (stockIsNull == split.length) {
                            tvSelectSpec.setText("已选：" + mDetailBean.getSkuListBeanList().get(i).getSkuName());
                            tvStock.setText("库存：" + mDetailBean.getSkuListBeanList().get(i).getStock() + "件");
                            if (mIsTime == 6) {
                                tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getPrice() + "");
                            } else if (mIsTime == 7) {
                                tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getPrice() + "");
                            } else {
                                tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getPrice() + "");
                            }
                            if (isAlone){
                                tvPrice.setText(mDetailBean.getSkuListBeanList().get(i).getTeamCurrentPrice());
                            }

                            mSpecId = mDetailBean.getSkuListBeanList().get(i).getId();
                            mSpec = mDetailBean.getSkuListBeanList().get(i).getSkuName();
                            mMaxNumber = mDetailBean.getSkuListBeanList().get(i).getStock();
                            String mPicture = NetUrlUtils.createPhotoUrl(mDetailBean.getSkuListBeanList().get(i).getPicture());
                            ImageUtils.getCircularPic(mPicture, ivImg, mContext, 10, R.mipmap.ic_default_wide);
                            if (mNumber > mMaxNumber) {
                                mNumber = mMaxNumber;
                                tvNumber.setText("" + mNumber);
                            }
                        }
                    }
                }

                // Hands the spec groups to the adapter whenever there is at least one group, even
                // when the SKU list is empty.
                mSpecAdapter.refreshList(mDetailBean.getGoodsSkuList());
            }
        }

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Adds one unit only once a SKU is matched and while the quantity is below that SKU's
        // stock; otherwise it shows a toast and changes nothing.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mContext, "请选择规格");
                    return;
                }
                if (mMaxNumber <= mNumber) {
                    ToastUtils.show(mContext, "库存不足");
                    return;
                }
                mNumber = mNumber + 1;
                tvNumber.setText(mNumber + "");
            }
        });
        // Removes one unit, never going below 1; it needs a matched SKU like the add button.
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mContext, "请选择规格");
                    return;
                }
                if (mNumber == 1) {
                    return;
                }
                mNumber = mNumber - 1;
                tvNumber.setText(mNumber + "");
            }
        });
        // Closes the popup, then passes only the parts whose number is above 0, with the quantity,
        // SKU id and name, to the callback given to the constructor.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mContext, "请选择规格");
                    return;
                }
                dismiss();

                List<GoodsPartsBean> partsBeans = new ArrayList<>();
                for (int i = 0; i < mPartsAdapter.getList().size(); i++) {
                    if (mPartsAdapter.getList().get(i).getNumber() > 0) {
                        partsBeans.add(mPartsAdapter.getItem(i));
                    }
                }

                if (mOnSelectSpec != null) {
                    mOnSelectSpec.onCallback(mNumber, mSpecId, mSpec, partsBeans);
                }
            }
        });

        // A full-width, wrap-height, focusable window with a transparent background drawable.
        this.setContentView(view);
        //设置弹出动画
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(dw);
        // 点击弹窗内容区域以外时关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Touches are measured against llyt_pop inside the root view: a finger lifted
                // above its top or below its bottom closes the popup. Returning true consumes
                // every touch that reaches the root view.
                int height = v.findViewById(R.id.llyt_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int bottom = v.findViewById(R.id.llyt_pop).getBottom();
                    if (y < height) {
                        dismiss();
                    }
                    if (y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Shows the add-car button and sets its click handler, which uses the given callback rather
     * than the one from the constructor. Type 7 relabels both buttons; any other type relabels
     * only submit.
     */
    public void setOnAddCar(OnSelectSpec select, int type) {
        tvAddCar.setVisibility(View.VISIBLE);
        if (type == 7) {
            tvAddCar.setText("单独购买");
            tvSubmit.setText("拼团购买");
        }else {
            tvSubmit.setText("立即购买");
        }

        tvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mContext, "请选择规格");
                    return;
                }
                dismiss();
                if (select != null) {
                    select.onAddCarCallback(mNumber, mSpecId, mSpec);
                }
            }
        });
    }

    /**
     * In-stock SKUs, filled by initRepertoryData and read by every stock pass; SKUs with stock of
     * 0 or less go to mNoSkuList.
     */
    List<GoodsDetailBean.SkuListBean> mSkuList = new ArrayList<>();
    List<GoodsDetailBean.SkuListBean> mNoSkuList = new ArrayList<>();

    /**
     * Splits the detail bean's SKU list by stock, so that list must be non-null when the
     * constructor runs.
     */
    private void initRepertoryData() {
        for (int i = 0; i < mDetailBean.getSkuListBeanList().size(); i++) {
            GoodsDetailBean.SkuListBean skuListBean = mDetailBean.getSkuListBeanList().get(i);
            if (skuListBean.getStock() <= 0) {
                mNoSkuList.add(mDetailBean.getSkuListBeanList().get(i));
            } else {
                mSkuList.add(mDetailBean.getSkuListBeanList().get(i));
            }
        }
    }

    /**
     * Resets every value to not selected and not in stock; the j and i branches all set the same
     * false. It then marks as in stock each value whose id occurs in some in-stock SKU's comma
     * list.
     */
    private void initShowRepertoryData() {
        List<GoodsSpecBean> specs = mDetailBean.getGoodsSkuList();
        for (int i = 0; i < specs.size(); i++) {
            GoodsSpecBean specBean = specs.get(i);
            List<SubClassSpecBean> value = specBean.getValue();
            for (int j = 0; j < value.size(); j++) {
                SubClassSpecBean subClassSpecBean = value.get(j);
                subClassSpecBean.setStock(false);
                if (j == 0) {
                    if (i == 0) {
                        subClassSpecBean.setSelect(false);
                    } else {
                        subClassSpecBean.setSelect(false);
                    }
                }else {
                    subClassSpecBean.setSelect(false);
                }
            }
        }

        for (int i = 0; i < mSkuList.size(); i++) {//遍历所有有库存的sku
            GoodsDetailBean.SkuListBean skuListBean = mSkuList.get(i);
            String attrValueItems = skuListBean.getAttrValueItems();
            for (int j = 0; j < specs.size(); j++) {//遍历规格大框
                GoodsSpecBean goodsSpecBean = specs.get(j);
                List<SubClassSpecBean> value = goodsSpecBean.getValue();
                for (int k = 0; k < value.size(); k++) {
                    if (hasValueId(attrValueItems, value.get(k).getSpec_value_id())) {//存在库存sku中
                        value.get(k).setStock(true);
                    }
                }
            }
        }

        mSpecAdapter.notifyDataSetChanged();

    }

    /**
     * Sets the submit label and removes the quantity listeners, so the quantity stays where it is
     * when this is called.
     */
    public void setSubmit(String text) {
        tvSubmit.setText("" + text);
        ivAdd.setOnClickListener(null);
        ivReduce.setOnClickListener(null);
    }

    /**
     * Starts loading the parts list for the given goods id; the parts tab stays empty until the
     * request succeeds.
     */
    public void setGoodsId(String id) {
        getPartsList(id);
    }

    /**
     * Requests page 1 of parts with Constants.page_size items. Each outcome dismisses the loading
     * dialog, and the adapter is refreshed only when the parsed list is non-empty, so an empty or
     * failed result leaves earlier parts in place.
     */
    private void getPartsList(String id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_PARTS)
                .addParam("id", id + "")
                .addParam("pageNo", "1")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<GoodsPartsBean> partsBeans = JSONUtils.jsonString2Beans(data, GoodsPartsBean.class);
                        if (partsBeans != null && partsBeans.size() > 0) {
                            mPartsAdapter.refreshList(partsBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Shows the popup, then dims the host activity's window to 0.7 alpha; dismiss sets it back to
     * 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Hides the unit label and shows the integral label instead, only when the views are bound.
     */
    public void setUnitGone() {
        if (tvUnit != null) {
            tvUnit.setVisibility(View.GONE);
            tvIntegral.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every close path goes through here, so the host window's alpha is always restored after
     * super.dismiss().
     */
    @Override
    public void dismiss() {
        super.dismiss();

        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Whether a SKU's comma list of spec value ids holds this whole id.
     */
    private static boolean hasValueId(String attrValueItems, String id) {
        // Matches whole tokens only: for "12,3", the id "3" is found but "2" is not.
        return Arrays.asList(attrValueItems.split(",")).contains(id);
    }

    /**
     * Results from the popup. Submit calls onCallback with the chosen parts, and the add-car
     * button calls onAddCarCallback without them.
     */
    public interface OnSelectSpec {
        /**
         * 规格选中回调
         *
         * @param number 选中个数
         * @param specId 选中规格id
         * @param spec   选中规格
         */
        void onCallback(int number, String specId, String spec, List<GoodsPartsBean> partsBeans);

        void onAddCarCallback(int number, String specId, String spec);
    }
}
