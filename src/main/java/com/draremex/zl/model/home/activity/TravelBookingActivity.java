/*
 * Fills in and submits a group-tour order. It reads the tour id, title, adult and child prices,
 * head counts and start date from the launching intent, and shows the totals. It then collects a
 * contact name, a phone number and one traveller entry per person. Travellers come back from
 * TravelerChooseActivity through onActivityResult and live in the adapter's data list, which the
 * commit checks against the requested head count. Submitting needs a login and a fetched token:
 * initData prefetches one, and if it has not arrived when the order is sent, getToken(true)
 * fetches it and then calls commitOrder, which flattens the travellers into comma-joined parallel
 * strings and posts them with the contact and price fields.
 */
package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.draremex.zl.model.home.adapter.TravelerAdatper;
import com.draremex.zl.model.home.bean.TravelerBean;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe(旅游拼团订单)
 */

public class TravelBookingActivity extends BaseActivity {
    /**
     * Intent extra keys a caller sets when starting this screen; initView reads each as a String
     * except TRAVEL_DATE_TIME, which it reads as a Serializable Date.
     */
    public static final String TRAVEL_ID = "travel_id";//旅游项ID
    public static final String TRAVEL_TITLE = "travel_title";//旅游项名称
    public static final String TRAVEL_PRICE = "travel_price";//旅游项价格
    public static final String TRAVEL_CHILD_PRICE = "travel_child_price";//旅游儿童项价格
    public static final String TRAVEL_DATE_TIME = "travel_date_time";//旅游日期时间
    public static final String TRAVEL_ADULT_NUMS = "travel_adult_nums";//旅游成人数量
    public static final String TRAVEL_CHILD_NUMS = "travel_child_nums";//旅游儿童数量

    /**
     * Request codes for startActivityForResult; onActivityResult branches on them, replacing the
     * whole traveller list for ADD_TRAVELER and a single entry for ACHANGE_TRAVELER.
     */
    public static final int ADD_TRAVELER = 10001;//添加出游人请求码
    public static final int ACHANGE_TRAVELER = 10002;//切换出游人请求码

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time_people)
    TextView tvTimePeople;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.rv_travelers)
    RecyclerView rvTravelers;
    @BindView(R.id.btn_add_traveler)
    ButtonBgUi btnAddTraveler;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_preferential)
    TextView tvOrderPreferential;
    @BindView(R.id.btn_commit)
    ButtonBgUi btnCommit;

    private String travelId;
    private String travelTitle;
    private String travelPrice;
    private String childPrice;
    private Date startDate;
    private String adultNums;
    private String chileNums;
    /**
     * Adult plus child count from the intent; the commit requires exactly this many travellers in
     * the adapter.
     */
    private int allNums;
    /**
     * Order total computed in updatePriceAndNum and sent as total_money.
     */
    private double allPrice;
    private double preferentialPrice;
    private String contactsName;
    private String contactsPhone;
    private CustomDialog customDialog;

    private TravelerAdatper travelerAdatper;
    private List<TravelerBean> travelerList = new ArrayList<>();
    /**
     * Travellers the chooser returned without the selected mark; filled in onActivityResult.
     */
    private List<TravelerBean> travelerNoSelectList = new ArrayList<>();
    List<TravelerBean> allList = new ArrayList<>();
    /**
     * Per-commit buffers holding one entry per traveller in adapter order, so the same index in
     * each joined string refers to the same person.
     */
    private StringBuffer tourist_name;
    private StringBuffer tourist_type;
    private StringBuffer tourist_ztype;
    private StringBuffer tourist_ztypevalue;
    private StringBuffer tourist_tel;
    private StringBuffer tourist_chutime;

    /**
     * Null until getToken succeeds with errcode 0; the commit uses it to decide whether a token
     * fetch must come first.
     */
    private TokenBean tokenBean;

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.red);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("订单填写");
        // Strips emoji and caps the contact name at 12 characters and the phone at 11 as they are
        // typed.
        etName.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(12)});
        etPhone.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(11)});
        // Any exception while reading extras or building the price text jumps to the catch, which
        // also skips creating customDialog.
        try {
            travelId = getIntent().getStringExtra(TRAVEL_ID);
            travelTitle = getIntent().getStringExtra(TRAVEL_TITLE);
            travelPrice = getIntent().getStringExtra(TRAVEL_PRICE);
            childPrice = getIntent().getStringExtra(TRAVEL_CHILD_PRICE);
            adultNums = getIntent().getStringExtra(TRAVEL_ADULT_NUMS);
            chileNums = getIntent().getStringExtra(TRAVEL_CHILD_NUMS);
            allNums = NumberFormatUtils.getInteger(adultNums, 0) + NumberFormatUtils.getInteger(chileNums, 0);
            startDate = (Date) getIntent().getSerializableExtra(TRAVEL_DATE_TIME);
            tvTitle.setText(travelTitle);
            updatePriceAndNum();
            customDialog = new CustomDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recomputes the total and the discount from the intent values, then writes the date, head
     * counts and both amounts, formatted to two decimals, into the summary views.
     */
    public void updatePriceAndNum() {
        // Example: 2 adults at 100 and 1 child at 60 give allPrice = 2*100 + 1*60 = 260.
        allPrice = NumberFormatUtils.getInteger(adultNums, 0) * NumberFormatUtils.getInteger(travelPrice, 0)
                + NumberFormatUtils.getInteger(chileNums, 0) * NumberFormatUtils.getInteger(childPrice, 0);
        // The discount is what every traveller would pay at the adult price minus the actual
        // total; with the numbers above it is 3*100 - 260 = 40.
        preferentialPrice = NumberFormatUtils.getInteger(allNums, 0) * NumberFormatUtils.getInteger(travelPrice, 0) - allPrice;
        tvTimePeople.setText(TimeUtils.dateToStringyyyyMMdd(startDate) + "出发  " + adultNums + "成人  " + chileNums + "儿童  ");
        tvOrderPrice.setText("订单金额：¥" + new DecimalFormat("0.00").format(allPrice));
        tvOrderPreferential.setText("已优惠：¥" + new DecimalFormat("0.00").format(preferentialPrice));
    }

    @Override
    protected void initData() {
        rvTravelers.setLayoutManager(new LinearLayoutManager(this));
        travelerAdatper = new TravelerAdatper(new ArrayList<TravelerBean>());
        rvTravelers.setAdapter(travelerAdatper);
        // Prefetches the token without submitting, so a later commit can usually go straight to
        // commitOrder.
        getToken(false);
    }

    @Override
    protected void initListener() {
        travelerAdatper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes the traveller only after the user confirms; position is the row
                        // captured when the delete icon was tapped.
                        customDialog.saveTip(TravelBookingActivity.this, "确定要删除此出行人吗？", "", new CustomDialog.PositiveOnClick() {
                            @Override
                            public void onPositiveClick() {
                                travelerAdatper.getData().remove(position);
                                travelerAdatper.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });
        travelerAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a traveller row opens the same chooser as the add button, with
                // ADD_TRAVELER, so the result replaces the whole list rather than one entry.
                Intent intent = new Intent(TravelBookingActivity.this, TravelerChooseActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, ADD_TRAVELER);
            }
        });
    }

    /**
     * Handles the back, add-traveller and commit taps; the binding class routes all three views
     * here.
     */
    @OnClick({R.id.ll_left, R.id.btn_add_traveler, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_add_traveler:
                Intent intent = new Intent(TravelBookingActivity.this, TravelerChooseActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, ADD_TRAVELER);
                break;
            case R.id.btn_commit:
                // ButtonUtils.isClickAllowed gates repeated taps before any validation runs.
                if (ButtonUtils.isClickAllowed()) {
                    contactsName = etName.getText().toString().trim();
                    contactsPhone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(contactsName)) {
                        ToastUtils.error("请输入联系人姓名！");
                        return;
                    }
                    // checkMobile shows its own toast, so this line only returns on failure.
                    if (!checkMobile(etPhone)) return;
                    if (travelerAdatper != null) {
                        // The head count must match exactly; with 2 adults and 1 child, any list
                        // size other than 3 stops the commit.
                        if (travelerAdatper.getData().size() != allNums) {
                            ToastUtils.error("出游人请添加" + allNums + "人");
                            return;
                        }
                        // Counts adults (agesType 0) and children (any other value) among the
                        // chosen travellers for the check below.
                        int adult = 0;
                        int child = 0;
                        for (TravelerBean bean : travelerAdatper.getData()) {
                            if (bean.getAgesType() == 0) adult++;
                            else child++;
                        }
                        if (!adultNums.equals(adult + "") && !chileNums.equals(child + "")) {
                            ToastUtils.error("请选择" + adultNums + "个成人和" + chileNums + "个儿童");
                            return;
                        }
                    }
                    // When not logged in, this opens LoginActivity and leaves the order unsent;
                    // when logged in with no token, it fetches one and commits from the token
                    // callback.
                    if (SharedPreferencesUtils.isLogin(this)) {
                        if (tokenBean == null) {
                            getToken(true);
                        } else {
                            commitOrder();
                        }
                    } else {
                        openActivity(LoginActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // The progress dialog is shown only while the activity is alive; each callback of the
        // request dismisses it under the same check.
        if (!isFinishing())
            customProgressDialogIos.show();
        tourist_name = new StringBuffer();
        tourist_type = new StringBuffer();
        tourist_ztype = new StringBuffer();
        tourist_ztypevalue = new StringBuffer();
        tourist_tel = new StringBuffer();
        tourist_chutime = new StringBuffer();
        // Each value gets a trailing comma, and the substrings below drop the last one, so two
        // travellers give e.g. "A,B".
        for (TravelerBean bean : travelerAdatper.getData()) {
            tourist_name.append(bean.getName() + ",");
            tourist_ztypevalue.append(bean.getCard() + ",");
            tourist_tel.append(bean.getPhone() + ",");
            tourist_chutime.append(bean.getBirtyDay() + ",");
            // Age type 0 is sent as "1" and any other value as "2"; card type in the next check is
            // mapped the same way.
            if (bean.getAgesType() == 0)
                tourist_type.append("1,");
            else
                tourist_type.append("2,");
            if (bean.getCardType() == 0)
                tourist_ztype.append("1,");
            else
                tourist_ztype.append("2,");
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("type", "tour");
        Log.e("zzz", "token loaded");
        stringMap.put("member_id", SharedPreferencesUtils.getUser(this, "user_member_id", "").toString());
        stringMap.put("price", travelPrice);
        stringMap.put("product_id", travelId);
        stringMap.put("child_price", childPrice);
        stringMap.put("tourist_time", TimeUtils.dateToStringyyyyMMdd(startDate));
        stringMap.put("child_num", chileNums + "");
        stringMap.put("contact_name", contactsName);
        stringMap.put("contact_tel_tou", contactsPhone);
        // contact_tel_one carries the first four characters of the phone, while contact_tel_tou
        // carries the whole number.
        stringMap.put("contact_tel_one", contactsPhone.substring(0,4));
        // allPrice is a double, so concatenation sends it in Java's default form, e.g. 260.0, not
        // the two-decimal text shown on screen.
        stringMap.put("total_money", allPrice + "");
        stringMap.put("tourist_name", tourist_name.toString().substring(0, tourist_name.toString().length() - 1));
        stringMap.put("tourist_type", tourist_type.toString().substring(0, tourist_type.toString().length() - 1));
        stringMap.put("tourist_ztype", tourist_ztype.toString().substring(0, tourist_ztype.toString().length() - 1));
        stringMap.put("tourist_ztypevalue", tourist_ztypevalue.toString().substring(0, tourist_ztypevalue.toString().length() - 1));
        stringMap.put("tourist_tel", tourist_tel.toString().substring(0, tourist_tel.toString().length() - 1));
        stringMap.put("tourist_chutime", tourist_chutime.toString().substring(0, tourist_chutime.toString().length() - 1));
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://api.travel.example/api/order/order_add", stringMap, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                if (!isFinishing())
                    customProgressDialogIos.dismiss();
                // A reply that is not valid JSON or lacks errcode, message or data lands in the
                // empty catch, so the user gets no feedback.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // errcode 0 means the order was accepted: the toast asks the user to pay in
                    // store, and the returned order_id is only logged. Any other code shows the
                    // server message.
                    if (errcode == 0) {
                        showToastShort("恭喜您！订单提交成功,请到店支付");
                        KLog.e("sss  "+jsonObject.getJSONObject("data").getString("order_id"));
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String error) {
                if (!isFinishing())
                    customProgressDialogIos.dismiss();
            }

            @Override
            public void onFailure(String json) {
                if (!isFinishing())
                    customProgressDialogIos.dismiss();
            }

        });
    }

    /**
     * 获取token
     */
    public void getToken(final boolean isCommit) {
        // Runs asynchronously; isCommit decides whether a successful fetch continues straight into
        // commitOrder.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://api.travel.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int errcode = jsonObject.getInt("errcode");
                    jsonObject.getString("message");
                    // A non-zero errcode, an error or a failure leaves tokenBean as it was, so a
                    // null token makes the next commit fetch again.
                    if (errcode == 0) {
                        tokenBean = GsonUtil.GsonToObject(json, TokenBean.class);
                        if (isCommit) {
                            commitOrder();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String json) {

            }

        });
    }

    /**
     * 验证手机号
     *
     * @param mobile ClearEditText
     * @return Boolean
     */
    private boolean checkMobile(ClearEditText mobile) {
        Boolean flag = true;
        String playMobile = mobile.getText().toString().trim();
        // Empty input and a number rejected by VerifyUtils.isMobileNO each show a different toast
        // and return false.
        if ("".equals(playMobile)) {
            ToastUtils.error("请输入手机号");
            flag = false;
        } else if (!VerifyUtils.isMobileNO(playMobile)) {
            ToastUtils.error("请输入正确的手机号");
            flag = false;
        }
        return flag;
    }


    /**
     * Neither branch looks at resultCode; both act only when data is non-null, though for
     * ADD_TRAVELER the two lists are cleared before that check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_TRAVELER) {
            // These clears run on the old lists; travelerList is then replaced by the list the
            // chooser returned under "traveler_list_bean".
            travelerList.clear();
            travelerNoSelectList.clear();
            if (data != null) {
                travelerList = (List<TravelerBean>) data.getSerializableExtra("traveler_list_bean");
                KLog.e("sss   " + travelerList.size());
                List<TravelerBean> inTravelerList = new ArrayList<>();
                for (TravelerBean bean : travelerList) {
                    // Only travellers marked selected go into the adapter, replacing whatever it
                    // held before.
                    if (bean.isSelect()) {
                        inTravelerList.add(bean);
                    } else {
                        travelerNoSelectList.add(bean);
                    }
                }
                travelerAdatper.setNewData(inTravelerList);
            }
        } else if (requestCode == ACHANGE_TRAVELER) {
            if (data != null) {
                TravelerBean travelerBean = (TravelerBean) data.getSerializableExtra("traveler");
                // The "position" extra names the adapter row that the returned traveller replaces.
                int position = data.getIntExtra("position", -1);
                if (travelerBean != null) {
                    travelerAdatper.getData().set(position, travelerBean);
                    travelerAdatper.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_booking;
    }
}
