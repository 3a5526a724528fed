/*
 * Drives the home screen of a car-rental app: a banner and car list fed by a CarIndexBean, plus a
 * header where the user picks pickup and return regions, stores and times before booking.
 * setupViews reads the bean from the arguments, then initData inflates the header through
 * getHeadView, which fills the view fields, before setHeadData and initView use them. Region,
 * store and time selection each share one picker between the pickup and return sides. Flag fields
 * set just before each picker opens tell its callback which side to write. Booking and car-item
 * clicks check the four chosen values, then pass them in a Bundle to the next activity.
 */
package com.draremex.zl.model.home.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.GlideImageLoader;
import com.draremex.zl.model.home.activity.CarDetailActivity;
import com.draremex.zl.model.home.activity.RentCarCommitOrderActivity;
import com.draremex.zl.model.home.activity.RentCarListActivity;
import com.draremex.zl.model.home.adapter.RentCarHomeAdapter;
import com.draremex.zl.model.home.bean.CarIndexBean;
import com.draremex.zl.model.home.bean.CityListBean;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Keeps the user's pickup and return choices in fields that live as long as the fragment. Each
 * selection callback overwrites one side's values and the header labels. toSelectCar and
 * toCommitCarOrder read those values back.
 */
public class RentCarHomeFragment extends BaseFragment {
    Banner bannerHome;
    SmartRefreshLayout refresh;
    RecyclerView rvHead;
    ImageView ivBackTop;
    TextView tvStartTime;
    TextView tvStartTimeWeek;
    TextView tvDays;
    TextView tvEndTime;
    TextView tvEndTimeWeek;
    ButtonBgUi btnBookNow;
    TextView tvAddressStart;
    TextView tvLocationStart;
    TextView tvAddressEnd;
    TextView tvLocationEnd;
    LinearLayout llStartTime;
    private RentCarHomeAdapter carHomeAdapter;
    private String TAG;
    private CustomDialog customDialog;
    /**
     * Set to true just before the region picker opens for pickup and to false for return, so
     * ShowPickerView's callback knows which side to write.
     */
    private boolean isRentAdd = true;
    /**
     * Same role as isRentAdd, but for the store picker in showCarStoreView: true means the pickup
     * store, false means the return store.
     */
    private boolean isRentCarStore = true;
    //取车点
    private int isRentAddressStart = -1;
    //还车点
    private int isRentAddressEnd = -1;

    //取车门店
    private int isRentCarStoreStart = -1;
    //还车门店
    private int isRentCarStoreEnd = -1;
    /**
     * Stays null until getCarCitys gets a response with errcode 0. While it is null, the region
     * taps refetch it instead of opening the picker.
     */
    private CityListBean carListSkuBean;
    /**
     * Tells the shared TimePickerView which side a selection belongs to: 0 for the pickup time, 1
     * for the return time.
     */
    private int timeOutType;
    private String timeOutStart;
    private String timeHourOutStart;
    private String timeWeekOutStart;
    private String timeOutEnd;
    private String timeHourOutEnd;
    private String timeWeekOutEnd;
    /**
     * Pickup store id, stored as a String. ShowPickerView resets it to "" when the pickup region
     * changes, so toSelectCar and toCommitCarOrder see it as empty again.
     */
    private String quStoreId;
    private String huanStoreId;
    /**
     * Region the user last chose for pickup in the three-level picker. It is null while no region
     * is chosen, or when the chosen city had no districts.
     */
    private CityListBean.DataBean.CitysBean.CityBean.CountryBean countryBeanStart;
    private CityListBean.DataBean.CitysBean.CityBean.CountryBean countryBeanEnd;
    private CarIndexBean carIndexBean;
    /**
     * Full banner image URLs. setHeadData clears and rebuilds this list on each call, so a refresh
     * does not append to the old images.
     */
    private List<String> imgs = new ArrayList<>();
    LinearLayout llEndTime;
    Calendar calendarDate=Calendar.getInstance(Locale.CANADA);
    /**
     * Built once in initTimePicker and reused for both the pickup and return times. Only
     * timeOutType changes between uses.
     */
    private TimePickerView pvTime;
    /**
     * 开始时间
     */
    private Date startTimeData;

    /**
     * 归还时间
     */
    private Date endTimeData;


    public RentCarHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the bean under RENTCARHOME as a Serializable. setupViews reads it back with the same
     * key and casts it, so that key must stay the same in both places.
     */
    public static RentCarHomeFragment newInstance(CarIndexBean carIndexBean) {
        Bundle args = new Bundle();
        args.putSerializable(RENTCARHOME,carIndexBean);
        RentCarHomeFragment fragment = new RentCarHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }
    /**
     * The order of calls matters. initData inflates the header and assigns tvDays and the other
     * header fields, and initView then writes to tvDays. initListener attaches listeners to the
     * adapter that initData creates.
     */
    @Override
    public void setupViews(View view) {
        customDialog = new CustomDialog(getActivity());
        TAG=getActivity().getLocalClassName();
        // Holds the initial car index data. getRentCarData later replaces it on each successful
        // pull-to-refresh.
        carIndexBean= (CarIndexBean) getArguments().getSerializable(RENTCARHOME);

        initData();
        initView();
        initListener();
    }


    /**
     * Shows "0" days until both times are chosen. Load-more and over-scroll bounce are turned off,
     * so only the pull-down refresh handled in initListener stays active.
     */
    private void initView() {
        //设置天数
        TextToolUtils.getBuilder("0")
                .setForegroundColor(ContextCompat.getColor(getActivity(),R.color.greenbg))
                .append("\n天").into(tvDays);
        //设置上拉下拉
        if (refresh!=null){
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }
    public static final String RENTCARHOME="rentCarhomeBean";

    /**
     * getCarCitys is asynchronous. Its result builds the region picker lists later, independently
     * of the header setup below.
     */
    private void initData() {
        getCarCitys();
        initTimePicker();
        carHomeAdapter = new RentCarHomeAdapter(new ArrayList<>());
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHead.setAdapter(carHomeAdapter);
        // The header is set before setHeadData, because setHeadData writes to bannerHome, which
        // only getHeadView assigns.
        carHomeAdapter.setHeaderView(getHeadView());
        setHeadData();



    }
    /**
     * Reads the JSON envelope first. Only errcode 0 leads to a Gson parse of the whole body into
     * CityListBean and then initAddressData. A non-zero code shows the server's message as a
     * toast.
     */
    private void getCarCitys() {
        HttpHelper.getInstance().requestGet(getActivity().getLocalClassName(), "https://www.rental.example/api/car/citys", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.trim());
                    int resultCode = jsonObject.getInt("errcode");
                    String resultMessage = jsonObject.getString("message");
                    if (resultCode == 0) {
                        carListSkuBean = GsonUtil.GsonToObject(data, CityListBean.class);
                        if (carListSkuBean!=null){
                            initAddressData();
                        }
                    } else {
                        ToastUtils.error(resultMessage);
                    }
                } catch (Exception e) {

                }
            }
            @Override
            public void onError(String code) {

            }

            @Override
            public void onFailure(String code) {

            }
        });
    }
    /**
     * Inflates car_home_head and binds its views to the fragment's fields. It also attaches the
     * click handlers for booking, region, store and time selection.
     */
    private View getHeadView() {

        View inflate = View.inflate(getActivity(), R.layout.car_home_head, null);
        bannerHome = (Banner) inflate.findViewById(R.id.banner_home);

        tvLocationStart = (TextView) inflate.findViewById(R.id.tv_location_start);
        tvAddressStart = (TextView) inflate.findViewById(R.id.tv_address_start);
        tvLocationEnd = (TextView) inflate.findViewById(R.id.tv_location_end);
        tvAddressEnd = (TextView) inflate.findViewById(R.id.tv_address_end);


        llStartTime = (LinearLayout) inflate.findViewById(R.id.ll_start_time);
        tvStartTime = (TextView) inflate.findViewById(R.id.tv_start_time);
        tvStartTimeWeek = (TextView) inflate.findViewById(R.id.tv_start_time_week);
        tvDays = (TextView) inflate.findViewById(R.id.tv_days);

        llEndTime = (LinearLayout) inflate.findViewById(R.id.ll_end_time);
        tvEndTime = (TextView) inflate.findViewById(R.id.tv_end_time);
        tvEndTimeWeek = (TextView) inflate.findViewById(R.id.tv_end_time_week);


        btnBookNow = (ButtonBgUi) inflate.findViewById(R.id.btn_book_now);

        llStartTime.getLayoutParams();
        // Opens the car list through toSelectCar, which refuses to continue until both stores and
        // both times are set.
        btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle parameters=new Bundle();

                toSelectCar(parameters);
            }
        });
        //取车地点
        tvLocationStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is set to 0 when the picker opens, not when the user confirms. A store
                // tap can therefore pass its check while countryBeanStart is still null, and
                // showCarStoreView then shows its toast for that case.
                if (carListSkuBean!=null){
                    isRentAdd = true;
                    isRentAddressStart = 0;
                    ShowPickerView();

                }else {
                    ToastUtils.success("正在加载取车点信息");
                    getCarCitys();

                }
            }
        });
        //还车地点
        tvLocationEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carListSkuBean!=null){
                    isRentAdd = false;
                    isRentAddressEnd = 0;
                    ShowPickerView();

                }else {
                    ToastUtils.success("正在加载取车点信息");
                    getCarCitys();

                }
            }
        });


        //取车门店
        tvAddressStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires that the pickup region picker has been opened at least once. The region
                // object itself is checked for null in showCarStoreView.
                if (isRentAddressStart == -1) {
                    ToastUtils.error("请先选择取车地区");
                    return;
                } else {
                    isRentCarStore = true;
                    isRentCarStoreStart = 0;
                    showCarStoreView(countryBeanStart);
                }
            }
        });
        //还车门店
        tvAddressEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRentAddressEnd == -1) {
                    ToastUtils.error("请先选择还车地区");
                    return;
                } else {
                    isRentCarStore = false;
                    isRentCarStoreEnd = 0;
                    showCarStoreView(countryBeanEnd);


                }
            }
        });

        // Marks the pickup side before showing the shared time picker, so onTimeSelect writes
        // startTimeData.
        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeOutType = 0;
                pvTime.show();
            }
        });
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeOutType = 1;
                pvTime.show();
            }
        });
        return inflate;


    }
    /**
     * Finishes the refresh animation in all three callbacks, so the pull-down spinner stops
     * whatever the result. A successful response replaces carIndexBean and redraws the header and
     * list.
     */
    private void getRentCarData() {
        HttpHelper.getInstance().requestGet(TAG, "https://www.rental.example/api/car/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                if (refresh!=null&&refresh.isRefreshing()){
                    refresh.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(data.trim());
                    int resultCode = jsonObject.getInt("errcode");
                    String resultMessage = jsonObject.getString("message");
                    if (resultCode == 0) {
                        carIndexBean = GsonUtil.GsonToObject(data, CarIndexBean.class);
                        setHeadData();
                    } else {
                        ToastUtils.error(resultMessage);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String code) {
                if (refresh!=null&&refresh.isRefreshing()){
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onFailure(String code) {
                if (refresh!=null&&refresh.isRefreshing()){
                    refresh.finishRefresh();
                }
            }
        });
    }
    /**
     * Does nothing while carIndexBean is null. The banner and the car list are handled separately,
     * so one of them can be empty while the other has data.
     */
    private void setHeadData() {

        if (carIndexBean!=null){
            if (carIndexBean.getData().getLbgg().size()>0){
                bannerHome.setVisibility(View.VISIBLE);
                imgs.clear();
                for (int i = 0; i < carIndexBean.getData().getLbgg().size(); i++) {
                    // Ad thumbnails are paths relative to the server host, so the host prefix is
                    // added here to make full URLs for GlideImageLoader.
                    String url = "https://www.rental.example" + carIndexBean.getData().getLbgg().get(i).getAd_thumb();
                    imgs.add(url);
                }
                bannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                bannerHome.setImageLoader(new GlideImageLoader());
                bannerHome.setImages(imgs);
                bannerHome.setBannerAnimation(Transformer.Default);
                bannerHome.isAutoPlay(true);
                // Advances the banner every 3000 ms while auto-play is on. The scroll listener in
                // initListener pauses and resumes auto-play.
                bannerHome.setDelayTime(3000);
                bannerHome.setIndicatorGravity(BannerConfig.RIGHT);
                bannerHome.start();
                bannerHome.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {

                    }
                });
            }else {
                bannerHome.setVisibility(View.GONE);
            }
            if (carIndexBean.getData().getCar_list().size()>0){
                carHomeAdapter.setNewData(carIndexBean.getData().getCar_list());

            }else {
             // setHeaderAndEmpty(true) keeps the booking header visible together with the empty
             // view. Without it, the empty view would take the header's place. The empty-state
             // views come from getEmptyView in the base class.
             carHomeAdapter.setHeaderAndEmpty(true);
                carHomeAdapter.setEmptyView(getEmptyView());
                tvEmptyTitle.setText("租车栏目暂无数据");
                tvEmptyContent.setText("请到其他栏目看看吧");
                btnLookingAround.setVisibility(View.GONE);

            }
        }
    }
    private void initListener() {
        // car_type "1" opens the car detail screen with only the id and image URL, with no store
        // or time checks. car_type "2" goes through toCommitCarOrder, which requires both stores
        // and both times. Any other car_type does nothing. The click is acted on only when
        // ButtonUtils.isClickAllowed() returns true.
        carHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                  @Override
                                                  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                                      Bundle parameters=new Bundle();
                                                      if (ButtonUtils.isClickAllowed()){
                                                          if (carHomeAdapter.getData().get(position).getCar_type().equals("1")) {
                                                              parameters.putString("carId","" + carHomeAdapter.getData().get(position).getId());
                                                              parameters.putString("carImgUrl","" + carHomeAdapter.getData().get(position).getPic_url());
                                                              openActivity(CarDetailActivity.class,parameters);
                                                          }else if (carHomeAdapter.getData().get(position).getCar_type().equals("2")) {
                                                              parameters.putString("store_opentime",carHomeAdapter.getData().get(position).getStore_opentime());
                                                              parameters.putString("carId","" + carHomeAdapter.getData().get(position).getId());
                                                              toCommitCarOrder(parameters);
                                                          }
                                                      }

                                                  }
                                              }
        );
        // The reservation button inside a row follows the same car_type rules as tapping the row
        // itself.
        carHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle parameters=new Bundle();
                switch (view.getId()) {
                    case R.id.btn_reservation:
                        if (ButtonUtils.isClickAllowed()) {
                            if (carHomeAdapter.getData().get(position).getCar_type().equals("1")) {
                                parameters.putString("carId","" + carHomeAdapter.getData().get(position).getId());
                                parameters.putString("carImgUrl","" + carHomeAdapter.getData().get(position).getPic_url());
                                openActivity(CarDetailActivity.class,parameters);
                            }else if (carHomeAdapter.getData().get(position).getCar_type().equals("2")) {
                                parameters.putString("store_opentime",carHomeAdapter.getData().get(position).getStore_opentime());
                                parameters.putString("carId","" + carHomeAdapter.getData().get(position).getId());
                                toCommitCarOrder(parameters);
                            }
                        }
                        break;
                }
            }

        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 500 ms before requesting new data. getRentCarData then ends the refresh in
                // each of its callbacks.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRentCarData();
                    }
                }, 500);
            }
        });
        rvHead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position > 0) {
                    ivBackTop.setVisibility(View.GONE);
                    bannerHome.stopAutoPlay();
                } else {
                    View firstView = layoutManager.findViewByPosition(position);
                    int top = firstView.getTop();
                    int outLineHeight = 220;
                    int distance = Math.abs(top);
                    // Because 220*distance/220 reduces to distance, alpha is simply how far the
                    // header has scrolled up, in pixels. For example, top = -150 gives alpha 150
                    // and keeps auto-play running. top = -300 gives alpha 300 and stops it.
                    int alpha = 220 * distance / outLineHeight;
                    if (alpha <= 220 && alpha > 0) {
                        ivBackTop.setVisibility(View.GONE);
                        bannerHome.startAutoPlay();
                    } else if (alpha <= 0) {
                        ivBackTop.setVisibility(View.GONE);
                        bannerHome.startAutoPlay();


                    } else {
                        ivBackTop.setVisibility(View.GONE);
                        bannerHome.stopAutoPlay();

                    }
                }
            }
        });

    }
    /**
     * Checks in a fixed order: pickup store, return store, pickup time, return time. The first
     * missing value gives a warning and stops. The dates go in as Serializable Date objects and
     * the store ids as Strings.
     */
    private void toSelectCar(Bundle parameters) {
        if (TextUtils.isEmpty(quStoreId)){
            ToastUtils.warning("请选择取车门店！");
            return;
        }
        if (TextUtils.isEmpty(huanStoreId)){
            ToastUtils.warning("请选择还车门店！");
            return;
        }
        if (startTimeData==null){
            ToastUtils.warning("请选择取车时间！");
            return;
        }
        if (endTimeData==null){
            ToastUtils.warning("请选择还车时间！");
            return;
        }
        parameters.putSerializable("quCarDate",startTimeData);
        parameters.putSerializable("huanCarDate",endTimeData);
        parameters.putString("quStoreId",quStoreId);
        parameters.putString("huanStoreId",huanStoreId);

        openActivity(RentCarListActivity.class,parameters);
    }
    /**
     * Runs the same four checks and writes the same four keys as toSelectCar, but opens the order
     * screen. The caller's Bundle may already hold store_opentime and carId.
     */
    private void toCommitCarOrder(Bundle parameters) {
        if (TextUtils.isEmpty(quStoreId)){
            ToastUtils.warning("请选择取车门店！");
            return;
        }
        if (TextUtils.isEmpty(huanStoreId)){
            ToastUtils.warning("请选择还车门店！");
            return;
        }
        if (startTimeData==null){
            ToastUtils.warning("请选择取车时间！");
            return;
        }
        if (endTimeData==null){
            ToastUtils.warning("请选择还车时间！");
            return;
        }
        parameters.putSerializable("quCarDate",startTimeData);
        parameters.putSerializable("huanCarDate",endTimeData);
        parameters.putString("quStoreId",quStoreId);
        parameters.putString("huanStoreId",huanStoreId);

        openActivity(RentCarCommitOrderActivity.class,parameters);
    }











    /**
     * Builds a centered dialog from dialog_map. Each of name, address and opening time is hidden
     * when it is empty or null, and shown as text otherwise. The close icon dismisses the dialog.
     */
    public void showMapDialog(String name,String address,String openTime){
        final Dialog dialog = new Dialog(getActivity(), R.style.custome_dialog_style);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_map, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (TextUtils.isEmpty(name)){
            tvName.setVisibility(View.GONE);
        }else {
            tvName.setText(name);
        }
        if (TextUtils.isEmpty(address)){
            tvAddress.setVisibility(View.GONE);
        }else {
            tvAddress.setText(address);
        }
        if (TextUtils.isEmpty(openTime)){
            tvTime.setVisibility(View.GONE);
        }else {
            tvTime.setText(openTime);
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 80% of the screen width. On a 1080 px wide screen, for example, that is
        // 864 px. The height wraps its content.
        lp.width = (int)(ScreenSizeUtil.getScreenWidth(getActivity()) * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);  //添加动画
        dialog.show();
    }

    /**
     * Sets the selectable range from the current time to one year later. Year, month, day, hour
     * and minute are shown, but not seconds. The labels are blank.
     */
    private void initTimePicker() {
        /**
         * @description
         * 注意事项：
         * 1.因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         * 2.PVTime里面的setrangDate 方法。最小时间必须要比最大时间小
         */

        Calendar selectedDate = Calendar.getInstance(Locale.CANADA);
        Calendar startDate = Calendar.getInstance(Locale.CANADA);
        //正确设置方式，原因：注意事项有说明
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH),startDate.get(Calendar.HOUR_OF_DAY),startDate.get(Calendar.MINUTE));
        Calendar endDate = Calendar.getInstance();
        // Sets only the date one year ahead and keeps the current hour and minute. For example, if
        // it is 14:30 now, the upper bound is the same day next year at 14:30.
        endDate.set(endDate.get(Calendar.YEAR)+1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));


        //时间选择器
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // In pickup mode, a date later than an already chosen return time is rejected with
                // a toast and nothing is stored. An equal date passes, because compareTo returns
                // 0.
                calendarDate.setTime(date);
                if (timeOutType==0){
                    //取车时间
                    if (endTimeData!=null){
                        if (date.compareTo(endTimeData)>0) {
                            ToastUtils.error("还车日期需大于取车日期！");
                            return;
                        }else {
                            // The day count is recomputed only when the other side is already set.
                            // Until then, tvDays keeps its previous value.
                            TextToolUtils.getBuilder("" + TimeUtils.getDifferenceDays(endTimeData, date))
                                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.green))
                                    .append("\n天").into(tvDays);

                        }
                    }
                    // The Date is kept for booking checks and Bundle values. The formatted day,
                    // hour and weekday strings go only to the header labels.
                    startTimeData=date;
                    timeOutStart=TimeUtils.getTime(date);
                    timeHourOutStart=TimeUtils.getTimeByHour(date);
                    timeWeekOutStart=TimeUtils.getWeek(date);
                    tvStartTimeWeek.setText(timeWeekOutStart+" "+timeHourOutStart);
                    tvStartTime.setText(TimeUtils.getTime(date));

                }else {
                    //还车时间
                    if (startTimeData!=null){
                        // The return-side check mirrors the pickup one: a pickup time later than
                        // the chosen return time is rejected, and nothing is stored.
                        if (startTimeData.compareTo(date)>0) {
                            ToastUtils.error("还车日期需大于取车日期！");
                            return;
                        }else {
                            TextToolUtils.getBuilder("" + TimeUtils.getDifferenceDays(date, startTimeData))
                                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.greenbg))
                                    .append("\n天").into(tvDays);


                        }
                    }
                    endTimeData=date;
                    timeOutEnd=TimeUtils.getTime(date);
                    timeHourOutEnd=TimeUtils.getTimeByHour(date);
                    timeWeekOutEnd=TimeUtils.getWeek(date);
                    tvEndTimeWeek.setText(timeWeekOutEnd+" "+timeHourOutEnd);
                    tvEndTime.setText(TimeUtils.getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("", "", "", "", "", "")
                .isCenterLabel(false).setDividerColor(Color.DKGRAY)
                .setContentSize(15).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();


    }
    /**
     * Opens a single-level picker over the region's store list. The store flags choose whether the
     * selected id and name go to the pickup or the return side. A null region, or one with no
     * stores, gives a toast instead.
     */
    public void showCarStoreView(final CityListBean.DataBean.CitysBean.CityBean.CountryBean countryBean) {
        if (countryBean!=null&&countryBean.getCar_store().size()>0){
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (isRentCarStore && isRentCarStoreStart == 0) {
                        // The store id is turned into a String, because toSelectCar and
                        // toCommitCarOrder test it with TextUtils.isEmpty.
                        quStoreId=""+countryBean.getCar_store().get(options1).getId();
                        tvAddressStart.setText(countryBean.getCar_store().get(options1).getStore_name());
                    } else if (isRentCarStore == false && isRentCarStoreEnd == 0) {
                        huanStoreId = ""+countryBean.getCar_store().get(options1).getId();
                        tvAddressEnd.setText(countryBean.getCar_store().get(options1).getStore_name());
                    }
                    KLog.e("sss"+countryBean.getCar_store().get(options1).getStore_name());
                }
            })
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(countryBean.getCar_store());//单级选择器
            pvOptions.show();
        }else {
            ToastUtils.error("本地区还没有门店，去其他地方看看吧！");
        }

    }







    /**
     * These fields are parallel nested lists indexed [province][city][district]. initAddressData
     * fills them and ShowPickerView reads them. The same three indices must find the name and the
     * CountryBean of one district.
     */
    private List<CityListBean.DataBean.CitysBean> newOptions1Items= new ArrayList<>();
    private List<ArrayList<String>> newOptions2Items = new ArrayList<>();
    private List<ArrayList<Integer>> newOptions2ItemsId = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> newOptions3Items = new ArrayList<>();
    private List<ArrayList<ArrayList<CityListBean.DataBean.CitysBean.CityBean.CountryBean>>> newOption3ItemcarStores = new ArrayList<>();
    private List<ArrayList<ArrayList<Integer>>> newOptions3ItemsId = new ArrayList<>();
    /**
     * Three-level picker over the province, city and district lists. On confirm, the name and
     * CountryBean at the chosen indices go to the side selected by isRentAdd.
     */
    private void ShowPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (isRentAdd && isRentAddressStart == 0) {
                    //取车地点
                    tvLocationStart.setText(newOptions3Items.get(options1).get(option2).get(options3));
                    countryBeanStart=newOption3ItemcarStores.get(options1).get(option2).get(options3);
                    // Changing the region resets the store label and clears the store id. Without
                    // this, a store from the previous region could still be submitted.
                    tvAddressStart.setText("请选择取车点");
                    quStoreId="";
                } else if (isRentAdd == false && isRentAddressEnd == 0) {
                    tvLocationEnd.setText(newOptions3Items.get(options1).get(option2).get(options3));
                    countryBeanEnd=newOption3ItemcarStores.get(options1).get(option2).get(options3);
                    tvAddressEnd.setText("请选择还车点");
                    huanStoreId="";
                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(newOptions1Items, newOptions2Items, newOptions3Items);//三级选择器
        pvOptions.show();
    }




    /**
     * Fills the field lists from carListSkuBean. The locals named newOptions3Items,
     * newOptions3ItemsId and newOption3ItemcarStores hide the fields of the same names. The rows
     * built per province are added to the fields through the this.-qualified calls at the end of
     * the loop.
     */
    public void initAddressData() {
        newOptions1Items = (carListSkuBean.getData().getCitys());
        for (int i = 0; i < carListSkuBean.getData().getCitys().size(); i++) {
            ArrayList<String> options2Items = new ArrayList<>();
            ArrayList<Integer> options2ItemsId = new ArrayList<>();
            ArrayList<ArrayList<String>> newOptions3Items = new ArrayList<>();
            ArrayList<ArrayList<Integer>> newOptions3ItemsId = new ArrayList<>();
            ArrayList<ArrayList<CityListBean.DataBean.CitysBean.CityBean.CountryBean>> newOption3ItemcarStores = new ArrayList<>();

            for (int j = 0; j < carListSkuBean.getData().getCitys().get(i).getCity().size(); j++) {//地级市
                options2Items.add(carListSkuBean.getData().getCitys().get(i).getCity().get(j).getName());
                options2ItemsId.add(carListSkuBean.getData().getCitys().get(i).getCity().get(j).getCityid());
                ArrayList<String> options3Items_01 = new ArrayList<>();//该城市的所有区域
                ArrayList<Integer> options3ItemsId_01 = new ArrayList<>();
                ArrayList<CityListBean.DataBean.CitysBean.CityBean.CountryBean> countryList_01 = new ArrayList<>();

                // A city with no districts gets one placeholder: an empty name, id 0 and a null
                // bean. This keeps level three the same size as level two. For example, a province
                // with cities [A(3 districts), B(none)] gives [[a1,a2,a3],[""]]. Picking B's
                // placeholder gives a null region, which showCarStoreView rejects with a toast.
                if (carListSkuBean.getData().getCitys().get(i).getCity().get(j).getCountry() == null ||
                        carListSkuBean.getData().getCitys().get(i).getCity().get(j).getCountry().size() == 0) {
                    options3Items_01.add("");
                    options3ItemsId_01.add(0);
                    countryList_01.add(null);
                } else {
                    for (int k = 0; k < carListSkuBean.getData().getCitys().get(i).getCity().get(j).getCountry().size(); k++) {//该城市的所有区域
                        options3Items_01.add(carListSkuBean.getData().getCitys().get(i).getCity().get(j).getCountry().get(k).getName());
                        options3ItemsId_01.add(carListSkuBean.getData().getCitys().get(i).getCity().get(j).getCountry().get(k).getCityid());
                        countryList_01.add(carListSkuBean.getData().getCitys().get(i).getCity().get(j).getCountry().get(k));
                    }

                }
                newOptions3Items.add(options3Items_01);
                newOptions3ItemsId.add(options3ItemsId_01);
                newOption3ItemcarStores.add(countryList_01);

            }
            newOptions2Items.add(options2Items);
            newOptions2ItemsId.add(options2ItemsId);
            // Each province's city and district rows are added at the province's index, so the
            // outer indices match newOptions1Items.
            this.newOptions3Items.add(newOptions3Items);
            this.newOptions3ItemsId.add(newOptions3ItemsId);
            this.newOption3ItemcarStores.add(newOption3ItemcarStores);


        }

    }




}
