/*
 * Collects a restaurant table booking and submits it. initData asks the hotel_introduce endpoint
 * for the bookable rooms that match the "roomId" extra and fills a pull-down menu with them. The
 * user then picks dates and an arrival time and enters the diner count, an optional child count, a
 * name, a phone number and a note. On commit, onViewClicked validates the form into fields,
 * showSearchTypeDialog shows them for confirmation, and only its button calls hotelResever. A
 * successful reply opens a dialog that moves on to ordering food or to payment. The form fields
 * and bookingRoomId are the state these steps share, so they must run in that order.
 */
package com.draremex.zl.model.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.EmojiFilter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.LengthFilter;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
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
 * 酒店 预订餐位
 */

public class GuestRestaurantBookingActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_din_num)
    ClearEditText etDinintNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.menu_breakfast_num)
    PullDownMenu menuBreakfastNum;
    @BindView(R.id.rv_data_in)
    TextView rvDataIn;
    @BindView(R.id.rv_data_out)
    TextView rvDataOut;
    @BindView(R.id.rv_data_arrivals)
    TextView rvDataArrivals;
    @BindView(R.id.menu_is_should_chair)
    PullDownMenu menuIsShouldChair;
    @BindView(R.id.et_child_num)
    ClearEditText etChildNum;
    @BindView(R.id.ll_is_should_child)
    LinearLayout llIsShouldChild;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.et_user_phone)
    ClearEditText etUserPhone;
    @BindView(R.id.cx_terms)
    CheckBox cxTerms;
    @BindView(R.id.tv_terms)
    TextView tvTerms;

    @BindView(R.id.btn_commit)
    ButtonBgUi btnCommit;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    /**
     * These strings, apart from roomId and roomTitle, are filled only by the commit branch of
     * onViewClicked after every check passes. showSearchTypeDialog and hotelResever then read
     * them. roomId comes from the intent and is compared with equals in several methods, so the
     * activity must be started with a non-null "roomId" extra.
     */
    private String roomId, roomTitle, dataRoomIn, dataRoomOut, dataRoomArrivals, userName, userPhone, cardNode;
    /**
     * Tells the shared date picker which field to write: 0 writes the booking date to rvDataIn and
     * 1 writes the dining date to rvDataOut.
     */
    private int dataType;
    /**
     * The last accepted booking and dining dates, kept so that each pick can be checked against
     * the other one.
     */
    private Date startTimeData, endTimeData;
    private OptionsPickerView hourPickerview;
    private String roomNums;
    /**
     * The choices of the child menu; the index of the chosen item, 0 or 1, becomes childNumType.
     */
    private String[] carryChild = {"否", "是"};
    /**
     * 0 means no children, so the child row is hidden and its field is not read; any other value
     * makes the child count required.
     */
    private int childNumType;
    /**
     * Starts as "0" and stays that way unless the child option is chosen and a count is entered;
     * it is sent as res_bednum_num.
     */
    private String childNum = "0";
    /**
     * Read from the intent with a default of 1 and only passed on to the next screen.
     */
    private int hotelType;
    /**
     * Starts with the intent value and is replaced by the id of the selected room once the room
     * list loads or the menu changes.
     */
    public String bookingRoomId;
    private HotelCardTypeBean hotelCardTypeBean;
    /**
     * Posted to llName in initView and removed in onDestroy, so this reference is kept.
     */
    private Runnable runnable;
    private CustomDialog customDialog;
    /**
     * Room names kept in the same order as the server's getMeetingtou list, so a menu index also
     * points at the matching room entry.
     */
    List<String> roomTypes = new ArrayList<>();//房间类型列表
    private HotelRoomTypeBean hotelRoomTypeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restaurant_booking;
    }

    /**
     * 日期选择器
     */
    private TimePickerView pvTime;
    /**
     * Set to each date chosen in the date picker.
     */
    Calendar calendarDate = Calendar.getInstance(Locale.CANADA);

    @Override
    protected void initView() {
        // Colours the status bar, title bar, back icon and title in the hotel theme.
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(this, R.color.hotel_button));
        customDialog = new CustomDialog(this);
        roomId = getIntent().getStringExtra("roomId");
        roomTitle = getIntent().getStringExtra("roomTitle");
        hotelType = getIntent().getIntExtra("hotelType", 1);
        bookingRoomId = getIntent().getStringExtra("bookingRoomId");
        if (!TextUtils.isEmpty(roomTitle)) {
            title.setText(roomTitle);
        } else {
            title.setText("房间预订");
        }
        // Limits input length: two characters for the diner count, one for the child count, 12 for
        // the name and 11 for the phone number; emoji are filtered from all four.
        etDinintNum.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(2)});
        etChildNum.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(1)});
        etUserName.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(12)});
        etUserPhone.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(11)});
        // The child menu starts on index 0, which matches childNumType's default of 0.
        menuIsShouldChair.setData(carryChild[0], Arrays.asList(carryChild), false);

        runnable = new Runnable() {
            @Override
            public void run() {
                //这里获取到的是px为单位的宽高
                int width = llName.getWidth();
                //获得控件对象
                ViewGroup.LayoutParams layoutParams = llPhone.getLayoutParams();
                //修改宽
                layoutParams.width = width;
                //把更改后的参数设置回去
                llPhone.setLayoutParams(layoutParams);
            }
        };
        // Posting defers the width copy until after layout, when llName has a measured width;
        // before layout getWidth returns 0. This makes llPhone as wide as llName.
        llName.post(runnable);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending width runnable if it has not run yet, so it cannot touch the layout
        // after the activity is destroyed.
        if (null != llName) {
            llName.removeCallbacks(runnable);
        }
        etChildNum = null;
        etDinintNum = null;
        etNote = null;
        etUserName = null;
        etUserPhone = null;
    }

    @Override
    protected void initData() {
        // Builds the arrival-time picker before the request so that hourPickerview already exists
        // when rv_data_arrivals is tapped.
        initTimeHourAndMinute();//时间选择器
        getHotelTitle();
    }

    /**
     * 获取房间类型
     */
    private void getHotelTitle() {
        // Maps roomId to the "type" query parameter: 110 becomes 6, 109 becomes 7 and 111 becomes
        // 2; any other roomId sends no type.
        Map<String, String> map = new HashMap<>();
        if (roomId.equals("110")) {
            //包间
            map.put("type", "6");
        } else if (roomId.equals("109")) {
            //大厅
            map.put("type", "7");
        } else if (roomId.equals("111")) {
            map.put("type", "2");
        }
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://hotel.example/api/hotel_introduce", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject ljson = new JSONObject(result);
                    int errcode = ljson.getInt("errcode");
                    String message = ljson.getString("message");
                    // On errcode 0 the room list is rebuilt from scratch and its first entry is
                    // selected; any other errcode shows the server message.
                    if (errcode == 0) {
                        roomTypes.clear();
                        hotelRoomTypeBean = GsonUtil.GsonToObject(result, HotelRoomTypeBean.class);
                        if (hotelRoomTypeBean != null) {
                            // If the room list is empty, nothing is selected and bookingRoomId
                            // keeps its intent value.
                            if (hotelRoomTypeBean.getData().getMeetingtou().size() > 0) {
                                for (HotelRoomTypeBean.DataBean.MeetingtouBean meetingtouBean : hotelRoomTypeBean.getData().getMeetingtou()) {
                                    roomTypes.add(meetingtouBean.getRoom_name());
                                }
                                setRoomTypeOrPrice(0);
                            }
                        }
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Shows the name at index as the menu selection and sets bookingRoomId to that room's id. Each
     * step is bounds-checked on its own, so an index past either list does nothing; for example,
     * with three rooms and index 0, the first name is shown and the first id is stored.
     */
    private void setRoomTypeOrPrice(int index) {
        try {
            if (roomTypes.size() > index) {
                menuBreakfastNum.setData(roomTypes.get(index), roomTypes, false);
            }
            if (hotelRoomTypeBean != null && hotelRoomTypeBean.getData().getMeetingtou().size() > index) {
                bookingRoomId = hotelRoomTypeBean.getData().getMeetingtou().get(index).getId() + "";
            }
        } catch (Exception e) {
            KLog.e("sss 设置错误");
        }
    }

    @Override
    protected void initListener() {
        // The menu's item index is used directly as a position in getMeetingtou, which works
        // because roomTypes was built from that list in the same order.
        menuBreakfastNum.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int item) {
                try {
                    if (hotelRoomTypeBean != null && hotelRoomTypeBean.getData().getMeetingtou().size() > item) {
                        bookingRoomId = hotelRoomTypeBean.getData().getMeetingtou().get(item).getId() + "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The menu's index is stored in childNumType; index 0 makes the child row INVISIBLE, so it
        // keeps its space in the layout.
        menuIsShouldChair.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int item) {
                childNumType = item;
                if (item == 0) {
                    llIsShouldChild.setVisibility(View.INVISIBLE);
                } else {
                    llIsShouldChild.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @OnClick({R.id.ll_left, R.id.rv_data_in, R.id.rv_data_out, R.id.rv_data_arrivals, R.id.btn_commit, R.id.msv, R.id.tv_terms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.msv:
                closeInputMethod();
                break;
            case R.id.tv_terms:
                //服务条款
                if (ButtonUtils.isClickAllowed()) {
                    Bundle urlBundle = new Bundle();
                    urlBundle.putString("URL", "http://agreement.example/api/Res_App_Agreement");
                    urlBundle.putString("title", "预订条款");
                    openActivity(RegisterAgreementActivity.class, urlBundle);
                }
                break;
            case R.id.rv_data_in:
                // dataType must be set before the picker is built, because its listener reads
                // dataType when a date is chosen.
                dataType = 0;
                initTimePicker();
                break;
            case R.id.rv_data_out:
                dataType = 1;
                initTimePicker();
                break;
            case R.id.rv_data_arrivals:
                // This picker was built once in initData and is reused on every tap.
                hourPickerview.show();
                break;
            case R.id.btn_commit:
                // Checks run in order: booking date, dining date, arrival time, diner count, child
                // count (only when children are chosen), name, phone presence, phone format, note,
                // and finally the terms box. The first failure shows a toast and returns, so the
                // user sees one error at a time.
                if (ButtonUtils.isClickAllowed()) {
                    // A user who is not logged in is sent to the login screen and none of the
                    // fields are read.
                    if (SharedPreferencesUtils.isLogin(this)) {
                        dataRoomIn = rvDataIn.getText().toString().trim();
                        if (TextUtils.isEmpty(dataRoomIn)) {
                            ToastUtils.error("请选择预订日期");
                            return;
                        }
                        dataRoomOut = rvDataOut.getText().toString().trim();
                        if (TextUtils.isEmpty(dataRoomOut)) {
                            ToastUtils.error("请选择用餐日期");
                            return;
                        }
                        dataRoomArrivals = rvDataArrivals.getText().toString().trim();
                        if (TextUtils.isEmpty(dataRoomArrivals)) {
                            ToastUtils.error("请选择抵达时间");
                            return;
                        }
                        roomNums = etDinintNum.getText().toString().trim();
                        if (TextUtils.isEmpty(roomNums)) {
                            ToastUtils.error("用餐人数不能为空");
                            return;
                        }
                        if (childNumType != 0) {
                            // When children are chosen, the entered text replaces childNum,
                            // including its default "0".
                            childNum = etChildNum.getText().toString().trim();
                            if (TextUtils.isEmpty(childNum)) {
                                ToastUtils.error("儿童数量不能为空");
                                return;
                            }
                        }
                        userName = etUserName.getText().toString().trim();
                        if (TextUtils.isEmpty(userName)) {
                            ToastUtils.error("请填写用餐人姓名");
                            return;
                        }
                        userPhone = etUserPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(userPhone)) {
                            ToastUtils.error("请填写用餐人手机号");
                            return;
                        }
                        if (!VerifyUtils.isMobileNO(userPhone)) {
                            ToastUtils.error("您输入的手机号格式不正确");
                            return;
                        }
                        cardNode = etNote.getText().toString().trim();
                        if (TextUtils.isEmpty(cardNode)) {
                            ToastUtils.error("请输入备注");
                            return;
                        }
                        if (!cxTerms.isChecked()) {
                            ToastUtils.error("请阅读并同意预订条款");
                            return;
                        }
                        // Validation only opens the confirmation dialog; the booking request is
                        // sent from that dialog's button.
                        showSearchTypeDialog();
                    } else {
                        openActivity(LoginActivity.class);
                    }
                }
                break;
        }
    }


    /**
     * Sends the validated fields as GET parameters to house_resever and shows a progress dialog
     * until any callback arrives.
     */
    public void hotelResever() {
        // The progress dialog is shown only while the activity is not finishing, so it is never
        // attached to a closing window.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("res_name", userName);
        map.put("res_tel", userPhone);
        map.put("res_time", dataRoomIn);
        map.put("res_totime", dataRoomOut);
        map.put("res_content", cardNode);
        map.put("res_dtime", dataRoomArrivals);
        map.put("res_num", roomNums);
        // res_type defaults to 1; roomId 110 changes it to 2 and roomId 109 to 3, and also adds
        // res_type_room. Any other roomId keeps 1 and sends no res_type_room.
        map.put("res_type", "1");
        if (roomId.equals("110")) {
            //包间
            map.put("res_type_room", "private_room");
            map.put("res_type", "2");
        } else if (roomId.equals("109")) {
            //大厅
            map.put("res_type_room", "hall_room");
            map.put("res_type", "3");
        }
        // res_bednum is 2 when no child is chosen and 1 when children are chosen.
        if (childNumType == 0) {
            map.put("res_bednum", "2");
        } else {
            map.put("res_bednum", "1");
        }
        map.put("res_bednum_num", childNum);
        // bookingRoomId is the id set by the room menu, or the intent value if no room list
        // loaded.
        map.put("room_id", bookingRoomId + "");
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://hotel.example/api/house_resever", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // All three callbacks dismiss the progress dialog, so the spinner ends whatever
                // the outcome.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject json = new JSONObject(result);
                    int errcode = json.getInt("errcode");
                    String message = json.getString("message");
                    if (errcode == 0) {
                        // The order id is read from data.order_id and handed to the success
                        // dialog, which passes it on to the next screen.
                        String order_id = json.getJSONObject("data").getString("order_id");
                        KLog.e("sss  " + order_id);
                        showSuccestDialog(order_id);
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }

            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    private void showSuccestDialog(String order_id) {
        // The positive "去点菜" button carries the order and room details forward in a bundle; the
        // cancel button simply finishes this activity.
        customDialog.baseDialogForNewer(this, "恭喜您！餐位已预订成功,请到店支付!", "去点菜", new CustomDialog.NegativeOnClick() {
            @Override
            public void onNegativeClick() {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                bundle.putString("roomId", roomId);
                bundle.putString("bookingRoomId", bookingRoomId);
                bundle.putString("roomTitle", roomTitle);
                bundle.putInt("hotelType", hotelType);
                KLog.e("sss  " + roomId);
                // Private room (110) and hall (109) bookings open the food screen with the same
                // res_type sent in the request and isBookingSuccess set to true; any other roomId
                // opens the payment screen without a res_type.
                if (roomId.equals("110")) {
                    //包间
                    bundle.putString("res_type", "2");
                    bundle.putBoolean("isBookingSuccess", true);
                    openActivityAndCloseThis(HotelFoodShoppingCardActivity.class, bundle);
                } else if (roomId.equals("109")) {
                    //大厅
                    bundle.putString("res_type", "3");
                    bundle.putBoolean("isBookingSuccess", true);
                    openActivityAndCloseThis(HotelFoodShoppingCardActivity.class, bundle);
                } else {
                    openActivityAndCloseThis(HotelOrderToPayActivity.class, bundle);
                }

            }
        }, new CustomDialog.CancelOnClick() {
            @Override
            public void onCancelClick() {
                finish();
            }
        }, false);

    }

    /**
     * Builds the two-wheel arrival-time picker once. The selected indexes choose from
     * Contants.hours and Contants.minute for display and from hours2 and minute2 for the text
     * written, so each pair of arrays must be the same length.
     */
    public void initTimeHourAndMinute() {

        hourPickerview = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                rvDataArrivals.setText(com.draremex.zl.util.Contants.hours2[options1] + ":" + com.draremex.zl.util.Contants.minute2[option2]);
            }
        }).build();
        hourPickerview.setNPicker(Arrays.asList(com.draremex.zl.util.Contants.hours), Arrays.asList(com.draremex.zl.util.Contants.minute), null);
        // Preselects index 10 on the first wheel and index 0 on the second.
        hourPickerview.setSelectOptions(10, 0);//设置选中项

    }

    /**
     * 选择日期
     */
    private void initTimePicker() {
        // Hides the keyboard so it does not cover the picker.
        closeInputMethod();
        //控制时间范围
        Calendar calendar = Calendar.getInstance(Locale.CANADA);

        //起始日期
        Calendar startDate = Calendar.getInstance(Locale.CANADA);
        // The dining date picker starts from tomorrow and the booking date picker from today.
        // Calendar.set is lenient, so a day past the end of the month rolls over; for example,
        // DATE 31 + 1 in January becomes February 1.
        if (dataType == 1) {
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), (startDate.get(Calendar.DATE) + 1), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
        } else {
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), (startDate.get(Calendar.DATE)), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));

        }

        //结束日期
        Calendar endDate = Calendar.getInstance();
        // Both pickers end one year after today.
        endDate.set((endDate.get(Calendar.YEAR) + 1), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));


        // The picker is rebuilt on every tap, so it always uses the current dataType and today's
        // range.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null

                calendarDate.setTime(date);
                switch (dataType) {
                    case 0:
                        // A booking date later than the chosen dining date is rejected and the
                        // field is left unchanged; an equal date passes, because only compareTo >
                        // 0 fails.
                        if (endTimeData != null) {
                            if (date.compareTo(endTimeData) > 0) {
                                ToastUtils.error("离店日期需大于入住日期！");
                                return;
                            }
                        }
                        startTimeData = date;
                        rvDataIn.setText(TimeUtils.dateToStringyyyyMMdd(date));
                        break;
                    case 1:
                        // A dining date earlier than the chosen booking date is rejected; the same
                        // day is allowed.
                        if (startTimeData != null) {
                            if (startTimeData.compareTo(date) > 0) {
                                ToastUtils.error("离店日期需大于入住日期！");
                                return;
                            }
                        }
                        endTimeData = date;
                        rvDataOut.setText(TimeUtils.dateToStringyyyyMMdd(date));
                        break;
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15).setDate(calendar)// 注：如果不设置会默认使用当前的时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Shows the validated values for review in a full-screen dialog; its commit button is the only
     * path that sends the booking.
     */
    public void showSearchTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.Transparent);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.hotel_guest_food_dialog, null);
        ImageView ivCloseDialog = view.findViewById(R.id.iv_close_dialog);
        TextView tvNameDialog = view.findViewById(R.id.tv_name_dialog);
        TextView tvPhoneDialog = view.findViewById(R.id.tv_phone_dialog);
        TextView tvIdCardDialog = view.findViewById(R.id.tv_id_card_dialog);
        TextView tvDataInDialog = view.findViewById(R.id.tv_data_in_dialog);
        TextView tvDataOutDialog = view.findViewById(R.id.tv_data_out_dialog);
        TextView tvDataArrivalsDialog = view.findViewById(R.id.tv_data_arrivals_dialog);
        TextView tvFoodNumDialog = view.findViewById(R.id.tv_food_num_dialog);
        TextView tvRoomNameDialog = view.findViewById(R.id.tv_room_name_dialog);

        TextView tvChildNumDialog = view.findViewById(R.id.tv_child_num_dialog);
        TextView tvNoteDialog = view.findViewById(R.id.tv_note_dialog);
        TextView tvCommitDialog = view.findViewById(R.id.btn_commit_dialog);
        tvCommitDialog.setText("去点菜");

        // Each line is a bold black label followed by the value taken from the fields set in
        // onViewClicked.
        TextToolUtils.getBuilder("姓名：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append(userName).into(tvNameDialog);
        TextToolUtils.getBuilder("手机号：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append(userPhone).into(tvPhoneDialog);
        TextToolUtils.getBuilder("预订日期：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append(dataRoomIn).into(tvDataInDialog);
        TextToolUtils.getBuilder("抵达时间：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append(dataRoomArrivals).into(tvDataArrivalsDialog);
        TextToolUtils.getBuilder("用餐日期：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append(dataRoomOut).into(tvDataOutDialog);
        TextToolUtils.getBuilder("用餐人数：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append(roomNums).into(tvFoodNumDialog);
        // childNum is "0" by default, so the child line is shown unless that field was set to an
        // empty value.
        if (!TextUtils.isEmpty(childNum)) {
            tvChildNumDialog.setVisibility(View.VISIBLE);
            TextToolUtils.getBuilder("携带儿童：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append(childNum).into(tvChildNumDialog);
        } else {
            tvChildNumDialog.setVisibility(View.GONE);
        }
        // The note was already required during validation, so this line is normally filled.
        if (!TextUtils.isEmpty(cardNode)) {
            TextToolUtils.getBuilder("备注：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append(cardNode).into(tvNoteDialog);
        }
        // The room line always shows fixed text rather than the selected room name.
        TextToolUtils.getBuilder("订餐包间：").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.black)).append("示例餐厅").into(tvRoomNameDialog);

        LinearLayout mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_main);
        dialog.setCancelable(true);
        // The empty listener makes the content area clickable, so taps on it are consumed there.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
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
        // The dialog is dismissed before the request starts, so the progress dialog is not drawn
        // behind it.
        tvCommitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hotelResever();
            }
        });
        dialog.setContentView(view);
        // The dialog window is made full width and height and centred, with its own window
        // animation.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);

        dialog.show();
    }

}
