/*
 * Collects a hotel room booking (room type, breakfast, extra bed, ID type, stay dates, room count,
 * guest details and a note), shows a running total, and submits it after a confirmation dialog.
 * Room types come from the launching intent or a network request, and breakfast and ID types are
 * requested in initData. Each response fills a string list for a PullDownMenu and selects entry 0
 * through the matching setter, which stores that entry's id, name and price in fields. The four
 * price inputs (bre_price, room_Price, roomNum, days) are shared fields, and every change to one
 * of them is followed by setOrderPrice. Submitting checks the fields in a fixed order, then shows
 * a summary dialog whose confirm button calls hotelResever; a successful booking opens a dialog
 * leading to the payment screen or closing this one.
 */
package com.draremex.zl.model.home.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.draremex.basecommon.utils.ACache;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.EmojiFilter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.LengthFilter;
import com.draremex.basecommon.utils.NumberFormatUtils;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.HotelBreakfastBean;
import com.draremex.zl.model.home.bean.HotelCardTypeBean;
import com.draremex.zl.model.home.bean.HotelRoomTypeBean;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.model.user.activity.RegisterAgreementActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.draremex.zl.widght.PullDownMenu;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 入住预定
 */
public class GuestRoomBookingActivity extends BaseActivity {


    @BindView(R.id.rv_data_in)
    TextView rvDataIn;
    @BindView(R.id.rv_data_out)
    TextView rvDataOut;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.line_order)
    View viewLineTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_room_num)
    ClearEditText etRoomNum;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.et_user_phone)
    ClearEditText etUserPhone;
    @BindView(R.id.menu1)
    PullDownMenu menuRoomType;
    @BindView(R.id.menu2)
    PullDownMenu menuBreakfastNum;
    @BindView(R.id.menu3)
    PullDownMenu menuChildNum;
    @BindView(R.id.menu_card_type)
    PullDownMenu menuCardType;
    @BindView(R.id.et_card_name)
    ClearEditText etCardName;
    @BindView(R.id.et_card_number)
    ClearEditText etCardNumber;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.cx_terms)
    CheckBox cxTerms;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    @BindView(R.id.ll_card_name)
    LinearLayout llCardName;

    /**
     * Receives each date accepted or rejected in the time picker's select callback.
     */
    Calendar calendarDate = Calendar.getInstance(Locale.CANADA);
    @BindView(R.id.btn_commit)
    ButtonBgUi btnCommit;


    /**
     * Room type response, taken from the intent extra or from getHotelTitle; roomTypes is built
     * from its getMeetingtou list in the same order, so a menu position indexes both.
     */
    private HotelRoomTypeBean hotelRoomTypeBean;
    private ACache aCache;
    /**
     * 0 while the check-in picker is open, 1 for check-out; initTimePicker reads it for the
     * range's lower bound and the select callback uses it to choose which date to update.
     */
    private int dataType;
    public String bookingRoomId;
    private OptionsPickerView hourPickerview;

    /**
     * Rebuilt on every opening of a date picker.
     */
    private TimePickerView pvTime;
    /**
     * Chosen check-in and check-out dates; null until picked, and used both to reject out-of-order
     * picks and to compute days.
     */
    private Date startTimeData;
    private Date endTimeData;
    private CustomDialog customDialog;
    ///入住时间
    private String dataRoomIn;
    /**
     * Room count parsed by MyTextWatcher from etRoomNum; 0 while the field is empty.
     */
    private int roomNum;
    /**
     * Nights between check-in and check-out; set only once both dates exist, so the total stays 0
     * until then.
     */
    private int days;

    /**
     * Extra bed value sent as res_bednum; taken from childNums by the menu position the user
     * picks.
     */
    private String childNum = "0";
    ///离店时间
    private String dataRoomOut;
    //加床人数
    private String[] carryChild = {"否", "是"};
    /**
     * Options shown in the extra bed menu; a menu position maps straight to an index here.
     */
    private String[] childNums = {"0", "1"};
    //房间数量
    private String roomNums;
    //用户名字
    private String userName;
    //电话号码
    private String userPhone;
    /**
     * Total last computed by setOrderPrice and shown again in the summary dialog.
     */
    private double allPrice;
    /**
     * Breakfast price per room per night, parsed from the chosen breakfast entry.
     */
    private double bre_price;
    /**
     * Room price per night as a number, while roomPrice keeps the raw string for display.
     */
    private double room_Price;

    //证件名称
    private String cardName;
    //证件号码
    private String cardNumber;

    /**
     * Note text, required on submit and sent as res_content.
     */
    private String cardNode;
    /**
     * Null until its request succeeds; the menu click handlers use null to trigger a reload.
     */
    private HotelBreakfastBean hotelBreakfastBean;
    private HotelCardTypeBean hotelCardTypeBean;
    //房间类型
    private String roomType;
    private String breakfast;
    /**
     * Breakfast id as a string, sent as res_breakfastnum.
     */
    private String breakfastId;
    private String roomPrice;
    /**
     * Id of the chosen room type, sent as room_id.
     */
    private int roomId;
    /**
     * -1 when "其他" is chosen, which makes a custom ID name required and sent; otherwise the server
     * id of the chosen ID type.
     */
    private int cardId;




    /**
     * 房型数据的Intent键
     */
    public final static String ROOM_TYPE = "roomType";
    /**
     * roomType数据集
     */
    List<String> roomTypes = new ArrayList<>();
    /**
     * 早餐数据集
     */
    List<String> breakfasts = new ArrayList<>();
    /**
     * 证件类型数据集
     */
    List<String> cards = new ArrayList<>();


    @Override
    protected int getLayoutId() {

        return R.layout.activity_hotel_room_booking;
    }



    /**
     * Styles the title bar, caps each input's length with emoji filtering (room count 2
     * characters, name 12, phone 11, ID name 16, ID number 18), then loads room types and draws
     * the total, which starts at ¥0 because room count and nights are 0.
     */
    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(this,R.color.hotel_button));
        title.setText("房间预订");
        aCache = ACache.get(this);
        customDialog = new CustomDialog(this);
        bookingRoomId = getIntent().getStringExtra("bookingRoomId");
        etRoomNum.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(2)});
        // Keeps roomNum in step with the field and redraws the total after every edit.
        etRoomNum.addTextChangedListener(new MyTextWatcher());

        etUserName.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(12)});
        etUserPhone.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(11)});
        etCardName.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(16)});
        etCardNumber.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(18)});
        roomTypes.clear();
        // A missing extra leaves the bean null and a wrong type is caught, so both cases fall
        // through to the network request below.
        try {
            hotelRoomTypeBean = (HotelRoomTypeBean) getIntent().getSerializableExtra(ROOM_TYPE);
        }catch (Exception ex){
            KLog.e("错误");
        }
        if(hotelRoomTypeBean !=null){
            for (HotelRoomTypeBean.DataBean.MeetingtouBean dataBean: hotelRoomTypeBean.getData().getMeetingtou()){
                roomTypes.add(dataBean.getRoom_name());
            }
            // Selects the first room type so its price and id are set before any user choice.
            setRoomTypeOrPrice(0);

        }else {
            getHotelTitle();
        }
        setOrderPrice();



    }

    public void setOrderPrice(){
        allPrice = (bre_price*roomNum+room_Price*roomNum)*days;
        KLog.e("sss   "+allPrice);
        TextToolUtils.getBuilder("总金额：")
                .append("¥"+NumberFormatUtils.doubleToString(allPrice)).setProportion(1.2f).setForegroundColor(ContextCompat.getColor(this,R.color.hotel_button))
                .into(tvOrderPrice);
    }

    @Override
    protected void initData() {
        // Seeds the extra bed menu with "0", matching the initial childNum.
        menuChildNum.setData(childNums[0], Arrays.asList(childNums), false);
        // These two requests run independently and may complete in either order.
        getHotelBreakFast();
        getHotelCardType();
    }



    //获取早餐数据
    private void getHotelBreakFast(){
        // Requests breakfast options with no parameters; on errcode 0 it rebuilds breakfasts from
        // the response and selects entry 0, otherwise it shows the server message; on failure or
        // error nothing changes, so hotelBreakfastBean stays null and the menu click retries.
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.booking-api.example/api/hotel_breakfast", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0){
                        hotelBreakfastBean = GsonUtil.GsonToObject(result,HotelBreakfastBean.class);
                        breakfasts.clear();
                        if (hotelBreakfastBean !=null){
                            for (HotelBreakfastBean.DataBean dataBean: hotelBreakfastBean.getData()){
                                breakfasts.add(dataBean.getBre_name());
                            }
                            // Applies the first breakfast so bre_price is part of the total from
                            // the start.
                            setBreakfastNum(0);

                        }
                    }else{
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }

            @Override
            public void onError(String error_msg) {

            }
        });
    }


    /**
     * Applies the room type at position. When its stock is 0 it shows an error, puts the menu
     * label back to the previously chosen roomType (or the tapped name if none was chosen yet) and
     * leaves every price field unchanged. Otherwise it stores name, raw price, numeric price,
     * price label and id, then recomputes the total. Any exception, such as a position past the
     * list, is only logged.
     */
    private void setRoomTypeOrPrice(int position) {
        try {
            if (hotelRoomTypeBean.getData().getMeetingtou().get(position).getRoom_stock() ==0){
                ToastUtils.error("房间已满，无法预订");
                menuRoomType.setData(roomType != null ? roomType : roomTypes.get(position), roomTypes, false);
                menuRoomType.setEnabled(true);
                return;
            }
            menuRoomType.setEnabled(true);
            // Guards the indexing below, since roomTypes and the bean list are built to the same
            // length.
            if (roomTypes.size() >position){
                menuRoomType.setData(roomTypes.get(position),roomTypes,false);
                roomType = hotelRoomTypeBean.getData().getMeetingtou().get(position).getRoom_name();
                roomPrice =  hotelRoomTypeBean.getData().getMeetingtou().get(position).getRoom_price();
                // Parsed with 0 passed as the fallback, so an unparsable price counts as 0 in the
                // total.
                room_Price =NumberFormatUtils.getDouble(hotelRoomTypeBean.getData().getMeetingtou().get(position).getRoom_price(), 0);
                tvPrice.setText(hotelRoomTypeBean.getData().getMeetingtou().get(position).getRoom_price() + "元/间.夜");
                roomId = hotelRoomTypeBean.getData().getMeetingtou().get(position).getId();
                setOrderPrice();
            }
        }catch (Exception ex){
            KLog.e("sss 设置错误");
        }
    }

    /**
     * 获取证件数据
     */
    private void getHotelCardType() {
        // Requests ID types; on errcode 0 it fills cards from the response, fills the menu and
        // selects entry 0, otherwise it shows the server message. On failure or error the bean
        // stays null, so tapping the menu requests again.
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.booking-api.example/api/hotel_cer_type", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0){
                        hotelCardTypeBean = GsonUtil.GsonToObject(result,HotelCardTypeBean.class);
                        cards.clear();
                        if (hotelCardTypeBean !=null){
                            for (HotelCardTypeBean.DataBean dataBean: hotelCardTypeBean.getData()){
                                cards.add(dataBean.getName());
                            }
                            // Appends "其他" when the server list lacks it, so a custom ID name is
                            // always possible; this entry then sits past the end of the bean's
                            // data, which setCardTypeData handles by checking the name before
                            // indexing.
                            if(!cards.contains("其他")){
                                cards.add("其他");
                            }
                        }
                        if(cards.size() >0){
                            menuCardType.setData(cards.get(0),cards,false);
                        }
                        // Runs even with an empty list; setCardTypeData ignores a position outside
                        // cards.
                        setCardTypeData(0);
                    }else{
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }

            @Override
            public void onError(String error_msg) {

            }
        });
    }

    @Override
    protected void initListener() {
        menuChildNum.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int position) {
                childNum = childNums[position];
            }
        });
        menuCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hotelCardTypeBean ==null){
                    ToastUtils.warning("正在加载证件类型数据。。。");
                    getHotelCardType();
                }
            }
        });
        menuBreakfastNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hotelBreakfastBean ==null){
                    ToastUtils.warning("正在加载早餐数据。。。");
                    getHotelBreakFast();
                }
            }
        });

        menuRoomType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap on the room type menu requests the list again, and a successful
                // response reselects the first room type, replacing the earlier choice.
                ToastUtils.warning("正在加载房型数据。。。");
                getHotelTitle();

            }
        });

        menuBreakfastNum.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int position) {
                setBreakfastNum(position);

            }
        });

        menuRoomType.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int position) {
                setRoomTypeOrPrice(position);
            }
        });

        menuCardType.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int position) {
                setCardTypeData(position);
            }
        });
    }

    /**
     * Applies the breakfast at position, indexing breakfasts and the bean data alike since one is
     * built from the other; the id becomes a string by concatenation and the price feeds the
     * total. Exceptions are only printed.
     */
    private void setBreakfastNum(int position) {
        try {
            if (breakfasts.size() >position){
                menuBreakfastNum.setData(breakfasts.get(position),breakfasts,false);
                breakfast = hotelBreakfastBean.getData().get(position).getBre_name();
                breakfastId = ""+hotelBreakfastBean.getData().get(position).getBre_id();
                bre_price = NumberFormatUtils.getDouble(hotelBreakfastBean.getData().get(position).getBre_price(),0);

                setOrderPrice();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * For "其他" it shows the custom name row and marks cardId -1, with cardName read from
     * etCardName at submit. For any other type it hides the row (INVISIBLE still reserves its
     * space) and takes name and id from the bean at the same position. A position outside cards
     * does nothing.
     */
    private void setCardTypeData(int position) {
        if (cards.size() >position) {
            if(cards.get(position).equals("其他")){
                llCardName.setVisibility(View.VISIBLE);
                cardId = -1;
            }else{
                llCardName.setVisibility(View.INVISIBLE);
                cardName = hotelCardTypeBean.getData().get(position).getName();
                cardId = NumberFormatUtils.getInteger(hotelCardTypeBean.getData().get(position).getId(), 0);
            }
        }
    }


//房型价格
    private void getHotelTitle() {
        // Requests room types; on errcode 0 it stores the raw response in ACache under
        // "hotel_room_type", clears and rebuilds roomTypes and selects entry 0 if the list is
        // non-empty, otherwise it shows the server message. An empty list leaves roomTypes empty
        // while the earlier selection fields keep their values.
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.booking-api.example/api/hotel_introduce", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0){
                        roomTypes.clear();
                        aCache.put("hotel_room_type",result);
                        hotelRoomTypeBean = GsonUtil.GsonToObject(result,HotelRoomTypeBean.class);
                        if (hotelRoomTypeBean !=null&&hotelRoomTypeBean.getData().getMeetingtou().size()>0){
                            for (HotelRoomTypeBean.DataBean.MeetingtouBean dataBean: hotelRoomTypeBean.getData().getMeetingtou()){
                                roomTypes.add(dataBean.getRoom_name());
                            }
                            setRoomTypeOrPrice(0);

                        }
                    }else{
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }

            @Override
            public void onError(String error_msg) {

            }
        });
    }

    /**
     * Handles back, submit, the terms link and the two date fields.
     */
    @OnClick({R.id.btn_commit,R.id.tv_terms, R.id.rv_data_in, R.id.rv_data_out, R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_commit:
                // Proceeds only when ButtonUtils.isClickAllowed returns true.
                if (ButtonUtils.isClickAllowed()){
                    // A user who is not logged in is sent to login, and nothing is validated.
                    if(!SharedPreferencesUtils.isLogin(this)){
                        openActivity(LoginActivity.class);
                    }else{
                        // Checks run in this order, and the first failure shows its message and
                        // returns, so one message shows at a time; the dates are read from the
                        // text the picker wrote.
                        dataRoomIn = rvDataIn.getText().toString().trim();
                        if (TextUtils.isEmpty(dataRoomIn)){
                            ToastUtils.error("请选择入住日期");
                            return;
                        }
                        dataRoomOut = rvDataOut.getText().toString().trim();
                        if (TextUtils.isEmpty(dataRoomOut)){
                            ToastUtils.error("请选择离店日期");
                            return;
                        }
                        roomNums = etRoomNum.getText().toString().trim();
                        if (TextUtils.isEmpty(roomNums)){
                            ToastUtils.error("房间数量不能为空");
                            return;
                        }
                        userName = etUserName.getText().toString().trim();
                        if (TextUtils.isEmpty(userName)){
                            ToastUtils.error("请填写入住人姓名");
                            return;
                        }
                        userPhone = etUserPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(userPhone)){
                            ToastUtils.error("请填写入住人手机号");
                            return;
                        }else if(!VerifyUtils.isMobileNO(userPhone)){
                            ToastUtils.error("您输入的手机号格式不正确");
                            return;
                        }

                        // The custom ID name is required only when "其他" is the chosen type.
                        if(cardId == -1){
                            cardName = etCardName.getText().toString().trim();
                            if (TextUtils.isEmpty(cardName)){
                                ToastUtils.error("请输入证件名称");
                                return;
                            }
                        }
                        cardNumber = etCardNumber.getText().toString().trim();
                        if (TextUtils.isEmpty(cardNumber)){
                            ToastUtils.error("请输入证件号");
                            return;
                        }
                        // The note is mandatory, not optional.
                        cardNode = etNote.getText().toString().trim();
                        if (TextUtils.isEmpty(cardNode)){
                            ToastUtils.error("请输入备注");
                            return;
                        }
                        if (!cxTerms.isChecked()){
                            ToastUtils.error("请阅读并同意预订条款");
                            return;
                        }
                        // Nothing is sent here; the request is made only from the summary dialog's
                        // confirm button.
                        showSearchTypeDialog();
                    }
                }
                break;
            case R.id.rv_data_in:
                // dataType must be set before initTimePicker, which reads it for the range and the
                // select callback.
                dataType = 0;
                initTimePicker();
                break;
            case R.id.rv_data_out:
                dataType = 1;
                initTimePicker();
                break;
            case R.id.tv_terms:
                if (ButtonUtils.isClickAllowed()){
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "预订条款");
                    bundle.putString("URL", "http://terms.booking.example/api/Res_App_Agreement");
                    openActivity(RegisterAgreementActivity.class,bundle);
                }
                break;

        }
    }

    /**
     * Sends the booking with the values captured during validation plus the current menu
     * selections, using a GET request. The progress dialog is shown unless the activity is
     * finishing and is dismissed on every outcome. On errcode 0 it reads data.order_id and opens
     * the success dialog; otherwise it shows the server message.
     */
    public void hotelResever() {
        if (!isFinishing()){
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("res_name", userName);
        map.put("res_tel", userPhone);
        map.put("res_time", dataRoomIn);
        map.put("res_totime", dataRoomOut);
        map.put("res_num", roomNums);
        map.put("res_bednum", childNum);
        map.put("res_content", cardNode);
        map.put("res_type", "1");
        map.put("res_type_room", "hotel_room");
        // For a custom ID type res_card is "-1" and res_identity_name carries the typed name;
        // otherwise that key is left out.
        map.put("res_card", cardId+"");
        map.put("res_identity", cardNumber);
        if(cardId == -1){
            map.put("res_identity_name", cardName);
        }
        map.put("res_breakfastnum",breakfastId);
        map.put("room_id",roomId+"");
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.booking-api.example/api/house_resever", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()){
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0){
                        // A response without data.order_id throws here and is only printed, so no
                        // dialog appears.
                        String order_id = jsonObject.getJSONObject("data").getString("order_id");
                        KLog.e("sss  "+order_id);
                        shoeSuccestDialog(order_id);
                    }else{
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error_msg) {
                if (!isFinishing()){
                    customProgressDialogIos.dismiss();
                }

            }

            @Override
            public void onError(String error_msg) {
                if (!isFinishing()){
                    customProgressDialogIos.dismiss();
                }

            }
        });

    }


    /**
     * Its "去支付" button opens HotelOrderToPayActivity with the order id and closes this screen, and
     * its cancel button just closes this screen.
     */
    private void shoeSuccestDialog(String order_id) {
        customDialog.baseDialogForNewer(this, "恭喜您！已预订成功,请到店支付", "去支付", new CustomDialog.NegativeOnClick() {
            @Override public void onNegativeClick() {
                Bundle bundle = new Bundle();
                bundle.putString("order_id",order_id);
                openActivityAndCloseThis(HotelOrderToPayActivity.class,bundle);

            }
        }, new CustomDialog.CancelOnClick() {
            @Override public void onCancelClick() {
                finish();
            }
        }, false);
    }

    /**
     * Hides the keyboard and builds a new picker showing only year, month and day, starting on the
     * current date. The range runs from today (tomorrow when picking check-out) to the same day
     * next year.
     */
    private void initTimePicker() {
        closeInputMethod();
        Calendar currentDate = Calendar.getInstance(Locale.CANADA);

        //起始时间
        Calendar startDate = Calendar.getInstance(Locale.CANADA);
        if (dataType == 1) {
            // Day D becomes D+1; Calendar's lenient fields roll the last day of a month into the
            // first of the next.
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) + 1);
        } else {
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        }
        //终止时间
        Calendar endCalendar = Calendar.getInstance();
        // Upper bound is the same day one year ahead.
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 1, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendarDate.setTime(date);
                switch (dataType) {
                    case 0:
                        // Check-in must be strictly before an already chosen check-out; a rejected
                        // pick leaves both dates and the total unchanged.
                        if (endTimeData != null) {
                            if (date.compareTo(endTimeData) >= 0) {
                                ToastUtils.error("离店日期需大于入住日期！");
                                return;
                            }
                        }
                        startTimeData = date;
                        if (endTimeData != null) {
                            // Changing check-in after check-out exists recomputes the nights so
                            // the total follows.
                            days = TimeUtils.getDifferenceDays2(endTimeData, startTimeData);
                        }
                        rvDataIn.setText(TimeUtils.dateToStringyyyyMMdd(date));
                        break;
                    case 1:
                        // Check-out can only be picked after check-in exists.
                        if (startTimeData == null) {
                            ToastUtils.error("请先选择入住日期！");
                            return;
                        }
                        if (startTimeData.compareTo(date) >= 0) {
                            ToastUtils.error("离店日期需大于入住日期！");
                            return;
                        }
                        endTimeData = date;
                        if (startTimeData != null){
                            days = TimeUtils.getDifferenceDays2(endTimeData, startTimeData);
                        }
                        rvDataOut.setText(TimeUtils.dateToStringyyyyMMdd(date));
                        break;
                }
                // Redraws the total after each accepted pick; rejected picks return before this
                // line.
                setOrderPrice();
                KLog.e("sss  "+days);


            }


        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(currentDate)
                .setRangDate(startDate, endCalendar)
                .setDecorView(null)
                .build();

        pvTime.show();
    }



    /**
     * Only afterTextChanged does anything: it keeps roomNum and the total in step with the room
     * count field.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable editable) {
            String roomNumStr = etRoomNum.getText().toString().trim();
            if (!TextUtils.isEmpty(roomNumStr)){
                // Parsed with 0 as the fallback, and an empty field also gives 0, so the total
                // becomes ¥0.
                roomNum = NumberFormatUtils.getInteger(roomNumStr,0);
            }else
                roomNum = 0;
            setOrderPrice();
        }
    }



    /**
     * Builds a full-screen summary of the validated values in a transparent dialog; the ID line
     * uses cardName as its label, either the server's type name or the typed custom name. Closing
     * only dismisses it, and confirming dismisses it and then calls hotelResever.
     */
    public void showSearchTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.Transparent);

        View rootView = LayoutInflater.from(this).inflate(R.layout.hotel_guest_msg_dialog, null);
        ImageView ivCloseDialog = (ImageView) rootView.findViewById(R.id.iv_close_dialog);
        TextView tvNameDialog = (TextView) rootView.findViewById(R.id.tv_name_dialog);
        TextView tvPhoneDialog = (TextView) rootView.findViewById(R.id.tv_phone_dialog);
        TextView tvIdCardDialog = (TextView) rootView.findViewById(R.id.tv_id_card_dialog);
        TextView tvDataInDialog = (TextView) rootView.findViewById(R.id.tv_data_in_dialog);
        TextView tvDataOutDialog = (TextView) rootView.findViewById(R.id.tv_data_out_dialog);
        TextView tvRoomTypeDialog = (TextView) rootView.findViewById(R.id.tv_room_type_dialog);
        TextView tvRoomPriceDialog = (TextView) rootView.findViewById(R.id.tv_room_price_dialog);
        TextView tvRoomNumDialog = (TextView) rootView.findViewById(R.id.tv_room_num_dialog);
        TextView tvNoteDialog = (TextView) rootView.findViewById(R.id.tv_note_dialog);
        TextView tvAllPriceDialog = (TextView) rootView.findViewById(R.id.tv_all_price_dialog);
        TextView btnCommitDialog = (TextView) rootView.findViewById(R.id.btn_commit_dialog);
        TextView tvBreakfastNumDialog = (TextView) rootView.findViewById(R.id.tv_breakfast_num_dialog);
        TextView tvChildNumDialog = (TextView) rootView.findViewById(R.id.tv_child_num_dialog);


        TextToolUtils.getBuilder("姓名：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(userName)
                .into(tvNameDialog);
        TextToolUtils.getBuilder("手机号：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(userPhone)
                .into(tvPhoneDialog);
        TextToolUtils.getBuilder(cardName+"：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(cardNumber)
                .into(tvIdCardDialog);
        TextToolUtils.getBuilder("入住日期：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(dataRoomIn)
                .into(tvDataInDialog);
        TextToolUtils.getBuilder("离店日期：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(dataRoomOut)
                .into(tvDataOutDialog);
        TextToolUtils.getBuilder("入住房型：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(roomType)
                .into(tvRoomTypeDialog);
        TextToolUtils.getBuilder("房型单价：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(roomPrice)
                .into(tvRoomPriceDialog);
        TextToolUtils.getBuilder("备注：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(cardNode)
                .into(tvNoteDialog);
        TextToolUtils.getBuilder("早餐数量：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(breakfast)
                .into(tvBreakfastNumDialog);
        TextToolUtils.getBuilder("加床数量：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(childNum)
                .into(tvChildNumDialog);
        TextToolUtils.getBuilder("房间数量：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append(roomNums)
                .into(tvRoomNumDialog);
        TextToolUtils.getBuilder("总金额：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black))
                .append("¥"+NumberFormatUtils.doubleToString(allPrice))
                .setForegroundColor(ContextCompat.getColor(this,R.color.hotel_button))
                .into(tvAllPriceDialog);
        LinearLayout llMain = (LinearLayout) rootView.findViewById(R.id.ll_main);
        dialog.setCancelable(true);
        // Setting a listener makes the main panel clickable, so taps on it are consumed with no
        // action.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        btnCommitDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hotelResever();

            }
        });
        dialog.setContentView(rootView);

        // Stretches the dialog window to the whole screen so the layout controls placement.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.show();
    }


}
