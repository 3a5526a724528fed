/*
 * Shows a list of tours from a remote API, in one of two modes chosen by an intent boolean. In
 * search mode the tab bar is hidden and one unpaged search result set replaces the list. In normal
 * mode the screen loads the SKU option groups, builds a shared popup panel behind four tabs (sort,
 * days, time, filter), and pages through tour_list 20 items at a time. Filter state lives in
 * fields (sortOrderType, daysSku, timesSku, timeOutStart/End, nowPage): popup clicks and the date
 * picker write it, and getTravelList reads it to build the request parameters. Opening a different
 * tab calls resetData, so one tab's choices do not carry into another. Tapping a row's reservation
 * button fetches that tour's detail and opens an order screen at its first priced date.
 */
package com.draremex.zl.model.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.adapter.ListDropDownAdapter;
import com.draremex.zl.model.home.adapter.TravelListAdapter;
import com.draremex.zl.model.home.adapter.TravelListSkuAdapter;
import com.draremex.zl.model.home.bean.TourDetailBean;
import com.draremex.zl.model.home.bean.TourListBean;
import com.draremex.zl.model.home.bean.TravelListStuBean;
import com.draremex.zl.model.home.bean.TravelSearchBean;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelListActivity extends BaseActivity {

    /**
     * Intent extra keys read in initView; callers must pass values under these same constants for
     * the mode, search text and title to be picked up.
     */
    public static final String SEARCH_NAME = "searchName";
    public static final String SEARCH = "seatchType";
    public static final String TOURNAME = "tourName";
    ImageView back;
    TextView title;
    LinearLayout llLeft;
    View viewLineTitle;
    RelativeLayout rlTitle;

    /**
     * Tab header views; the text and arrow views of the first three tabs are grouped into
     * tvTops/ivTops in initView so setTopColor can highlight them by position.
     */
    LinearLayout llSorting;
    TextView tvSorting;
    ImageView ivSorting;
    LinearLayout llDays;
    TextView tvDays;
    ImageView ivDays;
    LinearLayout llTime;
    TextView tvTime;
    ImageView ivTime;
    LinearLayout llFilter;
    TextView tvFilter;
    ImageView ivFilter;

    RelativeLayout llMain;
    LinearLayout llSelect;
    RecyclerView rv;
    SmartRefreshLayout refresh;
    /**
     * Drop-down adapter over menuStr, created in initPopMenu and also used to mark the checked
     * sort row.
     */
    private ListDropDownAdapter dropDownAdapter;
    LinearLayout llPopMain;
    ListView popListView;
    LinearLayout llBotton;

    /**
     * Popup panel views, looked up in initMainPop; that method runs only in normal mode, so in
     * search mode these stay null.
     */
    private RecyclerView rvPopDays2;
    private TextView tvPopDays2;
    private RecyclerView rvPopTime2;
    private TextView tvPopTime2;
    private RelativeLayout rlPopStart2;
    private TextView tvPopStartTime2;
    private LinearLayout llPopStartOut2;
    private LinearLayout llPopCenter2;
    private LinearLayout llPopEndOut2;
    private TextView tvPopEndTime2;
    private LinearLayout llPopDefine2;
    private TextView tvPopReset2;
    private TextView tvPopDefine2;
    private LinearLayout popwinSupplierPopListBottom2;

    private String tourName;
    private String searchName;

    /**
     * 0 means the picker is choosing the start date, 1 the end date; set just before pvTime.show()
     * and read in onTimeSelect.
     */
    private int timeOutType;
    /**
     * One-based page sent as nowPage. Load-more increments it, any filter change or refresh resets
     * it to 1, and a failed later page steps it back.
     */
    private int nowPage = 1;
    private TourDetailBean tourDetailBean;

    /**
     * Sort labels; a row's position becomes sortOrderType, which getTravelList maps 0 to default,
     * 1 to price_desc and 2 to price_asc.
     */
    String[] menuStr = {"综合排序", "价格从高到低", "价格从低到高"};
    /**
     * Which tab last opened the panel: 0 sorting, 1 days, 2 time, 3 filter. The grid click
     * handlers read it to decide whether to clear the other SKU and reload at once.
     */
    private int index = 0;
    /**
     * Dates written by the picker through TimeUtils.dateToStringyyyyMMdd; when null or empty the
     * matching start_time/end_time parameter is left out.
     */
    private String timeOutStart, timeOutEnd;
    private Calendar calendar;
    private TimePickerView pvTime;
    /**
     * 0 and any value outside 1 and 2 send sort_order=default.
     */
    private int sortOrderType;//1 price_desc 2 price_asc
    /**
     * Each holds "groupId:itemId" for the chosen item of SKU group 0 (days) or group 1 (time), or
     * is empty/null when nothing is chosen.
     */
    private String daysSku, timesSku;
    /**
     * Read from the SEARCH extra in initView; initData and the pull-to-refresh handler both branch
     * on it to pick the endpoint.
     */
    private boolean seatchType = false;//false 通过正常方式进入  true 为搜索界面进入
    /**
     * SKU option groups from list_sku; null until that request succeeds, and while null the days,
     * time and filter tabs do not show the panel.
     */
    private TravelListStuBean travelListStuBean;
    private TravelListAdapter listAdapter;
    private TravelListSkuAdapter dayAdapter;
    private TravelListSkuAdapter timeAdapter;
    private ImageView[] ivTops;
    private TextView[] tvTops;
    private TravelSearchBean travelSearchBean;
    /**
     * Rebuilt on every getTravelList call to join the two SKU strings.
     */
    private StringBuffer sb;
    /**
     * While false, each list or search request shows customProgressDialogIos; it turns true once a
     * search response, or a successful list response, dismisses that dialog.
     */
    private boolean isFrist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_list;
    }

    @Override
    protected void initView() {
        // Restyles the shared title bar: red background and status bar, white back icon and title
        // text, no divider line.
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.red);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Only its YEAR field is read, in getTravelDetail, to complete the first price date before
        // parsing it.
        calendar = Calendar.getInstance(Locale.CANADA);

        // Extras are read here because initData relies on seatchType to choose between search mode
        // and paged mode.
        seatchType = getIntent().getBooleanExtra(SEARCH, false);
        searchName = getIntent().getStringExtra(SEARCH_NAME);
        tourName = getIntent().getStringExtra(TOURNAME);
        if (!TextUtils.isEmpty(tourName)) {
            title.setText(tourName);
        } else {
            title.setText("旅游列表");
        }
        // SmartRefreshLayout keeps pull-to-refresh only; paging is driven by the adapter's
        // load-more listener set in initData, so the layout's own load-more is turned off.
        if (refresh != null) {
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
        //顶部切换选中状态
        tvTops = new TextView[]{
                tvSorting,
                tvDays,
                tvTime,
        };
        // Same order as tvTops, so position i matches index 0 to 2; the filter tab (index 3) has
        // no entry, and setTopColor(3) falls into the all-unselected branch.
        ivTops = new ImageView[]{
                ivSorting,
                ivDays,
                ivTime
        };
    }

    @Override
    protected void initData() {
        // The panel starts hidden; only a tab tap in onViewClicked shows it.
        llPopMain.setVisibility(View.GONE);
        // The adapter starts with an empty list and is attached before any request, so responses
        // can call setNewData/addData on it directly.
        listAdapter = new TravelListAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        //区分搜索进入
        if (seatchType) {
            // Search results arrive in one response, so the tabs are hidden and adapter load-more
            // is disabled.
            llSelect.setVisibility(View.GONE);
            listAdapter.setEnableLoadMore(false);
            getSearchList();
        } else {
            llSelect.setVisibility(View.VISIBLE);
            // initMainPop and initTimePicker must run before the panel is shown, since its click
            // handlers use the grids and pvTime. getListSku and getTravelList run at the same time
            // and may finish in either order.
            initMainPop();
            initPopMenu();
            initTimePicker();
            getListSku();
            getTravelList();//获取旅游信息列表
            // BaseQuickAdapter calls this when the list scrolls to its end. The 500 ms delay comes
            // before the page bump, and getTravelList's failure branches undo the bump.
            listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    rv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nowPage++;
                            getTravelList();
                        }
                    }, 500);
                }
            }, rv);

        }
    }

    private void initMainPop() {
        tvPopDays2 = findViewById(R.id.tv_pop_days2);
        rvPopDays2 = findViewById(R.id.rv_pop_days2);
        tvPopTime2 = findViewById(R.id.tv_pop_time2);
        rvPopTime2 = findViewById(R.id.rv_pop_time2);
        rlPopStart2 = findViewById(R.id.rl_pop_start2);
        llPopStartOut2 = findViewById(R.id.ll_pop_start_out2);
        tvPopStartTime2 = findViewById(R.id.tv_pop_start_time2);
        llPopCenter2 = findViewById(R.id.ll_pop_center2);
        llPopEndOut2 = findViewById(R.id.ll_pop_end_out2);
        tvPopEndTime2 = findViewById(R.id.tv_pop_end_time2);
        llPopDefine2 = findViewById(R.id.ll_pop_define2);
        tvPopReset2 = findViewById(R.id.tv_pop_reset2);
        tvPopDefine2 = findViewById(R.id.tv_pop_define2);
        popwinSupplierPopListBottom2 = findViewById(R.id.popwin_supplier_pop_list_bottom2);
        // Tapping the area below the panel closes it without applying pending choices.
        popwinSupplierPopListBottom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llPopMain.setVisibility(View.GONE);
            }
        });
        dayAdapter = new TravelListSkuAdapter(new ArrayList<TravelListStuBean.DataBean.SkuListBean.SkusBean>());
        // Four-column grid of day options from SKU group 0.
        rvPopDays2.setLayoutManager(new GridLayoutManager(this, 4));
        rvPopDays2.setAdapter(dayAdapter);
        dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // From the days tab the day choice stands alone, so any time choice is dropped.
                // From the filter tab (index 3) both are kept until confirm.
                if (index == 1) {
                    timesSku = "";
                }
                // Tapping the selected item again clears the whole group and daysSku. Otherwise
                // every item is cleared first, so at most one stays selected.
                if (dayAdapter.getData().get(position).isSelect()) {
                    for (TravelListStuBean.DataBean.SkuListBean.SkusBean skusBean : dayAdapter.getData()
                    ) {
                        skusBean.setSelect(false);
                    }
                    daysSku = "";
                } else {
                    for (TravelListStuBean.DataBean.SkuListBean.SkusBean skusBean : dayAdapter.getData()
                    ) {
                        skusBean.setSelect(false);
                    }
                    dayAdapter.getData().get(position).setSelect(true);
                    // Built from group 0's id and the item id, e.g. group 3 item 7 gives "3:7".
                    // travelListStuBean is non-null here because the grid is only filled after it
                    // loads.
                    daysSku = travelListStuBean.getData().getSku_list().get(0).getId()
                            + ":" + dayAdapter.getData().get(position).getId();
                }


                dayAdapter.notifyDataSetChanged();
                // The days tab has no confirm button, so a tap applies at once: back to page 1,
                // reload, close the panel.
                if (index == 1) {
                    nowPage = 1;
                    getTravelList();
                    llPopMain.setVisibility(View.GONE);
                }

            }
        });
        timeAdapter = new TravelListSkuAdapter(new ArrayList<TravelListStuBean.DataBean.SkuListBean.SkusBean>());
        rvPopTime2.setLayoutManager(new GridLayoutManager(this, 4));
        rvPopTime2.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Mirror of the day handler for SKU group 1, except nothing reloads here. The time
                // and filter tabs show the confirm button, and the choice is applied from there.
                if (index == 2) {
                    daysSku = "";
                }
                if (timeAdapter.getData().get(position).isSelect()) {
                    for (TravelListStuBean.DataBean.SkuListBean.SkusBean skusBean : timeAdapter.getData()
                    ) {
                        skusBean.setSelect(false);
                    }
                    timesSku = "";
                } else {
                    for (TravelListStuBean.DataBean.SkuListBean.SkusBean skusBean : timeAdapter.getData()
                    ) {
                        skusBean.setSelect(false);
                    }
                    timeAdapter.getData().get(position).setSelect(true);
                    // For example, group 4 item 2 gives "4:2".
                    timesSku = travelListStuBean.getData().getSku_list().get(1).getId()
                            + ":" + timeAdapter.getData().get(position).getId();
                }
                timeAdapter.notifyDataSetChanged();
            }
        });

        //开始时间筛选
        llPopStartOut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tells onTimeSelect to store the picked date as the start bound.
                timeOutType = 0;
                pvTime.show();
            }
        });
        //结束时间筛选
        llPopEndOut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeOutType = 1;
                pvTime.show();
            }
        });
        //重置事件
        tvPopReset2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every filter choice but neither reloads nor closes the panel; the list
                // changes only after confirm.
                ToastUtils.success("重置");
                resetData();
            }
        });
        //确定事件
        tvPopDefine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies whatever filter fields are set: back to page 1, reload, close the panel.
                nowPage = 1;
                getTravelList();
                llPopMain.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Returns all filter state to the unfiltered defaults: empty dates and SKUs, default sort,
     * page 1, no selected grid items. It does not touch the sort label or the drop-down check mark
     * and does not start a request, so callers reload if they need to.
     */
    private void resetData() {
        tvPopStartTime2.setText("选择日期");
        tvPopEndTime2.setText("选择日期");
        timeOutStart = "";
        timeOutEnd = "";
        daysSku = "";
        timesSku = "";

        sortOrderType = 0;
        nowPage = 1;
        for (TravelListStuBean.DataBean.SkuListBean.SkusBean skusBean : dayAdapter.getData()
        ) {
            skusBean.setSelect(false);
        }
        for (TravelListStuBean.DataBean.SkuListBean.SkusBean skusBean : timeAdapter.getData()
        ) {
            skusBean.setSelect(false);
        }
        dayAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();

    }

    private void initPopMenu() {
        // The adapter is kept in dropDownAdapter so the click handler can read the label and move
        // the check mark.
        popListView.setAdapter(dropDownAdapter = new ListDropDownAdapter(this, Arrays.asList(menuStr)));
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sort label shows the chosen text. The row position maps to sort_order in
                // getTravelList: 0 default, 1 price_desc, 2 price_asc.
                tvSorting.setText(dropDownAdapter.getItem(position).toString());
                dropDownAdapter.setCheckItem(position);
                sortOrderType = position;//default 0 price_desc 1 price_asc 2

                // A new sort order restarts paging from page 1 and reloads right away.
                nowPage = 1;
                llPopMain.setVisibility(View.GONE);
                getTravelList();
            }
        });
    }

    /**
     * Fetches the SKU option groups once, in normal mode. Group 0 fills the days grid and group 1
     * the time grid. A non-zero errcode shows the server message, while parse errors and transport
     * failures are ignored and leave travelListStuBean null.
     */
    private void getListSku() {
        HttpHelper httpHelper = HttpHelper.getInstance();
        httpHelper.requestGet(getLocalClassName(), "https://www.travel.example/api/tour/list_sku", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A missing errcode or message key throws JSONException, which the empty catch
                    // swallows.
                    JSONObject object = new JSONObject(result);
                    int errorCode = object.getInt("errcode");
                    String msg = object.getString("message");
                    if (errorCode == 0) {
                        travelListStuBean = GsonUtil.GsonToObject(result, TravelListStuBean.class);
                    } else {
                        ToastUtils.error(msg);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    //获取搜索信息
    private void getSearchList() {
        // The loading dialog appears only until a first response has dismissed it; later searches
        // rely on the pull-to-refresh indicator.
        if (!isFrist && !isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        // The search text is sent with a "tour-" prefix in the search_name parameter.
        map.put("search_name", "tour-" + searchName);
        HttpHelper httpHelper = HttpHelper.getInstance();
        httpHelper.requestGet(getLocalClassName(), "https://www.travel.example/api/Searchinfo", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFrist && !isFinishing()) {
                    //关闭加载框
                    customProgressDialogIos.dismiss();
                    isFrist = true;
                }
                // Ends the pull-to-refresh animation when this request came from onRefresh.
                if (refresh != null) {
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int errorCode = object.getInt("errcode");
                    String msg = object.getString("message");

                    if (errorCode == 0) {
                        travelSearchBean = GsonUtil.GsonToObject(result, TravelSearchBean.class);
                        // Results replace the whole list, since search has no paging. An empty
                        // result shows the empty view, and a null data list throws into the catch,
                        // which does the same.
                        if (travelSearchBean != null && travelSearchBean.getData().size() > 0) {
                            listAdapter.setNewData(travelSearchBean.getData());
                        } else {
                            setEmptyData();
                        }
                    } else {
                        setEmptyData();
                        ToastUtils.error(msg);
                    }
                } catch (Exception e) {
                    setEmptyData();
                }

            }

            @Override
            public void onFailure(String e) {
                if (refresh != null) {
                    refresh.finishRefresh();
                }
                // On transport failure the dialog is dismissed whether or not it was shown, and
                // isFrist is set so later searches do not show it again.
                if (!isFinishing()) {
                    //关闭加载框
                    customProgressDialogIos.dismiss();
                    isFrist = true;
                }
                setEmptyData();
            }

            @Override
            public void onError(String msg) {
                if (refresh != null) {
                    refresh.finishRefresh();
                }
                if (!isFinishing()) {
                    //关闭加载框
                    customProgressDialogIos.dismiss();
                    isFrist = true;
                }
                setEmptyData();
            }
        });
    }

    /**
     * Requests one page of tours with the current filter fields and either replaces the list (page
     * 1) or appends to it. The page size of 20 sent here matches the "fewer than 20" end-of-data
     * test in onSuccess.
     */
    private void getTravelList() {
        if (!isFrist && !isFinishing()) {
            customProgressDialogIos.show();
        }
        // Rebuilt each time so SKU text from an earlier request is not appended again.
        sb = new StringBuffer();
        Map<String, String> map = new HashMap<>();


        map.put("nowPage", "" + nowPage);
        map.put("number", "" + 20);
        // tourName from the intent narrows the list to that name; the same value is the screen
        // title.
        if (!TextUtils.isEmpty(tourName)) {
            map.put("name", tourName);
        }
        //                    0 按默认排序
//                    1 按从高到低排序
//                    2 按从低到高排序
        switch (sortOrderType) {
            case 0:
                map.put("sort_order", "default");
                break;
            case 1:
                map.put("sort_order", "price_desc");
                break;
            case 2:
                map.put("sort_order", "price_asc");
                break;
            default:
                map.put("sort_order", "default");
                break;
        }
        // Joins the set SKUs with a comma, e.g. daysSku "3:7" and timesSku "4:2" give "3:7,4:2";
        // with only timesSku the result is just "4:2".
        if (!TextUtils.isEmpty(daysSku)) {
            sb.append(daysSku);
        }
        if (!TextUtils.isEmpty(timesSku)) {
            if (!TextUtils.isEmpty(daysSku)) {
                sb.append("," + timesSku);
            } else {
                sb.append(timesSku);
            }
        }
        // With neither SKU chosen the sku parameter is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(daysSku) || !TextUtils.isEmpty(timesSku)) {
            map.put("sku", sb.toString());
        }
        if (!TextUtils.isEmpty(timeOutStart)) {
            map.put("start_time", timeOutStart);
        }
        if (!TextUtils.isEmpty(timeOutEnd)) {
            map.put("end_time", timeOutEnd);
        }

        HttpHelper httpHelper = HttpHelper.getInstance();
        httpHelper.requestGet(getLocalClassName(), "https://www.travel.example/api/tour/tour_list", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {

                    // Only the first successful list response dismisses the dialog and sets
                    // isFrist, so later pages load without it.
                    if (!isFrist && !isFinishing()) {
                        //关闭加载框
                        customProgressDialogIos.dismiss();
                        isFrist = true;
                    }

                    JSONObject object = new JSONObject(result);
                    int errorCode = object.getInt("errcode");
                    String msg = object.getString("message");
                    if (refresh != null) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                    if (errorCode == 0) {
                        TourListBean tourListBean = GsonUtil.GsonToObject(result, TourListBean.class);
                        // Page 1 replaces the data, which covers refresh and every filter change;
                        // later pages append and end the adapter's load-more spinner.
                        if (nowPage == 1) {
                            listAdapter.setNewData(tourListBean.getData().getList());
                            if (tourListBean.getData().getList() == null || tourListBean.getData().getList().size() == 0) {
                                setEmptyData();
                            }

                        } else {
                            listAdapter.addData(tourListBean.getData().getList());
                            listAdapter.loadMoreComplete();
                        }

                        // A short page is taken as the last one, e.g. page 3 returning 12 items
                        // turns load-more off. A null list throws here and the catch shows the
                        // empty view.
                        if (tourListBean.getData().getList().size() < 20) {
//                           没有更多了
                            listAdapter.setEnableLoadMore(false);
                        } else {
                            listAdapter.setEnableLoadMore(true);
                        }


                    } else {
                        // A non-zero errcode shows the empty view and the server message, whatever
                        // page was requested.
                        setEmptyData();
                        showToastShort(msg);
                    }
                } catch (Exception e) {
                    setEmptyData();
                }

            }

            @Override
            public void onFailure(String e) {
                if (refresh != null) {
                    refresh.finishRefresh();
                }
                // A failed later page steps nowPage back so the adapter's retry asks for the same
                // page again; a failed page 1 leaves the list unchanged.
                if (nowPage > 1) {
                    nowPage--;
                    listAdapter.loadMoreFail();
                }
                // The dialog is dismissed but isFrist stays false, so the next request shows it
                // again.
                if (!isFrist && !isFinishing()) {
                    //关闭加载框
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                if (refresh != null) {
                    refresh.finishRefresh();
                }
                if (nowPage > 1) {
                    nowPage--;
                    listAdapter.loadMoreFail();
                }
                if (!isFrist && !isFinishing()) {
                    //关闭加载框
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }


    private void setEmptyData() {
        // Installs the base class's empty view and fills its shared text views; the "look around"
        // button is hidden on this screen.
        listAdapter.setEmptyView(getEmptyView());
        //提示没有找到此类旅游的信息
        tvEmptyTitle.setText("没有找到此类旅游的信息");
        tvEmptyContent.setText("去试试别的关键字吧");
        btnLookingAround.setVisibility(View.GONE);//去逛逛按钮
    }

    @Override
    protected void initListener() {
        // listAdapter is created in initData, so these listeners depend on initData having run
        // first. Tapping a row opens the detail screen with the tour id as a string.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("travel_id", "" + listAdapter.getData().get(position).getId());
                openActivity(TravelDeatilActivity.class, bundle);
            }
        });
        // Only the reservation button inside a row is handled; it fetches the detail first because
        // the order screen needs its price dates.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_reservation://预约
                        getTravelDetail("" + listAdapter.getData().get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
        // After a 500 ms delay, refresh repeats the search in search mode, or reloads page 1 with
        // the current filters in normal mode.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (seatchType) {
                            getSearchList();
                        } else {
                            nowPage = 1;
                            getTravelList();
                        }
                    }
                }, 500);

            }
        });
    }

    /**
     * Loads one tour's detail and, if it has at least one price entry, opens the order screen with
     * the detail and a start date taken from the first price entry. This dialog is shown every
     * time, independent of isFrist.
     */
    private void getTravelDetail(String travel_id) {

        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", travel_id);
        HttpHelper httpHelper = HttpHelper.getInstance();
        httpHelper.requestGet(getLocalClassName(), "https://www.travel.example/api/tour/tour_detail", map
                , new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        if (!isFinishing()) {
                            //关闭加载框
                            customProgressDialogIos.dismiss();
                        }
                        try {
                            // The JSON check runs on trimmed text, while Gson parses the untrimmed
                            // result.
                            JSONObject object = new JSONObject(result.trim());
                            int errorCode = object.getInt("errcode");
                            String msg = object.getString("message");
                            if (errorCode == 0) {
                                tourDetailBean = GsonUtil.GsonToObject(result, TourDetailBean.class);
                                // ButtonUtils.isClickAllowed gates the navigation; when it returns
                                // false the response is dropped without a message.
                                if (ButtonUtils.isClickAllowed()) {
                                    if (tourDetailBean != null) {
                                        if (tourDetailBean.getData().getPrice().size() > 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("travel_detail", tourDetailBean);
                                            // The first price date gets "/" and the current year
                                            // from calendar appended, and that string is parsed by
                                            // TimeUtils.stringToDate.
                                            bundle.putSerializable("selectDate", TimeUtils.stringToDate(
                                                    tourDetailBean.getData().getPrice().get(0).getDate() + "/" + calendar.get(Calendar.YEAR)));
                                            openActivity(TravelOrderDayActivitiy.class, bundle);
                                        } else {
                                            // An empty price list means nothing can be booked, so
                                            // a warning is shown instead of navigating.
                                            ToastUtils.warning("近期本旅行路线没有安排旅行计划，请去其他地方看看");
                                        }

                                    }

                                }

                            } else {
                                ToastUtils.error(msg);
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(String e) {
                        if (!isFinishing()) {
                            //关闭加载框
                            customProgressDialogIos.dismiss();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!isFinishing()) {
                            //关闭加载框
                            customProgressDialogIos.dismiss();
                        }
                    }
                });
    }


    /**
     * Click handler for the back button and the four tabs. While the panel is open, tapping any
     * tab only closes it. Otherwise the tab resets filters if it differs from the last one,
     * highlights itself, and shows only its part of the panel.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_sorting://排序
                // Sorting shows just the drop-down list; the grids, date row and confirm button
                // are hidden.
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    if (index != 0) {
                        resetData();
                    }
                    index = 0;
                    setTopColor(index);
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                    ivFilter.setImageResource(R.drawable.shaixuan_hui);
                    llPopMain.setVisibility(View.VISIBLE);
                    popListView.setVisibility(View.VISIBLE);

                    llBotton.setVisibility(View.GONE);
                    tvPopDays2.setVisibility(View.GONE);
                    tvPopTime2.setVisibility(View.GONE);
                    rvPopTime2.setVisibility(View.GONE);
                    rvPopDays2.setVisibility(View.GONE);
                    rlPopStart2.setVisibility(View.GONE);
                    llPopDefine2.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_days://天数
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    if (index != 1) {
                        resetData();
                    }
                    index = 1;
                    setTopColor(index);
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                    ivFilter.setImageResource(R.drawable.shaixuan_hui);
                    // The days tab shows only the days grid with no confirm button, because a day
                    // tap applies at once.
                    if (travelListStuBean != null) {
                        llPopMain.setVisibility(View.VISIBLE);
                        llBotton.setVisibility(View.VISIBLE);

                        popListView.setVisibility(View.GONE);

                        tvPopDays2.setVisibility(View.GONE);
                        tvPopTime2.setVisibility(View.GONE);
                        rvPopTime2.setVisibility(View.GONE);
                        rvPopDays2.setVisibility(View.VISIBLE);
                        rlPopStart2.setVisibility(View.GONE);
                        llPopDefine2.setVisibility(View.GONE);
                        // The days grid is filled from SKU group 0 whenever at least one group
                        // exists.
                        if (travelListStuBean.getData().getSku_list().size() > 0) {
                            dayAdapter.setNewData(travelListStuBean.getData().getSku_list().get(0).getSkus());
                        }
                    }
                    // Schedules a redraw of the panel after its children's visibility has changed.
                    llPopMain.postInvalidate();
                }
                break;
            case R.id.ll_time://时间
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    if (index != 2) {
                        resetData();
                    }
                    index = 2;
                    setTopColor(index);

                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                    ivFilter.setImageResource(R.drawable.shaixuan_hui);
                    // The time tab shows the time grid, the date range and the confirm button; the
                    // time grid needs a second SKU group.
                    if (travelListStuBean != null) {

                        llPopMain.setVisibility(View.VISIBLE);
                        llBotton.setVisibility(View.VISIBLE);

                        popListView.setVisibility(View.GONE);
                        tvPopDays2.setVisibility(View.GONE);
                        tvPopTime2.setVisibility(View.GONE);
                        rvPopDays2.setVisibility(View.GONE);
                        rvPopTime2.setVisibility(View.VISIBLE);
                        rlPopStart2.setVisibility(View.VISIBLE);
                        llPopDefine2.setVisibility(View.VISIBLE);
                        if (travelListStuBean.getData().getSku_list().size() > 1) {
                            timeAdapter.setNewData(travelListStuBean.getData().getSku_list().get(1).getSkus());
                        }

                    }
                    llPopMain.postInvalidate();
                }
                break;
            case R.id.ll_filter://筛选
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    if (index != 3) {
                        resetData();
                    }
                    index = 3;
                    setTopColor(index);
                    // The filter tab is not in tvTops/ivTops, so its own highlight is set here
                    // while setTopColor(3) greys the other three.
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.tv_price_color));
                    ivFilter.setImageResource(R.drawable.shaixuan_fen);

                    if (travelListStuBean != null) {

                        llPopMain.setVisibility(View.VISIBLE);
                        llBotton.setVisibility(View.VISIBLE);

                        popListView.setVisibility(View.GONE);
                        tvPopDays2.setVisibility(View.VISIBLE);
                        tvPopTime2.setVisibility(View.VISIBLE);
                        rvPopDays2.setVisibility(View.VISIBLE);
                        rvPopTime2.setVisibility(View.VISIBLE);
                        rlPopStart2.setVisibility(View.VISIBLE);
                        llPopDefine2.setVisibility(View.VISIBLE);

                        // Both grids are refilled only when at least two SKU groups exist; with
                        // fewer, the grids keep whatever data they held before.
                        if (travelListStuBean.getData().getSku_list().size() > 1) {
                            dayAdapter.setNewData(travelListStuBean.getData().getSku_list().get(0).getSkus());
                            timeAdapter.setNewData(travelListStuBean.getData().getSku_list().get(1).getSkus());
                        }

                    }

                }
                break;
            default:
                break;

        }
    }


    /**
     * 设置顶部选中颜色
     *
     * @param index
     */
    public void setTopColor(int index) {
        // An index past the array, such as 3 for the filter tab, leaves all three tabs
        // unhighlighted.
        if (ivTops.length > index) {
            for (int i = 0; i < ivTops.length; i++) {
                if (i == index) {
                    ivTops[i].setImageResource(R.drawable.ic_arrow_drop_down_fen_24dp);
                    tvTops[i].setTextColor(ContextCompat.getColor(this, R.color.tv_price_color));
                } else {
                    ivTops[i].setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    tvTops[i].setTextColor(ContextCompat.getColor(this, R.color.textColor));
                }
            }
        } else {
            for (int i = 0; i < ivTops.length; i++) {
                ivTops[i].setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                tvTops[i].setTextColor(ContextCompat.getColor(this, R.color.textColor));
            }
        }
    }

    /**
     * Builds the year-month-day date picker shared by the start and end date buttons. Its range
     * runs from today to the same day next year, and it is attached inside llMain.
     */
    private void initTimePicker() {
        //设置可选年份  今年后一年；设置可选月份 每月；设置可选日子 每日
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        // The end bound is the current date one year ahead, e.g. a picker built on the 10th of a
        // month ends on the 10th of that month next year.
        endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // timeOutType decides which field and label receive the date; both the stored
                // value and the label use the same formatted string.
                if (timeOutType == 0) {
                    timeOutStart = TimeUtils.dateToStringyyyyMMdd(date);
                    tvPopStartTime2.setText(TimeUtils.dateToStringyyyyMMdd(date));
                } else {
                    timeOutEnd = TimeUtils.dateToStringyyyyMMdd(date);
                    tvPopEndTime2.setText(TimeUtils.dateToStringyyyyMMdd(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setDecorView(llMain)
                .build();
    }
}
