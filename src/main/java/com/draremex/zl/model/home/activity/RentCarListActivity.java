/*
 * Shows a list of rental cars for a pickup store, return store and time window, and lets the user
 * narrow it with a sort menu, a time range editor, a daily price band and multi-choice filter
 * tags, all inside one drop-down panel (llPopMain) under a tab bar. Intent extras seed the stores
 * and dates in initView; initData builds the adapters, the time picker and the sort menu, then
 * loads the filter tags and the first page of cars. The chosen sort position, price bounds, joined
 * tag string and dates live in fields that getRentCarList reads each time it builds its query.
 * Tapping a store's map link opens a lazily built dialog with a map and store details, and the
 * reservation button routes by car type to a detail screen or an order screen.
 */
package com.draremex.zl.model.home.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.NumberFormatUtils;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.adapter.CarSkuDayPriceAdapter;
import com.draremex.zl.model.home.adapter.CarSkuListAdapter;
import com.draremex.zl.model.home.adapter.ListDropDownAdapter;
import com.draremex.zl.model.home.adapter.RentCarListAdapter;
import com.draremex.zl.model.home.bean.RentCarListBean;
import com.draremex.zl.model.home.bean.RentCarListSkuBean;
import com.draremex.zl.util.MapUtil;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The fields customProgressDialogIos, tvEmptyTitle, tvEmptyContent and btnLookingAround and the
 * method getEmptyView used below come from BaseActivity, not from this class.
 */
public class RentCarListActivity extends BaseActivity {

    /**
     * Extra keys for the stores and dates; their values match the literal keys read in initView
     * and written into the reservation bundle, so changing one side means changing the other.
     */
    public final static String QUSTROREID = "quStoreId";
    public final static String HUANSTROREID = "huanStoreId";
    public final static String QUCARDATE = "quCarDate";
    public final static String HUANCARDATE = "huanCarDate";

    /**
     * Views bound by ButterKnife from activity_car_list; the pop-prefixed ones belong to the
     * drop-down panel llPopMain, whose sections onViewClicked swaps.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.supplierListLv)
    ListView supplierListLv;
    @BindView(R.id.popwin_supplier_pop_list_bottom)
    LinearLayout popwinSupplierPopListBottom;
    @BindView(R.id.iv_day_peice)
    ImageView ivDayPeice;
    @BindView(R.id.iv_qu_huan_days)
    ImageView ivQuHuanDays;
    @BindView(R.id.iv_sorting)
    ImageView ivSorting;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_sorting)
    TextView tvSorting;
    @BindView(R.id.ll_sorting)
    LinearLayout llSorting;
    @BindView(R.id.tv_qu_huan_days)
    TextView tvQuHuanDays;
    @BindView(R.id.ll_qu_huan_days)
    LinearLayout llQuHuanDays;
    @BindView(R.id.tv_day_peice)
    TextView tvDayPeice;
    @BindView(R.id.ll_day_peice)
    LinearLayout llDayPeice;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_pop_start_time)
    LinearLayout llPopStartTime;
    @BindView(R.id.tv_pop_start_time_week)
    TextView tvPopStartTimeWeek;
    @BindView(R.id.tv_pop_start_time)
    TextView tvPopStartTime;
    @BindView(R.id.ll_pop_end_time)
    LinearLayout llPopEndTime;
    @BindView(R.id.tv_pop_end_time_week)
    TextView tvPopEndTimeWeek;
    @BindView(R.id.tv_pop_end_time)
    TextView tvPopEndTime;
    @BindView(R.id.tv_pop_days)
    TextView tvPopDays;
    @BindView(R.id.rv_pop_day_price)
    RecyclerView rvPopDayPrice;
    @BindView(R.id.rv_pop_filter)
    RecyclerView rvPopFilter;
    @BindView(R.id.ll_pop_day_price)
    LinearLayout llPopDayPrice;
    @BindView(R.id.ll_pop_filter)
    LinearLayout llPopFilter;
    @BindView(R.id.ll_pop_define)
    LinearLayout llPopDefine;
    @BindView(R.id.ll_pop_main)
    LinearLayout llPopMain;
    @BindView(R.id.ll_pop_qu_huan_days)
    LinearLayout llPopQuHuanDays;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    //排序的下标 菜单
    private ListDropDownAdapter dropDownAdapter;
    //菜单选的标签，0，排序，1，选的是还车day列表，2，选的日租价，3，筛选
    private int index = 0;
    /**
     * Sort menu labels; the tapped position is sent as zh_order, so 0, 1 and 2 map to these
     * entries in order and reordering them changes the request.
     */
    String[] menuStr = {"综合排序", "价格从高到低", "价格从低到高"};
    //当前是否是第一次进入
    private boolean isFrist = true;
    private CarSkuDayPriceAdapter priceAdapter;
    private CarSkuListAdapter skuListAdapter;
    private RentCarListAdapter carListAdapter;
    /**
     * getRentCarList uses this to choose between replacing the list (page 1) and appending to it;
     * the sort menu resets it to 1.
     */
    private int nowPage = 1;
    private String quStoreId;
    private String huanStoreId;
    //排序类型
    private int sortOrderType;
    /**
     * One picker serves both ends of the range; timeOutType (0 start, 1 end) tells its callback
     * which end a pick is for.
     */
    private TimePickerView pvTime;
    /**
     * Selected pickup and return times; getRentCarList formats both with TimeUtils.getTime2, and
     * the strings below are display copies kept in step by initView and the picker callback.
     */
    private Date startTimeData, endTimeData;
    private String timeOutStart;
    private String timeHourOutStart;
    private String timeWeekOutStart;
    private String timeOutEnd;
    private String timeHourOutEnd;
    private String timeWeekOutEnd;
    private int timeOutType;
    /**
     * Last parsed responses; the sku bean feeds the filter adapter.
     */
    private RentCarListBean rentCarListBean;
    private RentCarListSkuBean rentCarListSkuBean;
    /**
     * Price bounds as strings; an empty string means no bound and keeps the matching parameter out
     * of the request.
     */
    private String maxPrice = "";
    private String minPrice = "";
    /**
     * Chosen filter tags keyed by the adapter's group index, one tag per group; sbf holds their
     * values joined with commas and stays null until the first tag tap.
     */
    private Map<Integer, String> skus = new HashMap<>();
    private StringBuffer sbf;
    /**
     * Receives each picked date in the picker callback.
     */
    Calendar calendarDate = Calendar.getInstance(Locale.CANADA);
    /**
     * Parallel arrays for the three arrow tabs, indexed 0 sort, 1 dates, 2 price, matching the
     * index values; setTopColor walks them together.
     */
    private TextView[] tvTops;
    private ImageView[] ivTops;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.greenbg));
        rlTitle.setBackgroundResource(R.color.greenbg);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("车辆预订");
        if (refresh != null) {
            // Pull-to-refresh keeps only its refresh gesture; its own load-more, auto load-more
            // and bounce are off.
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }

        tvTops = new TextView[]{tvSorting, tvQuHuanDays, tvDayPeice};
        ivTops = new ImageView[]{ivSorting, ivQuHuanDays, ivDayPeice};

        // Both dates must be present to fill the date panel; with either missing the labels stay
        // blank and no day count is drawn.
        if (getIntent() != null) {
            quStoreId = getIntent().getStringExtra("quStoreId");
            huanStoreId = getIntent().getStringExtra("huanStoreId");
            startTimeData = (Date) getIntent().getSerializableExtra("quCarDate");
            endTimeData = (Date) getIntent().getSerializableExtra("huanCarDate");
            if (startTimeData != null && endTimeData != null) {
                timeOutStart = TimeUtils.getTime(startTimeData);
                timeHourOutStart = TimeUtils.getTimeByHour(startTimeData);
                timeWeekOutStart = TimeUtils.getWeek(startTimeData);
                timeOutEnd = TimeUtils.getTime(endTimeData);
                timeHourOutEnd = TimeUtils.getTimeByHour(endTimeData);
                timeWeekOutEnd = TimeUtils.getWeek(endTimeData);
                tvPopStartTimeWeek.setText(timeWeekOutStart + " " + timeHourOutStart);
                tvPopStartTime.setText(TimeUtils.getTime(startTimeData));
                tvPopEndTimeWeek.setText(timeWeekOutEnd + " " + timeHourOutEnd);
                tvPopEndTime.setText(TimeUtils.getTime(endTimeData));
                // Day count from TimeUtils.getDifferenceDays(end, start), drawn as a colored
                // number with the unit on a second line.
                TextToolUtils.getBuilder("" + TimeUtils.getDifferenceDays(endTimeData, startTimeData)).setForegroundColor(ContextCompat.getColor(this, R.color.greenbg)).append("\n天").into(tvPopDays);

            }
        }
    }

    @Override
    protected void initData() {
        //日租价
        String[] strings = getResources().getStringArray(R.array.price_lable);

        // The result list starts empty and is filled by getRentCarList.
        carListAdapter = new RentCarListAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(carListAdapter);

        // Horizontal price-band chips fed from the price_lable array; the click handler maps
        // positions 0 to 4 to bounds, so the array order must match it.
        priceAdapter = new CarSkuDayPriceAdapter(new ArrayList<>());
        rvPopDayPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPopDayPrice.setAdapter(priceAdapter);
        priceAdapter.setNewData(Arrays.asList(strings));
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                priceAdapter.setNowPosition(position);
                // Example: position 2 gives min 100 and max 200; position 4 sends only min 300; 0
                // and any other position clear both. Nothing is fetched here: the band applies
                // when the confirm button tv_pop_define reloads, and isFrist makes that reload
                // show the progress dialog.
                switch (position) {
                    case 0:
                        maxPrice = "";
                        minPrice = "";
                        break;
                    case 1:
                        maxPrice = "100";
                        minPrice = "0";
                        break;
                    case 2:
                        maxPrice = "200";
                        minPrice = "100";
                        break;
                    case 3:
                        maxPrice = "300";
                        minPrice = "200";
                        break;
                    case 4:
                        maxPrice = "";
                        minPrice = "300";
                        break;
                    default:
                        maxPrice = "";
                        minPrice = "";
                        break;
                }
                isFrist = true;
            }
        });
        skuListAdapter = new CarSkuListAdapter(new ArrayList<>());
        rvPopFilter.setLayoutManager(new LinearLayoutManager(this));
        rvPopFilter.setAdapter(skuListAdapter);
        skuListAdapter.setOnItemSelectListener(new CarSkuListAdapter.OnItemSelectListener() {
            @Override
            public void OnItemSelectListener(int viewitem, String itemid) {
				/*首先判断索引标签viewitem是否存在Map中，如果不存在(这个索引值第一次点) ，就添加
				***如果存在的话，判断是否整个Map的值中存在itemid，不存在添加，存在删除(这个索引值是取消)*/
                if (skus.containsKey(viewitem)) {
                    // containsValue looks across every group, not only viewitem's. Example: with
                    // {0:a}, tapping group 0 tag a removes key 0; tapping group 0 tag b gives
                    // {0:b}; then tapping group 1 tag c gives {0:b,1:c}.
                    if (skus.containsValue(itemid)) {
                        skus.remove(viewitem);
                    } else {
                        skus.put(viewitem, itemid);
                    }
                } else {
                    skus.put(viewitem, itemid);
                }
                // Rebuilds sbf from scratch after each tap, comma-separated with no leading comma,
                // in the map's key order rather than tap order. An emptied map leaves sbf empty,
                // which keeps the sku parameter out of the request.
                int i = 0;
                sbf = new StringBuffer();
                for (Integer key : skus.keySet()) {
                    if (i == 0) {
                        sbf.append(skus.get(key));
                    } else {
                        sbf.append("," + skus.get(key));
                    }
                    i++;
                }
                KLog.e("sss   " + sbf.toString());
            }
        });
        // Both requests start only after every adapter they fill exists; the tag list and the car
        // list load independently.
        initTimePicker();
        initPopMenu();
        getListSku();
        getRentCarList();
    }

    private void initPopMenu() {
        // Drop-down rows for the sort labels; a tap here applies at once instead of waiting for
        // the confirm button.
        dropDownAdapter = new ListDropDownAdapter(this, Arrays.asList(menuStr));
        dropDownAdapter.setColorText(R.color.greenbg);
        supplierListLv.setAdapter(dropDownAdapter);
        supplierListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvSorting.setText(dropDownAdapter.getItem(position).toString());
                dropDownAdapter.setCheckItem(position);
                // The position doubles as the zh_order value; resetting nowPage makes the response
                // replace the list instead of appending to it.
                sortOrderType = position;
                nowPage = 1;
                llPopMain.setVisibility(View.GONE);
                isFrist = true;
                getRentCarList();
            }
        });
    }

    private void getRentCarList() {
        // isFrist gates the progress dialog: it is set before user-triggered reloads and cleared
        // only after a successful response, so after a failure the next call shows the dialog
        // again.
        if (isFrist && !isFinishing()) {
            customProgressDialogIos.show();
        }
        // The query is rebuilt from the current fields on each call: dates, both store ids and
        // sort type always; price bounds and sku only when non-empty. Example: band 1 plus tags a
        // and b adds max_money 100, min_money 0 and sku a,b.
        Map<String, String> map = new HashMap<>();
        map.put("time_start", TimeUtils.getTime2(startTimeData));
        map.put("time_end", TimeUtils.getTime2(endTimeData));
        map.put("car_store_q", quStoreId);
        map.put("car_store_s", huanStoreId);
        map.put("zh_order", sortOrderType + "");
        if (!TextUtils.isEmpty(maxPrice)) {
            map.put("max_money", maxPrice);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            map.put("min_money", minPrice);
        }
        if (sbf != null && !TextUtils.isEmpty(sbf.toString())) {
            map.put("sku", sbf.toString());
        }
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.carrental.example/api/car/search_list", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Dialog and pull-to-refresh are closed before parsing, so a parse error below
                    // cannot leave either open.
                    if (isFrist && !isFinishing()) {
                        customProgressDialogIos.dismiss();
                        isFrist = false;
                    }
                    if (refresh != null && refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                    JSONObject resultJo = new JSONObject(result);
                    // errcode 0 means success; any other code shows the server message as an error
                    // toast and shows the empty view.
                    int errorcode = resultJo.getInt("errcode");
                    String message = resultJo.getString("message");
                    if (errorcode == 0) {
                        rentCarListBean = GsonUtil.GsonToObject(result, RentCarListBean.class);
                        // Page 1 replaces the data and shows the empty view when nothing came
                        // back; later pages append and end the adapter's load-more state.
                        if (nowPage == 1) {
                            carListAdapter.setNewData(rentCarListBean.getData());
                            if (rentCarListBean.getData() == null || rentCarListBean.getData().size() == 0) {
                                setEmptyData();
                            }
                        } else {
                            carListAdapter.addData(rentCarListBean.getData());
                            carListAdapter.loadMoreComplete();
                        }
                        // Fewer than 20 rows is read as the last page and turns adapter load-more
                        // off. A null data list throws on size() and lands in the catch below.
                        if (rentCarListBean.getData().size() < 20) {
                            carListAdapter.setEnableLoadMore(false);
                        } else {
                            carListAdapter.setEnableLoadMore(true);
                        }
                    } else {
                        setEmptyData();
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {
                    // Any parse or mapping error shows the empty view; the dialog and refresh were
                    // already closed above.
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String content) {
                // Failure and error paths do the same cleanup: close the dialog if it was shown,
                // stop refresh and show the empty view; isFrist stays true.
                if (isFrist && !isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                setEmptyData();
            }

            @Override
            public void onError(String errorString) {
                if (isFrist && !isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                setEmptyData();
            }
        });
    }

    /**
     * 无数据显示
     */
    private void setEmptyData() {
        // Installs BaseActivity's shared empty view on the car adapter, then overwrites its texts
        // and hides its action button on every call.
        carListAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("没有此类商品");
        tvEmptyContent.setText("去试试别的关键字吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    private void getListSku() {
        // Fetches the filter tag groups with no parameters; error and failure callbacks do
        // nothing, leaving the filter list as it was.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.carrental.example/api/car/list_sku", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultJo = new JSONObject(result);
                    int errorcode = resultJo.getInt("errcode");
                    String message = resultJo.getString("message");
                    if (errorcode == 0) {
                        rentCarListSkuBean = GsonUtil.GsonToObject(result, RentCarListSkuBean.class);
                        // An empty tag list leaves the adapter's current data untouched.
                        if (rentCarListSkuBean != null && rentCarListSkuBean.getData().getSku_list().size() > 0) {
                            skuListAdapter.setNewData(rentCarListSkuBean.getData().getSku_list());
                        }
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(String errorString) {

            }

            @Override
            public void onFailure(String content) {

            }
        });

    }

    @Override
    protected void initListener() {
        // Child clicks on a car row: the map link opens the store dialog and the reservation
        // button opens the next screen; each runs only when ButtonUtils.isClickAllowed returns
        // true.
        carListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_baidu_map:
                        if (ButtonUtils.isClickAllowed()) {
                            // Address and hours/phone carry label prefixes, so showMapDialog
                            // always receives them non-empty; only the name can hide its view. The
                            // coordinate strings are passed longitude first, then latitude.
                            showMapDialog(view, carListAdapter.getData().get(position).getStore_info().getStore_name(), "地址：" + carListAdapter.getData().get(position).getStore_info().getStore_addr(), "营业时间：" + carListAdapter.getData().get(position).getStore_info().getStore_opentime() + " 联系电话：" + carListAdapter.getData().get(position).getStore_info().getStore_tel(), carListAdapter.getData().get(position).getStore_info().getStore_jinglatlong(), carListAdapter.getData().get(position).getStore_info().getStore_weilatlong());
                        }
                        break;
                    case R.id.btn_reservation:
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            // car_type 1 opens CarDetailActivity with the id and image URL; 2
                            // opens RentCarCommitOrderActivity and forwards the current dates and
                            // stores under the same keys this screen reads; any other value does
                            // nothing.
                            if (carListAdapter.getData().get(position).getCar_type().equals("1")) {
                                bundle.putString("carId", carListAdapter.getData().get(position).getId() + "");
                                bundle.putString("carImgUrl", carListAdapter.getData().get(position).getPic_url() + "");
                                openActivity(CarDetailActivity.class, bundle);
                            } else if (carListAdapter.getData().get(position).getCar_type().equals("2")) {
                                bundle.putSerializable("quCarDate", startTimeData);
                                bundle.putSerializable("huanCarDate", endTimeData);
                                bundle.putString("quStoreId", quStoreId);
                                bundle.putString("huanStoreId", huanStoreId);
                                bundle.putString("carId", carListAdapter.getData().get(position).getId() + "");
                                bundle.putString("store_opentime", carListAdapter.getData().get(position).getStore_info().getStore_opentime());
                                openActivity(RentCarCommitOrderActivity.class, bundle);
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * The tab bar, the area below the panel, both date rows and the confirm button share this
     * handler.
     */
    @OnClick({R.id.ll_left, R.id.ll_sorting, R.id.ll_qu_huan_days, R.id.ll_day_peice, R.id.ll_filter, R.id.popwin_supplier_pop_list_bottom, R.id.ll_pop_start_time, R.id.ll_pop_end_time, R.id.tv_pop_define})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Back first closes an open panel, so the activity finishes only when the panel is
                // hidden.
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.ll_sorting:
                // Each tab toggles: with the panel open any tab just closes it, whichever section
                // shows; otherwise it records index, highlights itself, greys the filter tab and
                // shows only its own section. The sort section hides the confirm row because its
                // rows apply at once.
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    index = 0;
                    llPopMain.setVisibility(View.VISIBLE);
                    setTopColor(0);
                    llPopDefine.setVisibility(View.GONE);
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                    ivFilter.setImageResource(R.drawable.shaixuan_hui);
                    supplierListLv.setVisibility(View.VISIBLE);
                    llPopQuHuanDays.setVisibility(View.GONE);
                    llPopDayPrice.setVisibility(View.GONE);
                    llPopFilter.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_qu_huan_days:
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    index = 1;
                    llPopDefine.setVisibility(View.VISIBLE);
                    llPopMain.setVisibility(View.VISIBLE);
                    setTopColor(1);
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                    ivFilter.setImageResource(R.drawable.shaixuan_hui);
                    supplierListLv.setVisibility(View.GONE);
                    llPopQuHuanDays.setVisibility(View.VISIBLE);
                    llPopDayPrice.setVisibility(View.GONE);
                    llPopFilter.setVisibility(View.GONE);
                    llPopMain.postInvalidate();
                }
                break;
            case R.id.ll_day_peice:
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    index = 2;
                    llPopDefine.setVisibility(View.VISIBLE);
                    llPopMain.setVisibility(View.VISIBLE);
                    setTopColor(2);
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                    ivFilter.setImageResource(R.drawable.shaixuan_hui);
                    supplierListLv.setVisibility(View.GONE);
                    llPopQuHuanDays.setVisibility(View.GONE);
                    llPopDayPrice.setVisibility(View.VISIBLE);
                    llPopFilter.setVisibility(View.GONE);
                    llPopMain.postInvalidate();
                }
                break;
            case R.id.ll_filter:
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    index = 3;
                    llPopDefine.setVisibility(View.VISIBLE);
                    llPopMain.setVisibility(View.VISIBLE);
                    setTopColor(3);
                    // The filter tab colors its own text and icon because setTopColor(3) falls
                    // outside the three arrow tabs and only greys them.
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.greenbg));
                    ivFilter.setImageResource(R.drawable.shaixuan_gree);
                    supplierListLv.setVisibility(View.GONE);
                    llPopQuHuanDays.setVisibility(View.GONE);
                    llPopDayPrice.setVisibility(View.GONE);
                    llPopFilter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.popwin_supplier_pop_list_bottom:
                // Closes the panel without reloading; price, tag and date picks stay pending until
                // confirm.
                llPopMain.setVisibility(View.GONE);
                break;
            case R.id.ll_pop_start_time:
                // Both date rows open the same picker; timeOutType tells its callback which end to
                // change.
                timeOutType = 0;
                pvTime.show();
                break;
            case R.id.ll_pop_end_time:
                timeOutType = 1;
                pvTime.show();
                break;
            case R.id.tv_pop_define:
                // Confirm applies the pending price, tags and dates by reloading with isFrist set,
                // so the progress dialog shows.
                llPopMain.setVisibility(View.GONE);
                isFrist = true;
                getRentCarList();
                break;

            default:
                break;
        }
    }


    /**
     * Highlights the arrow tab at index and greys the rest; an index of 3 or more, as from the
     * filter tab, greys all three. Example: index 1 turns the date tab green and the sort and
     * price tabs black.
     */
    public void setTopColor(int index) {
        if (ivTops.length > index) {
            for (int i = 0; i < ivTops.length; i++) {
                if (i == index) {
                    ivTops[i].setImageResource(R.drawable.ic_arrow_drop_down_gree_24dp);
                    tvTops[i].setTextColor(ContextCompat.getColor(this, R.color.greenbg));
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
     * Map dialog parts, all created together by initMap on first use; mapView also receives
     * lifecycle calls and is null before that and after onDestroy.
     */
    private Dialog dialog;
    private ImageView ivDismiss;
    private TextureMapView mapView;
    private TextView tvName;
    private TextView tvAddress, tvTime;
    private BaiduMap map;

    /**
     * 网点位置
     */
    public void showMapDialog(View convenview, String name, String address, String time, String longitude, String latitude) {
        //自定义地图定位显示
        if (mapView == null) {
            // The dialog is built on the first call only; later calls reuse it and just update the
            // map and texts.
            initMap();
        }
        //设置地图初始位置为该网点位置,点击弹出选择
        try {
            // Coordinates are parsed with NumberFormatUtils.getDouble, which takes a fallback
            // value; LatLng takes latitude first.
            double longitudevalue = NumberFormatUtils.getDouble(longitude, 39.92);
            double latitudevalue = NumberFormatUtils.getDouble(latitude, 116.41);
            LatLng di = new LatLng(latitudevalue, longitudevalue);
            View view = View.inflate(this, R.layout.layout_map_mark_view, null);
            TextView tvInfo = view.findViewById(R.id.tv_map_text);
            tvInfo.setText(name);
            // Tapping the marker's info window closes the dialog and hands the raw coordinate
            // strings to MapUtil.showPopView, anchored at the tapped row's view.
            InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    dialog.dismiss();
                    MapUtil mapUtil = new MapUtil(RentCarListActivity.this);
                    mapUtil.showPopView(convenview, latitude, longitude);
                }
            };
            // The marker label is drawn from an inflated view with a y offset of -5, then the map
            // is centered on the point at zoom 15.
            InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), di, -5, listener);
            map.showInfoWindow(mInfoWindow);

            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(di).zoom(15.0f).build());
            map.setMapStatus(mapStatusUpdate);


            if (TextUtils.isEmpty(name)) {
                tvName.setVisibility(View.GONE);

            } else {
                tvName.setText(name);
            }

            if (TextUtils.isEmpty(address)) {
                tvAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setText(address);
            }

            if (TextUtils.isEmpty(time)) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setText(time);
            }
            // Shown last, after map and texts are set; any exception above is swallowed and the
            // dialog is then not shown.
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Inflates dialog_map into a Dialog, caches its views and the map, hides scale and zoom
     * controls, and sizes the window to screen width minus 20dp, centered, with height wrapping
     * content.
     */
    public void initMap() {
        //这里创建dialog
        dialog = new Dialog(this, R.style.custome_dialog_style);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_map, null);
        tvName = (TextView) contentView.findViewById(R.id.tv_name);
        ivDismiss = contentView.findViewById(R.id.iv_dismiss);
        mapView = contentView.findViewById(R.id.mapView);
        tvAddress = (TextView) contentView.findViewById(R.id.tv_address);
        tvTime = contentView.findViewById(R.id.tv_time);
        map = mapView.getMap();
        mapView.showScaleControl(false);//比例尺控件
        mapView.showZoomControls(false);//缩放是否显示
        //关闭对话框按钮点击
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenSizeUtil.getScreenWidth(this) - ScreenSizeUtil.Dp2Px(20);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
    }

    @Override
    protected void onResume() {
        // Lifecycle calls reach the map view only once it exists; before the first map dialog
        // these do nothing.
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapView != null) {
            mapView.onDestroy();
            // Nulling the view keeps onResume and onPause from touching a destroyed map.
            mapView = null;
        }
        super.onDestroy();
    }

    /**
     * The picker shows year, month, day, hour and minute, ranges from now to one year ahead, and
     * opens on the current time rather than on the stored start or end.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance(Locale.CANADA);
        Calendar startDate = Calendar.getInstance(Locale.CANADA);
        //注意：Calendar月份从0开始算的!
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
        Calendar endDate = Calendar.getInstance();
        // Only year, month and day are set, so the upper bound keeps the current hour and minute,
        // one year later.
        endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                calendarDate.setTime(date);
                // A start pick later than the end, or an end pick earlier than the start, shows a
                // toast and changes nothing; equal times pass. Otherwise the day count is redrawn
                // when the other end exists, then this end's date, strings and labels are updated.
                if (timeOutType == 0) {
                    if (endTimeData != null) {
                        if (date.compareTo(endTimeData) > 0) {
                            ToastUtils.error("还车日期需大于取车日期！");
                            return;
                        } else {
                            TextToolUtils.getBuilder("" + TimeUtils.getDifferenceDays(endTimeData, date)).setForegroundColor(ContextCompat.getColor(RentCarListActivity.this, R.color.green)).append("\n天").into(tvPopDays);
                        }
                    }
                    startTimeData = date;
                    timeOutStart = TimeUtils.getTime(date);
                    timeHourOutStart = TimeUtils.getTimeByHour(date);
                    timeWeekOutStart = TimeUtils.getWeek(date);
                    tvPopStartTimeWeek.setText(timeWeekOutStart + " " + timeHourOutStart);
                    tvPopStartTime.setText(TimeUtils.getTime(date));
                } else {
                    if (startTimeData != null) {
                        if (startTimeData.compareTo(date) > 0) {
                            ToastUtils.error("还车日期需大于取车日期！");
                            return;
                        } else {
                            TextToolUtils.getBuilder("" + TimeUtils.getDifferenceDays(date, startTimeData)).setForegroundColor(ContextCompat.getColor(RentCarListActivity.this, R.color.greenbg)).append("\n天").into(tvPopDays);
                        }
                    }
                    endTimeData = date;
                    timeOutEnd = TimeUtils.getTime(date);
                    timeHourOutEnd = TimeUtils.getTimeByHour(date);
                    timeWeekOutEnd = TimeUtils.getWeek(date);
                    tvPopEndTimeWeek.setText(timeWeekOutEnd + " " + timeHourOutEnd);
                    tvPopEndTime.setText(TimeUtils.getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(15)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

}
