/*
 * Lets the user pick a city from a full list sorted by pinyin, a fixed grid of twelve hot cities,
 * or up to ten saved picks, and every pick then finishes the screen. initData queues MSG_LOAD_DATA
 * on mHandler, whose worker thread runs initCityData to read city.json, fill mCityBeans and
 * letterIndexes, and post MSG_LOAD_SUCCESS. The handler then sets isLoaded and calls search, which
 * copies the cities matching mSearch into the list adapter. With the "fish" extra set, a pick goes
 * back to the caller as the "city" result; otherwise it is stored as the app's city and code and
 * announced through RxBus as "refreshAddress".
 */
package com.ixvera.haidao.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.ui.home.adapter.CityLabelAdapter;
import com.ixvera.haidao.ui.home.adapter.CityListAdapater;
import com.ixvera.haidao.ui.home.bean.CityBean;
import com.ixvera.haidao.ui.home.bean.CityListBean;
import com.ixvera.haidao.utils.Cn2Spell;
import com.ixvera.haidao.utils.PinyinUtils;
import com.ixvera.haidao.utils.ReadAssetsFileUtil;
import com.ixvera.haidao.utils.SpSaveListUtils;
import com.ixvera.haidao.widget.FlowLayoutManager;
import com.ixvera.haidao.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CitySelectActivity extends BaseActivity {
    /**
     * These fields are filled by CitySelectActivity_ViewBinding when the views are bound; they are
     * null before binding and after unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.rlv_hot_city_list)
    RecyclerView rlvHotCityList;
    @BindView(R.id.side_letter_ber)
    SideLetterBar sideLetterBer;
    @BindView(R.id.rlv_search_city_list)
    RecyclerView rlvSearchCityList;
    @BindView(R.id.rlv_city_list)
    RecyclerView rlvCityList;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.slv_city)
    ScrollView slvCity;

    /**
     * Starts the screen without the "fish" extra, so isFish stays false and a pick is saved as the
     * app's city instead of being returned.
     */
    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CitySelectActivity.class));
    }

    private CityListAdapater mCityAdapter;
    private CityLabelAdapter mHotLabelAdapter;
    private CityLabelAdapter mHistoryLabelAdapter;
    /**
     * Current query, trimmed, where empty means no filter; written on the UI thread by the search
     * actions and read both by search and by the loader thread in initCityData.
     */
    private String mSearch = "";
    /**
     * Used both as the name given to SpSaveListUtils and as the key of the history list stored in
     * it.
     */
    private String mSpTag = "fisher_location_history";
    private SpSaveListUtils mSpUtils;
    /**
     * History chips: each id is the entry's index in the stored list and each name is the stored
     * string, which the save paths write as "name,code".
     */
    private List<CityBean> mHistoryList = new ArrayList<>();
    private List<CityBean> mHotList = new ArrayList<>();
    /**
     * Every loaded city in pinyin order; letterIndexes holds positions in this list, not in
     * mSearchCityBeans.
     */
    private List<CityListBean.ChildrenBean> mCityBeans = new ArrayList<>();
    /**
     * The filtered copy that mCityAdapter shows, rebuilt from mCityBeans by each search call.
     */
    private List<CityListBean.ChildrenBean> mSearchCityBeans = new ArrayList<>();
    /**
     * Must keep the same length as mHotCode, because getHotData pairs the two arrays by index.
     */
    private String[] mHotStr = new String[]{"杭州", "北京", "上海", "广州", "深圳", "厦门",
            "成都", "重庆", "天津", "南京", "西安", "太原",};
    /**
     * The city codes of mHotStr, in the same order.
     */
    private int[] mHotCode = new int[]{330100, 110100, 310100, 440100, 440300, 350200,
            510100, 500100, 120100, 320100, 610100, 140100,};

    /**
     * Non-null once a load has started, so a repeated MSG_LOAD_DATA does not start a second
     * loader.
     */
    private Thread mThread;
    /**
     * Set once this screen's loader has filled mCityBeans; until then only the loader touches it.
     */
    private boolean isLoaded = false;
    /**
     * Maps a first letter to the position of the first city with that letter in the sorted
     * mCityBeans; filled by the loader thread before MSG_LOAD_SUCCESS.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * True when the caller passed the "fish" extra; a pick is then handed back with setResult and
     * neither the preferences nor the history are written.
     */
    private boolean isFish = false;
    /**
     * Created with the no-argument constructor while the activity is constructed, so its messages
     * run on that thread's looper; the worker thread reports back through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check allows only one loader thread per activity instance.
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initCityData();
                            }
                        });
                        mThread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    StyledDialogUtils.getInstance().dismissLoading();
                    // Shows the cities only after the worker has filled, sorted and indexed
                    // mCityBeans, filtered by any search made while they were loading.
                    search();
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(mContext, "解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void initData() {
        // Only queues the load; the message is handled after initData returns, by which time the
        // adapters and mSpUtils set up below exist.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        isFish = getIntent().getBooleanExtra("fish", false);
        mSpUtils = new SpSaveListUtils(mContext, mSpTag);
        tvLocation.setText(MyApplication.mPreferenceProvider.getCity() + "");
        com.ixvera.commoncore.utils.InputCheckUtil.filterEmoji(edtSearch, mContext);
        sideLetterBer.setOverlay(tvLetterOverlay);
        initRecylerView();
        //获取历史搜素信息
        getHistorySearch();
        //获取热门城市数据
        getHotData();
    }

    private void initRecylerView() {
        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();

        rlvSearchCityList.setLayoutManager(flowLayoutManager1);
        mHistoryLabelAdapter = new CityLabelAdapter(mContext);
        rlvSearchCityList.setAdapter(mHistoryLabelAdapter);
        mHistoryLabelAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CityBean>() {
            @Override
            public void onItemClick(View view, int position, CityBean item) {
                // History entries are saved as "name,code", so the text before the first comma is
                // the city and the rest is the code; "杭州,330100" gives city 杭州 and code 330100. An
                // entry without a comma uses its name and its list index as the code.
                if (isFish) {
                    Intent intent = new Intent();
                    if (item.getName().indexOf(",") != -1) {
                        intent.putExtra("city", "" + item.getName().substring(0, item.getName().indexOf(",")));
                    } else {
                        intent.putExtra("city", item.getName());
                    }
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    if (item.getName().indexOf(",") != -1) {
                        MyApplication.mPreferenceProvider.setCity(item.getName().substring(0, item.getName().indexOf(",")));
                        MyApplication.mPreferenceProvider.setCityCode(item.getName().substring(item.getName().indexOf(",") + 1,
                                item.getName().length()));
                    } else {
                        MyApplication.mPreferenceProvider.setCity(item.getName());
                        MyApplication.mPreferenceProvider.setCityCode(item.getId() + "");
                    }
                    // A history pick is not saved again, so the stored history keeps its order.
                    RxBus.getInstance().post("refreshAddress");
                }
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position, CityBean item) {

            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs the query; returning true consumes it,
                // and any other action is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearch = v.getText().toString().trim();
                    search();
                    return true;
                }
                return false;
            }
        });

        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();

        rlvHotCityList.setLayoutManager(flowLayoutManager2);
        mHotLabelAdapter = new CityLabelAdapter(mContext);
        rlvHotCityList.setAdapter(mHotLabelAdapter);
        mHotLabelAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CityBean>() {
            @Override
            public void onItemClick(View view, int position, CityBean item) {
                if (isFish) {
                    Intent intent = new Intent();
                    intent.putExtra("city", item.getName() + "");
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    MyApplication.mPreferenceProvider.setCity(item.getName() + "");
                    // Hot cities have their city code from mHotCode as id.
                    MyApplication.mPreferenceProvider.setCityCode(item.getId() + "");
                    // Saved as "name,code" so a later history click can split both back out; an
                    // empty name is not saved.
                    if (!com.ixvera.commoncore.utils.StringUtils.isEmpty(item.getName())) {
                        saveSearchHistory(item.getName() + "," + item.getId());
                    }
                    RxBus.getInstance().post("refreshAddress");
                }

                finish();
            }

            @Override
            public void onItemLongClick(View view, int position, CityBean item) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvCityList.setLayoutManager(manager);
        mCityAdapter = new CityListAdapater(mContext);
        rlvCityList.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CityListBean.ChildrenBean>() {
            @Override
            public void onItemClick(View view, int position, CityListBean.ChildrenBean item) {

                if (isFish) {
                    Intent intent = new Intent();
                    intent.putExtra("city", item.getName() + "");
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    // The history records the city's name with its id as the code, in the same
                    // "name,code" form the history click handler splits.
                    if (!com.ixvera.commoncore.utils.StringUtils.isEmpty(item.getName())) {
                        saveSearchHistory(item.getName() + "," + item.getId());
                    }
                    MyApplication.mPreferenceProvider.setCity(item.getName() + "");
                    MyApplication.mPreferenceProvider.setCityCode(item.getId() + "");
                    RxBus.getInstance().post("refreshAddress");
                }
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position, CityListBean.ChildrenBean item) {

            }
        });
        sideLetterBer.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {
                int position = getLetterPosition(letter);
                // -1 means no city starts with that letter, and the view smoothly scrolls back to
                // the top of slvCity.
                if (position == -1) {
                    slvCity.smoothScrollTo(0, 0);
                } else {
                    // Measures the four views above the full list with no size limit to get their
                    // natural heights; their sum is taken as the list's offset inside slvCity.
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    tvHistory.measure(w, h);
                    int measuredHeight = tvHistory.getMeasuredHeight();
                    w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    rlvSearchCityList.measure(w, h);
                    int measuredHeight1 = rlvSearchCityList.getMeasuredHeight();
                    w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    tvTitle.measure(w, h);
                    int measuredHeight2 = tvTitle.getMeasuredHeight();
                    w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    rlvHotCityList.measure(w, h);
                    int measuredHeight3 = rlvHotCityList.getMeasuredHeight();
                    // Adds 40dp for each row before the target, turned into pixels by
                    // DensityUtil.dip2px: position 3 adds 120dp to the summed heights.
                    int i = measuredHeight +
                            measuredHeight1 +
                            measuredHeight2 +
                            measuredHeight3 + DensityUtil.dip2px(mContext, position * 40);
                    // scrollTo jumps without animation, unlike the smooth scroll used for the -1
                    // case.
                    slvCity.scrollTo(0, i);
                }
            }
        });
    }

    private void getHistorySearch() {
        List<String> searchHistory = mSpUtils.getDataList(mSpTag, String.class);
        // With no saved history the in-memory list is cleared and the method returns without
        // calling refreshList.
        if (searchHistory == null || searchHistory.size() <= 0) {
            if (mHistoryList.size() > 0) {
                mHistoryList.clear();
            }
            return;
        }
        if (mHistoryList.size() > 0) {
            mHistoryList.clear();
        }
        // Ids here are list positions, not city codes; the click handler reads the code from the
        // text after the comma instead.
        for (int i = 0; i < searchHistory.size(); i++) {
            CityBean itemBean = new CityBean();
            itemBean.setId(i);
            itemBean.setName(searchHistory.get(i));
            mHistoryList.add(itemBean);
        }
        mHistoryLabelAdapter.refreshList(mHistoryList);
    }

    private void getHotData() {
        for (int i = 0; i < mHotStr.length; i++) {
            CityBean label = new CityBean();
            label.setId(mHotCode[i]);
            label.setName(mHotStr[i]);
            mHotList.add(label);
        }
        // appendToList adds to what the adapter already holds; this method is called only from
        // initData.
        mHotLabelAdapter.appendToList(mHotList);
    }

    /**
     * Runs on the worker thread started by MSG_LOAD_DATA: it reads mSearch, fills mCityBeans and
     * letterIndexes, and reports back with MSG_LOAD_SUCCESS.
     */
    private void initCityData() {
        StyledDialogUtils.getInstance().loading(mContext);
        String json = ReadAssetsFileUtil.getJson(this, "city.json");
        List<CityListBean> areaJsonBeans = JSONUtils.jsonString2Beans(json, CityListBean.class);
        for (int i = 0; i < areaJsonBeans.size(); i++) {
            List<CityListBean.ChildrenBean> children = areaJsonBeans.get(i).getChildren();
            for (int j = 0; j < children.size(); j++) {
                // Runs of three spaces are removed only for the pinyin lookup; the city's stored
                // name is unchanged.
                String replace = children.get(j).getName().replaceAll("   ", "");
                // Six names get a fixed pinyin and every other name gets Cn2Spell's spelling; that
                // pinyin sets both the city's place in the sort and its index letter.
                if ("漯河".equals(replace)) {
                    children.get(j).setPinyin("luohe");
                } else if ("濮阳".equals(replace)) {
                    children.get(j).setPinyin("puyang");
                } else if ("亳州".equals(replace)) {
                    children.get(j).setPinyin("haozhou");
                } else if ("泸州".equals(replace)) {
                    children.get(j).setPinyin("luzhou");
                } else if ("儋州".equals(replace)) {
                    children.get(j).setPinyin("danzhou");
                } else if ("衢州".equals(replace)) {
                    children.get(j).setPinyin("quzhou");
                } else {
                    children.get(j).setPinyin(Cn2Spell.getInstance().getSelling(replace));
                }
                // A query already set when the loader reaches this point narrows mCityBeans itself
                // to names containing it.
                if (!StringUtils.isEmpty(mSearch)) {
                    if (children.get(j).getName().indexOf(mSearch) != -1) {
                        mCityBeans.add(children.get(j));
                    }
                } else {
                    mCityBeans.add(children.get(j));
                }
            }
        }
        //排序
        Collections.sort(mCityBeans, new Comparator<CityListBean.ChildrenBean>() {
            @Override
            public int compare(CityListBean.ChildrenBean o1, CityListBean.ChildrenBean o2) {
                // Plain String order on the pinyin places cities that share a first letter next to
                // each other, which the index loop below depends on.
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        // Only the first position of each new first letter is stored: sorted pinyin anqing,
        // baoding, beijing maps the letter of anqing to 0 and that of baoding to 1, and beijing
        // adds nothing.
        for (int i = 0; i < mCityBeans.size(); i++) {
            String currentStr = PinyinUtils.getFirstLetter(mCityBeans.get(i).getPinyin());
            String previewStr = i >= 1 ? PinyinUtils.getFirstLetter(mCityBeans.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(currentStr, previewStr)) {
                letterIndexes.put(currentStr, i);
            }
        }
        // Sent after the list and the index are complete, so the handler sets isLoaded only once
        // both are built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 获取字母在城市列表中对应的position
     **/
    public int getLetterPosition(String letter) {
        // Keys must match the letters SideLetterBar reports; a letter with no entry gives -1.
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHotList != null) {
            mHotList.clear();
        }
        if (mHistoryList != null) {
            mHistoryList.clear();
        }
        // While the loader still fills mCityBeans it is left to the loader.
        if (mCityBeans != null && isLoaded) {
            mCityBeans.clear();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        // Both ids are wired by CitySelectActivity_ViewBinding; the search button reads the same
        // trimmed text as the keyboard search action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                mSearch = edtSearch.getText().toString().trim();
                search();
                break;
        }
    }

    /**
     * Filters the full city list by substring match on the name. An empty query shows every city.
     * Before loading finishes it only keeps mSearch, which the load applies when it is done.
     */
    private void search() {
        // The keyboard is hidden even when the list has not finished loading.
        SoftInputUtils.hideSoftInput(mContext);
        if (!isLoaded) {
            return;
        }
        // Cleared first so repeated searches do not pile up results; mCityBeans itself is not
        // changed here.
        mSearchCityBeans.clear();
        for (int i = 0; i < mCityBeans.size(); i++) {
            if (!StringUtils.isEmpty(mSearch)) {
                if (mCityBeans.get(i).getName().indexOf(mSearch) != -1) {
                    mSearchCityBeans.add(mCityBeans.get(i));
                }
            } else {
                mSearchCityBeans.add(mCityBeans.get(i));
            }
        }
        mCityAdapter.refreshList(mSearchCityBeans);
    }

    /**
     * 保存用户搜索的城市方便后期使用
     *
     * @param record
     */
    private void saveSearchHistory(String record) {
        //获取缓存中的数据
        List<String> searchList = mSpUtils.getDataList(mSpTag, String.class);
        // A missing stored list is treated as empty.
        if (searchList == null) {
            searchList = new ArrayList<>();
        }

        // An exact duplicate returns early, leaving the stored list and its order as they were.
        for (int i = 0; i < searchList.size(); i++) {
            //判重处理
            if (record.equals(searchList.get(i))) {
                return;
            }
        }

        // Keeps at most ten entries: with ten stored, the oldest one at the end is dropped before
        // the new one goes in front.
        if (searchList.size() >= 10) {
            searchList.remove(searchList.size() - 1);
        }

        // Newest first: the record is placed ahead of the kept entries before the list is written
        // back.
        List<String> dataBeans = new ArrayList<>();
        dataBeans.add(record);
        dataBeans.addAll(searchList);
        mSpUtils.setDataList(mSpTag, dataBeans);
        // Reloads from storage so the history chips show the new order.
        getHistorySearch();

    }
}
