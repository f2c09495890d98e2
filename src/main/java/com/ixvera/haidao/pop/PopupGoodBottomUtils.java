/*
 * Shows a bottom-sheet dialog for choosing quantities of a product's SKUs and of its parts, keeps
 * running totals, and hands the chosen entries to a callback. getAfterDialog stores the activity,
 * product id, goods list and callback in this singleton, zeroes the counts and shows a
 * GoodsDialog, whose onCreateView binds its views into the outer fields and puts one of two
 * GooTypeAdapter instances on a single RecyclerView. Parts are fetched page by page by getPeiList
 * into listPei when their tab is first opened. Every count change ends in setDataChangeShow, which
 * rebuilds listTotal and the totals. The setters below only reach views that a dialog has already
 * built.
 */
package com.ixvera.haidao.pop;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.model.SkuBean;
import com.ixvera.haidao.pop.bean.AfterBean;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类的介绍：新的选规格
 */

public class PopupGoodBottomUtils {
    /**
     * Single shared instance, so every field below is shared state, and each getAfterDialog call
     * overwrites it for the next dialog.
     */
    private static PopupGoodBottomUtils popupGoodBottomUtils;
    private Activity activity;
    private LinearLayout llTop;
    /**
     * Replaced on each getAfterDialog call; the click listeners dismiss whichever dialog they were
     * wired on.
     */
    GoodsDialog dialog;

    /**
     * llGood and llPei are the two tab headers; frameLeft wraps the left bottom button and starts
     * hidden.
     */
    private FrameLayout llPei, llGood, frameLeft;

    private View viewGood, viewPei;
    private TextView tvTotalNum, tvTotalMoney, tvGood, tvPei, tvSelectGoodNum, tvSelectPartNum, tvPrice, tvUnit;
    /**
     * The left button calls both doWork overloads, the right button only the list one.
     */
    private PopupYearWindowCallBack callBack;
    /**
     * Sent as the "id" query parameter when parts are fetched.
     */
    private String goodId = "";
    RecyclerView rlvGood;
    private AfterTypeAdapter adapterAfter;
    private GooTypeAdapter adapterPart, adapterGood;
    private List<AfterBean> list = new ArrayList<>();
    /**
     * Parts loaded so far, accumulated page by page; adapterPart renders this same list object.
     */
    private List<SkuBean> listPei = new ArrayList<>();
    /**
     * Snapshot of listPei taken just before a page is appended, used only to work out the inserted
     * range.
     */
    private List<SkuBean> listPeiYuan = new ArrayList<>();
    /**
     * The caller's list itself, so counts typed in the dialog are written into the caller's beans.
     */
    private List<SkuBean> listGood = new ArrayList<>();
    /**
     * Entries with a count above zero from both lists, goods first; rebuilt from scratch by
     * setDataChangeShow and passed to the callback.
     */
    private List<SkuBean> listTotal = new ArrayList<>();
    private LinearLayout llytNoData;
    private TextView tvBottomLeft, tvBottomRight;//加入购物车 立即购买
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; set back to 1 on refresh and advanced only after a page is parsed.
     */
    private int mPage = 1;
    private int type;

    /**
     * Not reset by getAfterDialog, so it keeps its value across dialogs until set again; it
     * switches goods (not parts) to the team price, both on screen and in the total.
     */
    private boolean isTeamPrice = false;

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized PopupGoodBottomUtils getInstance() {
        if (popupGoodBottomUtils == null) {
            popupGoodBottomUtils = new PopupGoodBottomUtils();
        }
        return popupGoodBottomUtils;
    }

    /**
     * doWork(String) receives the action label and doWork(List) the selected entries.
     */
    public interface PopupYearWindowCallBack {
        void doWork(String msg);

        void doWork(List<SkuBean> list);
    }

    /**
     * The passed list is kept by reference, not copied, and every entry's num is set to 0 here, so
     * the caller's beans lose any earlier counts. listPei is cleared and mPage reset so that the
     * parts list is fetched again from page 1 the first time its tab is opened.
     */
    public void getAfterDialog(Activity activity, String goodId, List<SkuBean> listSpec, PopupYearWindowCallBack callBack) {
        this.activity = activity;
        this.goodId = goodId;
        this.listGood = listSpec;
        this.callBack = callBack;
        for (int i = 0; i < listGood.size(); i++) {
            listGood.get(i).setNum(0);
        }
        listTotal.clear();
        listPei.clear();
        mPage = 1;
        dialog = new GoodsDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Replaces the unit and price-label texts with "积分"; it does nothing until a dialog has built
     * these views, so call it after getAfterDialog.
     */
    public void setChangeUnit() {
        if (tvUnit != null) {
            tvUnit.setText("积分");
        }
        if (tvPrice != null) {
            tvPrice.setText("积分");
        }
    }

    /**
     * Hides the parts tab header of the current dialog's views.
     */
    public void setPeiDismiss() {
        if (llPei != null) {
            llPei.setVisibility(View.GONE);
        }
    }

    /**
     * Read when rows are bound and when totals are summed, so set it before getAfterDialog for it
     * to apply from the first row.
     */
    public void setTeamPrice(boolean teamPrice) {
        isTeamPrice = teamPrice;
    }

    /**
     * onCreateView hides frameLeft, so this is what makes the left button visible; it must run
     * after the dialog has built its views or it has nothing to show.
     */
    public void setBottomLeftText(String content) {
        if (tvBottomLeft != null) {
            frameLeft.setVisibility(View.VISIBLE);
            tvBottomLeft.setText(content);
        }
    }

    public void setBottomRightText(String content) {
        if (tvBottomRight != null) {
            tvBottomRight.setText(content);
        }
    }

    /**
     * Bottom sheet that builds the layout into the outer fields and wires the tab and button
     * clicks on them.
     */
    class GoodsDialog extends BottomBaseDialog<GoodsDialog> {
        LinearLayout llClose;
        int viewWidth = DensityUtil.getScreenWidth(activity);
        /**
         * Two thirds of the screen height, with integer division first: a 1920 px screen gives
         * 1920 / 3 * 2 = 1280, and one twelfth of that is 106.
         */
        int screenHeight = DensityUtil.getScreenHeight(activity) / 3 * 2;
        int screenHeightDiv12 = screenHeight / 12;
        float mDensity = activity.getResources().getDisplayMetrics().density;

        public GoodsDialog(Context context) {
            super(context);
        }

        /**
         * Resizes the top container to the given width and height in pixels.
         */
        public void setlLTopLayoutParams(int llTopHeight, int llTopWidth) {

            ViewGroup.LayoutParams layoutParams = llTop.getLayoutParams();
            layoutParams.width = llTopWidth;
            layoutParams.height = llTopHeight;
            llTop.setLayoutParams(layoutParams);
        }

        /**
         * For 1 to 7 rows the height is one twelfth of the sheet height times (rows + 6 for one
         * row, rows + 5 otherwise) plus 2. With a 106 px unit, 1 row gives 106 * 7 + 2 = 744, 3
         * rows give 850 and 7 rows give 1274. An empty or null list, or one with 8 or more rows,
         * takes the full 1280.
         */
        public void setAutoLayoutWidthHeight(List<SkuBean> list) {
            if (null != list && list.size() > 0 && list.size() < 8) {
                int startAddHeight = 6;
                if (list.size() == 1) {
                    startAddHeight = 6;
                } else {
                    startAddHeight = 5;
                }
                int height =Math.round(screenHeightDiv12 * (list.size() + startAddHeight))+2;
                setlLTopLayoutParams(height, viewWidth);
            } else {
                setlLTopLayoutParams(screenHeight, viewWidth);
            }
        }

        /**
         * Both adapters are built here on the outer lists themselves, so later changes to listGood
         * or listPei reach the screen through notify calls rather than new adapters. The goods tab
         * is the one shown first.
         */
        @Override
        public View onCreateView() {
            //填充布局
            View inflate = View.inflate(mContext, R.layout.popu_good_bottom, null);
            frameLeft = inflate.findViewById(R.id.frame_left);
            frameLeft.setVisibility(View.GONE);
            llTop = inflate.findViewById(R.id.ll_top);
            // The first height follows the goods list, since the goods tab is the one shown.
            setAutoLayoutWidthHeight(listGood);
            tvSelectGoodNum = inflate.findViewById(R.id.tv_select_good_num);
            tvSelectPartNum = inflate.findViewById(R.id.tv_select_part_num);
            refreshLayout = inflate.findViewById(R.id.refresh_layout);
            llytNoData = inflate.findViewById(R.id.llyt_no_data);
            rlvGood = inflate.findViewById(R.id.rlv_good);
            llGood = inflate.findViewById(R.id.ll_good);
            llPei = inflate.findViewById(R.id.ll_pei);
            llClose = inflate.findViewById(R.id.ll_close);
            tvTotalNum = inflate.findViewById(R.id.tv_total_num);
            tvTotalMoney = inflate.findViewById(R.id.tv_total_money);
            tvGood = inflate.findViewById(R.id.tv_good);
            tvPei = inflate.findViewById(R.id.tv_pei);
            viewGood = inflate.findViewById(R.id.view_good);
            viewPei = inflate.findViewById(R.id.view_pei);
            tvBottomLeft = inflate.findViewById(R.id.tv_bottom_left);
            tvBottomRight = inflate.findViewById(R.id.tv_bottom_right);
            // Pull-to-refresh and load-more stay off while goods are shown; only the parts tab
            // turns them on.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            tvUnit = inflate.findViewById(R.id.tv_unit);
            tvPrice = inflate.findViewById(R.id.jf_text);

            rlvGood.setLayoutManager(new LinearLayoutManager(activity));
            adapterGood = new GooTypeAdapter(activity, listGood, 1);
            // listPei was cleared in getAfterDialog, so this adapter starts empty until the first
            // fetch.
            adapterPart = new GooTypeAdapter(activity, listPei, 0);
            rlvGood.setAdapter(adapterGood);

            if (listGood.size() == 0) {
                llytNoData.setVisibility(View.VISIBLE);
            } else {
                llytNoData.setVisibility(View.GONE);
            }
            initRefreshLayout();
            return inflate;
        }

        /**
         * Wires the tab, close and bottom-button clicks on the views that onCreateView bound.
         */
        @Override
        public void setUiBeforShow() {
            //初始化界面控件的点击事件等代码都可以写在这个方法里

            llGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching back to goods resizes for the goods rows, swaps in adapterGood,
                    // turns paging off and recolours the tabs.
                    setAutoLayoutWidthHeight(listGood);
                    rlvGood.setAdapter(adapterGood);
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    if (listGood.size() > 0) {
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        llytNoData.setVisibility(View.VISIBLE);
                    }
                    tvGood.setTextColor(activity.getResources().getColor(R.color.color_FA5C37));
                    tvPei.setTextColor(activity.getResources().getColor(R.color.color_666666));
                    viewGood.setBackgroundColor(activity.getResources().getColor(R.color.color_FA5C37));
                    viewPei.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    rlvGood.setAdapter(adapterGood);

                }
            });

            llPei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no parts loaded yet the size is 0, so the sheet takes its full height
                    // until a fetch returns. The first page is requested with a loading dialog
                    // only while listPei is empty, so later switches reuse what was already
                    // loaded.
                    setAutoLayoutWidthHeight(listPei);
                    rlvGood.setAdapter(adapterPart);
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    tvGood.setTextColor(activity.getResources().getColor(R.color.color_666666));
                    tvPei.setTextColor(activity.getResources().getColor(R.color.color_FA5C37));
                    viewGood.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    viewPei.setBackgroundColor(activity.getResources().getColor(R.color.color_FA5C37));
                    if (listPei.size() == 0) {
                        getPeiList(true, false);
                    }
                }
            });

            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing selected only a toast is shown; otherwise the label is sent
                    // first, then the selection, and the dialog closes.
                    if (listTotal.size() == 0) {
                        ToastUtils.show(activity, "暂无商品");
                    } else {
                        callBack.doWork("加入购物车");
                        callBack.doWork(listTotal);
                        dismiss();
                    }
                }
            });
            tvBottomRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same check as the left button, but only the selection is sent.
                    if (listTotal.size() == 0) {
                        ToastUtils.show(activity, "暂无商品");
                    } else {
                        callBack.doWork(listTotal);
                        dismiss();
                    }
                }
            });


        }
    }

    /**
     * Refresh starts from page 1 so the next result replaces listPei; load-more asks for the
     * current mPage and appends. Neither one shows the loading dialog.
     */
    private void initRefreshLayout() {
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getPeiList(false, true);
        });
        //加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getPeiList(false, true);
        });
    }

    /**
     * GET request with the product id, page number and page size; the loading dialog appears only
     * when isLoad is true.
     */
    private void getPeiList(boolean isLoad, boolean isLoadMore) {
        if (isLoad) {
            StyledDialogUtils.getInstance().loading(activity);
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_PARTS)
                .addParam("id", goodId + "")
                .addParam("pageNo", mPage + "")
                .addParam("pageSize", "" + Constants.page_size)
                .get()
                .build()
                .enqueue(activity, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String object, String message) {
                        // Each of the three callbacks ends the loading dialog and the
                        // refresh/load-more spinners, so none is left running whatever the
                        // outcome.
                        StyledDialogUtils.getInstance().dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // If parsing gives null nothing changes and mPage is not advanced, so the
                        // same page is asked for again next time.
                        List<SkuBean> list = JSONUtils.jsonString2Beans(object, SkuBean.class);
                        if (list != null) {
                            // A short page marks the end: with a page size of 10, a page of 4
                            // items stops further load-more.
                            if (list.size() < Constants.page_size) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Page 1 replaces the list; a later page is appended and only the new
                            // rows are announced. With 10 rows held and 10 received, the snapshot
                            // size is 10 and the range is (10, 10).
                            if (mPage == 1) {
                                listPei.clear();
                                listPei.addAll(list);
                                adapterPart.notifyDataSetChanged();
                            } else {

                                listPeiYuan.clear();
                                listPeiYuan.addAll(listPei);
                                listPei.addAll(list);
                                adapterPart.notifyItemRangeInserted(listPeiYuan.size(), listPei.size() - listPeiYuan.size());
                            }
                            mPage++;
                            // Updates the no-data view and totals, since a replaced parts list can
                            // drop rows that had counts.
                            setDataChange();
                            setDataChangeShow();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (msg != null) {
                            ToastUtils.show(activity, msg);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }


    /**
     * Looks only at the parts adapter, so it reflects the parts list whichever tab is showing.
     */
    private void setDataChange() {
        if (adapterPart.getItemCount() > 0) {
            llytNoData.setVisibility(View.GONE);
        } else {
            llytNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums counts and money over goods and then parts, with each price string read as a double, so
     * any non-empty price must be numeric. Example: a good with count 2 at "9.90" and a part with
     * count 1 at "5" give a total count of 3, a goods badge of 2, a parts badge of 1 and a money
     * total of 24.80.
     */
    private void setDataChangeShow() {
        listTotal.clear();
        double totalMoney = 0;
        int totalNum = 0;
        int numGood = 0;
        int numPei = 0;
        for (int i = 0; i < listGood.size(); i++) {
            if (listGood.get(i).getNum() > 0) {
                listTotal.add(listGood.get(i));
            }
            totalNum = totalNum + listGood.get(i).getNum();
            numGood = numGood + listGood.get(i).getNum();
            // Goods use the team price when isTeamPrice is set, and entries with an empty price
            // add nothing to the total. Parts always use getPrice, and an empty one adds nothing
            // either.
            if (isTeamPrice) {
                if (!TextUtils.isEmpty(listGood.get(i).getTeamCurrentPrice())) {
                    totalMoney = totalMoney + listGood.get(i).getNum() * Double.valueOf(listGood.get(i).getTeamCurrentPrice());
                }
            } else {
                if (!TextUtils.isEmpty(listGood.get(i).getPrice())) {
                    totalMoney = totalMoney + listGood.get(i).getNum() * Double.valueOf(listGood.get(i).getPrice());
                }
            }
        }
        for (int i = 0; i < listPei.size(); i++) {
            if (listPei.get(i).getNum() > 0) {
                listTotal.add(listPei.get(i));
            }
            totalNum = totalNum + listPei.get(i).getNum();
            numPei = numPei + listPei.get(i).getNum();
            if (!TextUtils.isEmpty(listPei.get(i).getPrice())) {
                totalMoney = totalMoney + listPei.get(i).getNum() * Double.valueOf(listPei.get(i).getPrice());
            }
        }

        // Each tab's badge is shown only while that tab has a count above zero.
        if (numGood > 0) {
            tvSelectGoodNum.setVisibility(View.VISIBLE);
            tvSelectGoodNum.setText(numGood + "");
        } else {
            tvSelectGoodNum.setVisibility(View.GONE);
        }
        if (numPei > 0) {
            tvSelectPartNum.setVisibility(View.VISIBLE);
            tvSelectPartNum.setText(numPei + "");
        } else {
            tvSelectPartNum.setVisibility(View.GONE);
        }
        tvTotalNum.setText(totalNum + "");
        // Two decimal places, so 24.8 is shown as "24.80".
        String money = String.format("%.2f", totalMoney);
        tvTotalMoney.setText(money);
    }

    /**
     * Binds each AfterBean's title into a one-line row.
     */
    public class AfterTypeAdapter extends AFinalRecyclerViewAdapter<AfterBean> {
        public AfterTypeAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_type_after, parent, false)
            );
        }

        @Override
        protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
            TextView tvType = holder.itemView.findViewById(R.id.tv_type);
            AfterBean bean = getItem(position);
            tvType.setText(bean.getTitle());
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * One row per SkuBean, with counts written straight into the bean. showType 0 is the parts
     * list, which always shows getPrice; any other value shows the team price while isTeamPrice is
     * set.
     */
    public class GooTypeAdapter extends RecyclerView.Adapter<GooTypeAdapter.MyHolder> {
        /**
         * The constructor replaces this initial list with the caller's list, so the adapter
         * renders that same object.
         */
        private List<SkuBean> list = new ArrayList<>();
        private Context context;
        private int showType = 0;//0表示配件

        public GooTypeAdapter(Context context, List<SkuBean> list, int showType) {
            this.context = context;
            this.list = list;
            this.showType = showType;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_new_bottom_goods, parent, false);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            SkuBean skuBean = list.get(position);
            // A recycled holder still carries the watcher for its previous bean; removing it
            // before the setText calls keeps binding from writing this row's text into the old
            // bean.
            holder.tvNum.removeTextChangedListener(holder.watcher);
            holder.tvType.setText(skuBean.getSkuName());
            if (showType == 0) {
                holder.tvSingle.setText(skuBean.getPrice());
            } else {
                if (isTeamPrice) {
                    holder.tvSingle.setText(skuBean.getTeamCurrentPrice());
                } else {
                    holder.tvSingle.setText(skuBean.getPrice());
                }
            }
            holder.tvStore.setText(skuBean.getStock() + "");
            holder.tvSale.setText(skuBean.getRealSales() + "");
            holder.tvNum.setText(skuBean.getNum() + "");
            // At or above stock the count is clamped to the stock and the totals are not
            // recomputed. Example: with a stock of 3 and a count of 3 it stays 3. Below stock it
            // goes up by one, the row is rebound and the totals are refreshed.
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = skuBean.getNum();
                    if (num >= skuBean.getStock()) {
                        num = skuBean.getStock();
                        holder.tvNum.setText(num + "");
                        skuBean.setNum(num);
                    } else {
                        num++;
                        skuBean.setNum(num);
                        holder.tvNum.setText(num + "");
                        // Rebinding the row attaches a fresh watcher for this bean.
                        notifyItemChanged(position);
                        setDataChangeShow();
                    }
                }
            });
            // A count of 0 is left as it is; any higher count drops by one and the row and totals
            // are refreshed.
            holder.ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = skuBean.getNum();
                    if (num == 0) {
                    } else if (num == 1) {
                        num--;
                        holder.tvNum.setText(num + "");
                        skuBean.setNum(num);
                        notifyItemChanged(position);
                        setDataChangeShow();
                    } else {
                        num--;
                        holder.tvNum.setText(num + "");
                        skuBean.setNum(num);
                        notifyItemChanged(position);

                        setDataChangeShow();
                    }
                }
            });
            // Kept on the holder so that the next bind of this holder can remove it first.
            holder.tvNum.addTextChangedListener(holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text typed into the field becomes the count, a count above stock is replaced
                    // by the stock (which runs this again), and clearing the field counts as 0.
                    if (!TextUtils.isEmpty(s.toString())) {
                        // The text is parsed as an int: with a stock of 5, typing 8 becomes "5",
                        // and the re-entry that follows sets the count to 5.
                        if (Integer.valueOf(s.toString()) > skuBean.getStock()) {
                            s.replace(0, s.length(), skuBean.getStock() + "");
                            return;
                        }
                        skuBean.setNum(Integer.valueOf(s.toString()));
                    } else {
                        skuBean.setNum(0);
                    }
                    setDataChangeShow();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Giving each position its own view type means RecyclerView only reuses a holder for the
         * same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds the row views; the minus button is found under iv_jian and becomes ivReduce.
         */
        public class MyHolder extends RecyclerView.ViewHolder {
            ImageView ivReduce, ivAdd;
            TextView tvSingle, tvSale, tvStore, tvType;
            EditText tvNum;
            TextWatcher watcher;

            public MyHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                tvType = view.findViewById(R.id.tv_type);
                tvSingle = view.findViewById(R.id.tv_single);
                tvSale = view.findViewById(R.id.tv_sale);
                tvStore = view.findViewById(R.id.tv_store);
                tvNum = view.findViewById(R.id.tv_num);
                ivAdd = view.findViewById(R.id.iv_add);
                ivReduce = view.findViewById(R.id.iv_jian);
            }
        }
    }


}
