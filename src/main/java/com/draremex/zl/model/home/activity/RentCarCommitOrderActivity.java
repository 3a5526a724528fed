/*
 * Drives a car-rental booking form: it reads pickup and return store IDs, dates and a car ID from
 * the launching intent, fetches order details with a GET request, and fills store cards, the
 * rental day count, fee lines and a running total. The price is recomputed from the car price plus
 * each ticked fee, both on load and on each checkbox click. Submitting checks login and the driver
 * fields, fetches a token if none is held, and then posts the order with the current total and
 * payment type. A Baidu map dialog, built lazily and shared by both stores, shows a store's
 * location, and a bottom popup sets the payment type.
 */
package com.draremex.zl.model.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.EmojiFilter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.LengthFilter;
import com.draremex.basecommon.utils.NumberFormatUtils;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.RentCarOrderDetailBean;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.model.user.activity.RegisterAgreementActivity;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.MapUtil;
import com.draremex.zl.util.PopupWindowHelper;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.PullDownMenu;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class RentCarCommitOrderActivity extends BaseActivity {

    /**
     * Intent extra keys read in initData; the two date keys must carry Serializable java.util.Date
     * values, and the rest carry strings.
     */
    public static final String STORE_OPENTIME = "store_opentime";
    public static final String QUSTROREID = "quStoreId";
    public static final String HUANSTROREID = "huanStoreId";
    public static final String QUCARDATE = "quCarDate";
    public static final String HUANCARDATE = "huanCarDate";
    public static final String CARID = "carId";

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_address_start)
    LinearLayout llAddressStart;
    @BindView(R.id.tv_look_map_start)
    TextView tvLookMapStart;
    @BindView(R.id.ll_address_end)
    LinearLayout llAddressEnd;
    @BindView(R.id.tv_look_map_end)
    TextView tvLookMapEnd;
    @BindView(R.id.ll_booking_one)
    LinearLayout llBookingOne;
    @BindView(R.id.ll_booking_two)
    LinearLayout llBookingTwo;
    @BindView(R.id.ll_booking_three)
    LinearLayout llBookingThree;
    @BindView(R.id.ll_drivers)
    LinearLayout llDrivers;
    @BindView(R.id.cx_basic_premium)
    CheckBox cxBasicPremium;
    @BindView(R.id.cx_service_charge)
    CheckBox cxServiceCharge;
    @BindView(R.id.cx_deductible_insurance)
    CheckBox cxDeductibleInsurance;
    @BindView(R.id.cx_agree_terms)
    CheckBox cxAgreeTerms;
    @BindView(R.id.tv_title_start)
    TextView tvTitleStart;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_title_end)
    TextView tvTitleEnd;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_phone_end)
    TextView tvPhoneEnd;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.tv_booking_title)
    TextView tvBookingTitle;
    @BindView(R.id.tv_days_num)
    TextView tvDaysNum;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.tv_basic_premium)
    TextView tvBasicPremium;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_deductible_insurance)
    TextView tvDeductibleInsurance;
    @BindView(R.id.menu_card_type)
    PullDownMenu menuCardType;
    @BindView(R.id.et_drivers_name)
    ClearEditText etDriversName;
    @BindView(R.id.et_drivers_phone)
    ClearEditText etDriversPhone;
    @BindView(R.id.ll_drivers_phone)
    LinearLayout llDriversPhone;
    @BindView(R.id.et_drivers_card_number)
    ClearEditText etDriversCardNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    ImageView back;
    TextView title;
    @BindView(R.id.tv_driversTitle)
    TextView tvDriversTitle;
    /**
     * Options for the ID document type menu; initData refills the list and selects its first entry
     * as the default.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * These intent values are sent unchanged in both the detail request and the order submission,
     * so the two requests always describe the same stores, dates and car.
     */
    private String store_opentime;
    private String quStoreId;
    private String huanStoreId;
    private Date startTimeData, endTimeData;
    private String carId;
    /**
     * Parsed detail response; it stays null until a detail request returns errcode 0, and
     * setDatailData, getAllPrice and both map buttons check it before use.
     */
    private RentCarOrderDetailBean rentCarOrderDetailBean;
    /**
     * Total last computed by getAllPrice; orderCommit sends it as total_money, so it reflects the
     * checkbox states at the most recent recalculation.
     */
    private double price;
    /**
     * Trimmed driver entries, captured only when submit is clicked and read later by orderCommit.
     */
    private String userName, userPhone, userCardNum;
    /**
     * Null until getToken succeeds; once it is set, later submit clicks go straight to orderCommit
     * without a token request.
     */
    private TokenBean tokenBean;

    // 取车时间
    private String timeOutStart;
    // 还车时间
    private String timeOutEnd;
    // 星期
    private String timeWeekOutStart, timeWeekOutEnd;
    // 取车、还车的小时
    private String timeHourOutStart, timeHourOutEnd;

    private int timeOutType;
    /**
     * Changed only by the two options in the pay type popup, and sent as pay_type by orderCommit.
     */
    private int payType = 1;//支付类型  1支付宝  2微信

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_commit_order;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.greenbg));
        rlTitle.setBackgroundResource(R.color.greenbg);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("预订填单");

    }

    @Override
    protected void initData() {
        // Clearing first keeps the menu from gaining duplicate entries if initData runs again.
        stringList.clear();
        stringList.add("二代身份证");
        stringList.add("户口本");
        menuCardType.setData(stringList.get(0), stringList, false);
        // Each driver field blocks emoji and caps its length: 12 characters for the name, 11 for
        // the phone and 18 for the ID number.
        etDriversName.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(12)});
        etDriversPhone.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(11)});
        etDriversCardNumber.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(18)});
        // The detail request runs only when both dates arrive; if either is missing, no request is
        // made, the layout keeps its defaults and the price stays 0.
        if (getIntent() != null) {
            store_opentime = getIntent().getStringExtra(STORE_OPENTIME);
            quStoreId = getIntent().getStringExtra(QUSTROREID);
            huanStoreId = getIntent().getStringExtra(HUANSTROREID);
            startTimeData = (Date) getIntent().getSerializableExtra(QUCARDATE);
            endTimeData = (Date) getIntent().getSerializableExtra(HUANCARDATE);
            carId = getIntent().getStringExtra(CARID);
            if (startTimeData != null) {
                if (endTimeData != null) {
                    // The weekday strings computed here are used later by setDatailData to build
                    // the pickup and return time lines.
                    timeOutStart = TimeUtils.getTime(startTimeData);
                    timeHourOutStart = TimeUtils.getTimeByHour(startTimeData);
                    timeWeekOutStart = TimeUtils.getWeek(startTimeData);
                    timeOutEnd = TimeUtils.getTime(endTimeData);
                    timeHourOutEnd = TimeUtils.getTimeByHour(endTimeData);
                    timeWeekOutEnd = TimeUtils.getWeek(endTimeData);
                    getOrderDetails();
                }

            }
        }
    }

    /**
     * Sends a GET request with each date split into a day part and an hour part, plus both store
     * IDs, the store open time, the car ID and the day count. The progress dialog is dismissed on
     * success, failure and error, and each dismissal is guarded by isFinishing so a closing
     * activity is not touched.
     */
    private void getOrderDetails() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("hdata_time", TimeUtils.dateToStringyyyyMMdd(endTimeData));
        map.put("qdata_time", TimeUtils.dateToStringyyyyMMdd(startTimeData));
        map.put("qtime", TimeUtils.getTimeByHour(startTimeData));
        map.put("htime", TimeUtils.getTimeByHour(endTimeData));
        map.put("qstore", quStoreId);
        map.put("hstore", huanStoreId);
        map.put("store_opentime", store_opentime);
        map.put("id", carId);

        // getDifferenceDays takes the end date first; the same call feeds the displayed day count
        // and the order's daynum, so all three values agree.
        map.put("daynum", TimeUtils.getDifferenceDays(endTimeData, startTimeData) +"");

        HttpHelper.getInstance()
                .requestGet(this.getLocalClassName(), "https://www.carhire.example/api/car/details", map, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt and getString throw JSONException if a key is missing or of
                            // the wrong type; the exception is caught, so the dialog is already
                            // closed but the screen stays unfilled.
                            int code = jsonObject.getInt("errcode");
                            String msg = jsonObject.getString("message");
                            if (code == 0) {
                                // An errcode of 0 means success; the whole body is parsed a second
                                // time into the bean, and only then does setDatailData render it.
                                rentCarOrderDetailBean = GsonUtil.GsonToObject(result, RentCarOrderDetailBean.class);
                                setDatailData();
                            } else {
                                ToastUtils.error(msg);
                            }

                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }

                    }

                    @Override
                    public void onError(String result) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }
                });
    }

    /**
     * 获取token
     */
    public void getToken() {
        // On errcode 0 the token is stored and the order is submitted at once. Any other code, a
        // failure or an error ends the chain with no message, and tokenBean stays null, so the
        // next submit click requests a token again.
        HttpHelper.getInstance().requestGet(this.getLocalClassName(), "https://www.carhire.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("message");
                    if (code == 0) {
                        tokenBean = GsonUtil.GsonToObject(result, TokenBean.class);
                        orderCommit();
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onError(String result) {

            }
        });
    }

    /**
     * Posts the booking as form fields. The dates use getTimeFromMilli here rather than the day
     * and hour split used by the detail request. The contact fields come from the last submit
     * click, and order_src is always "2".
     */
    private void orderCommit() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("car_id", carId);
        map.put("daynum", TimeUtils.getDifferenceDays(endTimeData, startTimeData)+"");
        map.put("qdate_time", TimeUtils.getTimeFromMilli(startTimeData));
        map.put("hdate_time", TimeUtils.getTimeFromMilli(endTimeData));
        map.put("pickstore_id", quStoreId);
        map.put("returnstore_id", huanStoreId);

        map.put("contact_name", userName);
        map.put("contact_tel", userPhone);
        map.put("id_number", userCardNum);

        // price is not recomputed here; it holds whatever getAllPrice last produced, for example
        // after the latest checkbox click.
        map.put("total_money", price + "");
        map.put("pay_type", payType +"");
        map.put("order_src",  "2");

        // 是否选定保险：1-是  2-否
        map.put("basic_premium", cxBasicPremium.isChecked() ? "1" : "2");
        map.put("service_charge", cxServiceCharge.isChecked() ? "1" : "2");
        map.put("deductible_insurance", cxDeductibleInsurance.isChecked() ? "1" : "2");

        HttpHelper.getInstance()
                .requestPost(this.getLocalClassName(), "https://www.carhire.example/api/car/order_add", map, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("errcode");
                            String msg = jsonObject.getString("message");

                            if (code == 0) {
                                // A success body must contain a data object with order_id; if it
                                // does not, getJSONObject throws, the exception is caught and no
                                // success toast appears.
                                String ordeId = jsonObject.getJSONObject("data").getString("order_id");
                                KLog.e("sss  " + ordeId);
                                showToastShort("恭喜您！订单提交成功，请到店支付");
                            } else {
                                ToastUtils.error(msg);
                            }

                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }

                    }

                    @Override
                    public void onError(String result) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }
                });
    }

    /**
     * Fills both store cards from the detail response. Each name, address and phone line is
     * replaced only when the server value is non-empty, so an empty value leaves the layout's own
     * text in place. The time lines join the date, the weekday computed in initData and the hour.
     */
    private void setDatailData() {
        if (rentCarOrderDetailBean != null) {
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getQstore().getStore_name())) {
                tvTitleStart.setText(rentCarOrderDetailBean.getData().getQstore().getStore_name());
            }
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getHstore().getStore_name())) {
                tvTitleEnd.setText(rentCarOrderDetailBean.getData().getHstore().getStore_name());
            }
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getQstore().getStore_addr())) {
                tvAddressStart.setText("地址：" + rentCarOrderDetailBean.getData().getQstore().getStore_addr());
            }
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getHstore().getStore_addr())) {
                tvAddressEnd.setText("地址：" + rentCarOrderDetailBean.getData().getHstore().getStore_addr());
            }
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getQstore().getStore_tel())) {
                tvPhoneStart.setText("联系电话：" + rentCarOrderDetailBean.getData().getQstore().getStore_tel());
            }
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getHstore().getStore_tel())) {
                tvPhoneEnd.setText("联系电话：" + rentCarOrderDetailBean.getData().getHstore().getStore_tel());
            }
            // 取车时间
            tvTimeStart.setText(TimeUtils.dateToStringyyyyMMdd(startTimeData) + " " + timeWeekOutStart + " " + TimeUtils.getTimeByHour(startTimeData));
            // 还车时间
            tvTimeEnd.setText(TimeUtils.dateToStringyyyyMMdd(endTimeData) + " " + timeWeekOutEnd + " " + TimeUtils.getTimeByHour(endTimeData));

            // Seven days or fewer gets the short-term label and eight or more gets the long-term
            // label; for example, 7 gives short-term and 8 gives long-term. Only the number is
            // tinted green.
            int differenceDays = TimeUtils.getDifferenceDays(endTimeData, startTimeData);
            if (differenceDays <= 7) {
                TextToolUtils.getBuilder("短期：共")
                        .append("" + differenceDays).setForegroundColor(ContextCompat.getColor(this, R.color.greenbg))
                        .append("天").into(tvDaysNum);
            } else {
                TextToolUtils.getBuilder("长期：共")
                        .append("" + differenceDays).setForegroundColor(ContextCompat.getColor(this, R.color.greenbg))
                        .append("天").into(tvDaysNum);
            }
            // 基本保险
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getCar_info().getBasic_premium())) {
                // Each fee is parsed with 0.00 as the fallback and shown with two decimals under
                // Locale.CHINA, then followed by a per-trip suffix; for example, "88" is shown as
                // ¥88.00. A fee line is skipped when the server string is empty.
                TextToolUtils.getBuilder("¥" + String.format(Locale.CHINA, "%.2f",
                        NumberFormatUtils.getDouble(rentCarOrderDetailBean.getData().getCar_info().getBasic_premium(), 0.00)))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.greenbg))
                        .append("/全程").into(tvBasicPremium);
            }
            // 服务费
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getCar_info().getService_charge())) {
                TextToolUtils.getBuilder("¥" + String.format(Locale.CHINA, "%.2f",
                        NumberFormatUtils.getDouble(rentCarOrderDetailBean.getData().getCar_info().getService_charge(), 0.00)))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.greenbg))
                        .append("/全程").into(tvServiceCharge);
            }
            // 免赔险
            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getCar_info().getDeductible_insurance())) {
                TextToolUtils.getBuilder("¥" + String.format(Locale.CHINA, "%.2f",
                        NumberFormatUtils.getDouble(rentCarOrderDetailBean.getData().getCar_info().getDeductible_insurance(), 0.00)))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.greenbg))
                        .append("/全程").into(tvDeductibleInsurance);
            }
            // The total is recalculated once the fee lines are shown, using the checkboxes'
            // initial states.
            getAllPrice();
        }
    }

    /**
     * Starts from the car price, or 0.0 if it is empty, and adds each fee whose checkbox is
     * ticked. For example, a price of 200 with basic premium 50 ticked, service charge 20 unticked
     * and deductible 30 ticked gives 280. The label concatenates the raw double, so it reads
     * ¥280.0, unlike the two-decimal fee lines.
     */
    private void getAllPrice() {
        price = 0.0;
        if (rentCarOrderDetailBean != null) {

            if (!TextUtils.isEmpty(rentCarOrderDetailBean.getData().getCar_info().getPrice())) {
                price = NumberFormatUtils.getDouble(rentCarOrderDetailBean.getData().getCar_info().getPrice(), 0.00);
            } else {
                price = 0.0;
            }
            if (cxBasicPremium.isChecked()) {
                price += NumberFormatUtils.getDouble(rentCarOrderDetailBean.getData().getCar_info().getBasic_premium(), 0.00);
            }
            if (cxServiceCharge.isChecked()) {
                price += NumberFormatUtils.getDouble(rentCarOrderDetailBean.getData().getCar_info().getService_charge(), 0.00);
            }
            if (cxDeductibleInsurance.isChecked()) {
                price += NumberFormatUtils.getDouble(rentCarOrderDetailBean.getData().getCar_info().getDeductible_insurance(), 0.00);
            }
            tvPrice.setText("¥" + price);
        }
    }

    /**
     * Butter Knife routes all these clicks here. A CheckBox toggles before its click listener
     * fires, so getAllPrice reads the new checked state.
     */
    @OnClick({R.id.ll_left, R.id.tv_look_map_start, R.id.tv_look_map_end, R.id.cx_basic_premium, R.id.cx_service_charge, R.id.cx_deductible_insurance,
            R.id.ll_pay_type, R.id.tv_agreement, R.id.tv_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_look_map_start:
                if (rentCarOrderDetailBean != null) {
                    // The store's coordinate string is split on commas and needs at least two
                    // parts, or no dialog appears; the first part is passed as the longitude
                    // argument and the second as the latitude argument.
                    String latLongAll = rentCarOrderDetailBean.getData().getQstore().getStore_latlong();
                    String[] latLong = latLongAll.split(",");
                    if (latLong.length > 1) {
                        showMapDialog(view, rentCarOrderDetailBean.getData().getQstore().getStore_name(),
                                "地址：" + rentCarOrderDetailBean.getData().getQstore().getStore_addr(),
                                "营业时间：10:00-14:00" + " 联系电话：" + rentCarOrderDetailBean.getData().getQstore().getStore_tel(),
                                latLong[0], latLong[1]);

                    }
                }
                break;
            case R.id.tv_look_map_end:
                if (rentCarOrderDetailBean != null) {
                    // Same as the pickup case, but it reads the return store's name, address,
                    // phone and coordinate string.
                    String latLongAll = rentCarOrderDetailBean.getData().getHstore().getStore_latlong();
                    String[] latLong = latLongAll.split(",");
                    if (latLong.length > 1) {
                        showMapDialog(view, rentCarOrderDetailBean.getData().getHstore().getStore_name(),
                                "地址：" + rentCarOrderDetailBean.getData().getHstore().getStore_addr(),
                                "营业时间：10:00-14:00" + " 联系电话：" + rentCarOrderDetailBean.getData().getHstore().getStore_tel(),
                                latLong[0], latLong[1]);

                    }
                }
                break;
            case R.id.cx_basic_premium:
                getAllPrice();
                break;
            case R.id.cx_service_charge:
                getAllPrice();
                break;
            case R.id.cx_deductible_insurance:
                getAllPrice();
                break;
            case R.id.tv_agreement:
                // 预订条款
                if (ButtonUtils.isClickAllowed()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "预订条款");
                    bundle.putString("URL", "http://docs.rentterms.example/api/Car_App_Agreement");
                    openActivity(RegisterAgreementActivity.class, bundle);
                }
                break;
            case R.id.ll_pay_type:
                showSelectPayTypePopView(view);
                break;
            case R.id.tv_commit_order:
                // 订单提交
                if (SharedPreferencesUtils.isLogin(this)) {
                    userName = etDriversName.getText().toString().trim();
                    userPhone = etDriversPhone.getText().toString().trim();
                    userCardNum = etDriversCardNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.error("请输入驾驶员姓名!");
                        return;
                    } else if (!checkRegisterMobile(etDriversPhone)) {
                        return;
                    } else if (TextUtils.isEmpty(userCardNum)) {
                        ToastUtils.error("请输入驾驶员证件号码!");
                        return;
                    } else if (!cxAgreeTerms.isChecked()) {
                        ToastUtils.warning("请同意预订条款!");
                        return;
                    }
                    // The token is fetched only once per activity instance; after that, submits
                    // post directly.
                    if (tokenBean == null) {
                        getToken();
                    } else {
                        orderCommit();
                    }
                } else {
                    openActivity(LoginActivity.class);
                }
                break;

        }

    }

    /**
     * Reads the phone field itself rather than userPhone, with the same trimming. An empty value
     * gets one message and an invalid number gets another, and only a number that passes
     * VerifyUtils.isMobileNO returns true.
     */
    private boolean checkRegisterMobile(ClearEditText etNumber) {
        String mobile = etNumber.getText().toString().trim();
        if ("".equals(mobile)) {
            ToastUtils.error("请输入手机号");
            return false;
        }
        boolean b = VerifyUtils.isMobileNO(mobile);
        if (!b) {
            ToastUtils.error("请输入正确的手机号");
        }
        return b;
    }

    /**
     * Views of the map dialog, created together by initMap on the first map click and reused by
     * both store buttons; a null mapView means the dialog has not been built yet.
     */
    private Dialog dialog;
    private ImageView ivDismiss;
    private TextureMapView mapView;
    private TextView tvAddress;
    private TextView tvTime;
    private TextView tvName;
    private BaiduMap map;
    private PopupWindowHelper popupWindowHelper;

    /**
     * Builds the dialog on first use, then places a marker InfoWindow showing the store name at
     * the parsed point, offset by -5 pixels. Tapping the marker closes the dialog and opens the
     * MapUtil popup anchored at the clicked view, with the raw coordinate strings. The map is
     * centred on the point at zoom 15, and each text line is hidden when its value is empty.
     */
    public void showMapDialog(View view, String name, String address, String time, final String longitude, final String latitude) {
        if (mapView == null) {
            initMap();
        }
        // 容错处理，地图异常时不影响应用
        try {
            // Each coordinate string is parsed with its own fallback number, so an unparseable
            // part still produces a point.
            double lng = NumberFormatUtils.getDouble(longitude, 39.920000);
            double lat = NumberFormatUtils.getDouble(latitude, 116.410000);
            LatLng point = new LatLng(lat, lng);
            View inflate = View.inflate(this, R.layout.layout_map_mark_view, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_map_text);
            textView.setText(name);

            InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(inflate), point, -5, new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    dialog.dismiss();
                    MapUtil mapUtil = new MapUtil(RentCarCommitOrderActivity.this);
                    mapUtil.showPopView(view, latitude, longitude);

                }
            });
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(15.0f);
            map.showInfoWindow(mInfoWindow);
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            } else {
                tvName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(time)) {
                tvTime.setText(time);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            // The dialog is shown only if every step above completes; any exception thrown earlier
            // means the dialog never appears.
            dialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Builds the dialog once: it inflates the layout, keeps references to its views, and hides the
     * map's scale and zoom controls. The window is sized to the screen width minus 20dp, wraps its
     * height and is centred.
     */
    public void initMap() {
        dialog = new Dialog(this, R.style.custome_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_map, null);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        ivDismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        mapView = (TextureMapView) view.findViewById(R.id.mapView);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        map = mapView.getMap();
        // 比例尺删除
        mapView.showScaleControl(false);
        // 缩放按钮删除
        mapView.showZoomControls(false);

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenSizeUtil.getScreenWidth(this) - ScreenSizeUtil.Dp2Px(20);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);

    }

    @Override
    protected void onResume() {
        // The map exists only after the first map click, so the null check is needed to forward
        // lifecycle calls to it safely.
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
        // Nulling the field after destroy makes any later lifecycle call skip the map.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a new popup on each call. The two option icons get opposite drawables according to
     * the current payType. Tapping an option sets payType to 1 or 2, swaps the icons, updates the
     * pay type label and closes the popup.
     */
    private void showSelectPayTypePopView(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupview_select_pay_type, null);
        popupWindowHelper = new PopupWindowHelper(contentView);
        View dismissView = contentView.findViewById(R.id.iv_dismiss);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
            }
        });
        ImageView cxZhifubao = (ImageView) contentView.findViewById(R.id.cx_zhifubao);
        ImageView cxWeixin = (ImageView) contentView.findViewById(R.id.cx_weixin);
        LinearLayout llZhifubao = (LinearLayout) contentView.findViewById(R.id.ll_zhifubao);
        LinearLayout llWeixin = (LinearLayout) contentView.findViewById(R.id.ll_weixin);

        if (payType == 1) {
            cxZhifubao.setImageResource(R.drawable.check_paytype_normal);
            cxWeixin.setImageResource(R.drawable.check_paytype_pressed);
        } else{
            cxZhifubao.setImageResource(R.drawable.check_paytype_pressed);
            cxWeixin.setImageResource(R.drawable.check_paytype_normal);

        }

        llZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                cxZhifubao.setImageResource(R.drawable.check_paytype_normal);
                cxWeixin.setImageResource(R.drawable.check_paytype_pressed);
                tvPayType.setText("支付宝");
                popupWindowHelper.dismiss();
            }
        });
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                cxZhifubao.setImageResource(R.drawable.check_paytype_pressed);
                cxWeixin.setImageResource(R.drawable.check_paytype_normal);
                tvPayType.setText("微信");
                popupWindowHelper.dismiss();
            }
        });

        popupWindowHelper.showFromBottom(view);
    }
}
