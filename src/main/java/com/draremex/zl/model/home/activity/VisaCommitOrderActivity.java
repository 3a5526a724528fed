/*
 * Runs the visa order form. It shows the visa title and unit price passed in the intent, lets the
 * user pick a departure date, and lets them choose applicants in a bottom popup. It then posts the
 * order and opens the payment screen. Two adapters hold ContactsBean rows: the popup list
 * (contactsAdapter) holds every saved contact with a select flag and is mirrored to the ACache,
 * and the main list (contactsMainAdapter) holds the confirmed applicants, whose count times the
 * unit price gives the total. Submitting needs a token from getToken; if none is stored yet,
 * getToken(true) fetches one and then calls commitOrder itself.
 */
package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ACache;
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
import com.draremex.zl.model.home.adapter.VisaContactsAdapter;
import com.draremex.zl.model.home.adapter.VisaContactsMainAdapter;
import com.draremex.zl.model.home.bean.ContactsBean;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.PopupWindowHelper;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * 类描述：签证 埴写订单页 <br/>
 */
public class VisaCommitOrderActivity extends BaseActivity {

    /**
     * Intent extra keys for the visa title, id and unit price, all read as strings; the price
     * string is parsed only when a total is computed, with 0 as the fallback.
     */
    public static final String VISATITLE = "visaTitle";
    public static final String VISAID = "visaId";
    public static final String PRICE = "price";

    /**
     * Request code for VisaAddApplicantActivity, used both to add a new contact and to edit an
     * existing one; onActivityResult only acts on results carrying this code.
     */
    public static final int VISAADD_CONTACTS = 1002;
    @BindView(R.id.iv_left)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_center)
    TextView title;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_visa_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_contact_person_name)
    ClearEditText etContactPersonName;
    @BindView(R.id.et_contact_person_phone)
    ClearEditText etContactPersonPhone;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.brn_add_applicant)
    ButtonBgUi brnAddApplicant;

    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;


    /**
     * price is kept exactly as received: commitOrder sends it unchanged as both price and
     * child_price, and parses it to a double only for total_money.
     */
    private String visaTitle, visaId, price;
    private CustomDialog customDialog;

    /**
     * Departure date: it starts as the moment the screen opens and is replaced by the picker
     * selection. It is sent as tourist_time and passed on to the payment screen.
     */
    private Date startDete;
    private ACache aCache;
    private List<ContactsBean> contactsList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_visa_commit;
    }

    @Override
    protected void initView() {

        try {

            setStatusBar(ContextCompat.getColor(this, R.color.vise_list_color));
            rlTitle.setBackgroundResource(R.color.vise_list_color);
            back.setImageResource(R.drawable.back_write);
            title.setTextColor(ContextCompat.getColor(this, R.color.white));
            title.setText("填写订单");

            startDete = new Date();
            tvTime.setText("出发日期 " + TimeUtils.dateToStringyyyyMMdd(startDete));

            visaTitle = getIntent().getStringExtra(VISATITLE);
            visaId = getIntent().getStringExtra(VISAID);
            price = getIntent().getStringExtra(PRICE);
            if (!TextUtils.isEmpty(visaTitle)) {
                tvName.setText(visaTitle);
            }
            // Named cache whose key visaContactsCacge holds the popup contact list as JSON, so
            // saved contacts survive between visits to this screen.
            aCache = ACache.get(this, "visaContactsName");

            customDialog = new CustomDialog(this);
            // Emoji are filtered out, and lengths are capped at 12 characters for the contact name
            // and 11 for the phone.
            etContactPersonName.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(12)});
            etContactPersonPhone.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(11)});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Total is the unit price times the number of applicants in the main list. For example, price
     * "350" with 3 applicants gives 1050.0, passed on as "1050.0". An empty list or a null adapter
     * shows 0, and an unparsable price counts as 0.
     */
    public void setPrice() {
        if (contactsMainAdapter != null && contactsMainAdapter.getData().size() > 0) {
            double priceDou = NumberFormatUtils.getDouble(price, 0);
            setPriceAll(priceDou * contactsMainAdapter.getData().size() + "");
        } else {
            setPriceAll("0");
        }
    }

    /**
     * The string is parsed back to a double and formatted with two decimals, so "1050.0" is shown
     * as ¥1050.00 after the colored label, with the amount drawn 1.1 times larger.
     */
    public void setPriceAll(String price) {
        DecimalFormat df = new DecimalFormat("0.00");
        TextToolUtils.getBuilder("订单金额：").setForegroundColor(ContextCompat.getColor(this, R.color.textColor))
                .append("¥" + df.format(NumberFormatUtils.getDouble(price, 0))).setProportion(1.1f).into(tvPriceAll);
    }

    @Override
    protected void initData() {
        // showClearView must come first: it creates rv and popupWindowHelper, which the next lines
        // and the click listeners use.
        showClearView();
        initTimePicker();

        // Fetches the token ahead of time without submitting, so a later submit can go straight to
        // commitOrder.
        getToken(false);

        rv.setLayoutManager(new LinearLayoutManager(this));
        contactsAdapter = new VisaContactsAdapter(new ArrayList<ContactsBean>());
        rv.setAdapter(contactsAdapter);

        // Restores the saved contacts into the popup list. A parse error is only printed and
        // leaves the list empty.
        try {
            String string = aCache.getAsString("visaContactsCacge");
            if (!TextUtils.isEmpty(string)) {
                KLog.e("sss" + "  取   " + string);
                List<ContactsBean> dataTravel = GsonUtil.getObjectList(string, ContactsBean.class);
                if (dataTravel != null && dataTravel.size() > 0) {
                    contactsAdapter.setNewData(dataTravel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The applicant list always starts empty; rows reach it only through the popup's confirm
        // button.
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        contactsMainAdapter = new VisaContactsMainAdapter(new ArrayList<ContactsBean>());
        rvContacts.setAdapter(contactsMainAdapter);

        // The main list is still empty here, so this shows ¥0.00.
        setPrice();
    }

    @Override
    protected void initListener() {

        // initListener needs contactsAdapter and contactsMainAdapter, which are created in
        // initData. iv_select toggles a contact's select flag. iv_edit and tv_tips do the same
        // thing: they open the editor with the contact and its position, so the result replaces
        // that row.
        contactsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                Intent intent = new Intent(VisaCommitOrderActivity.this, VisaAddApplicantActivity.class);

                switch (view.getId()) {

                    case R.id.iv_select:
                        // Toggling only marks the contact; it reaches the applicant list only when
                        // the popup's confirm button is pressed.
                        contactsAdapter.getData().get(position).setSelect(!contactsAdapter.getData().get(position).isSelect());
                        contactsAdapter.notifyDataSetChanged();
                        break;

                    case R.id.iv_edit:
                        popupWindowHelper.dismiss();
                        bundle = new Bundle();
                        bundle.putSerializable("visa_contacts", contactsAdapter.getData().get(position));
                        bundle.putInt("visa_position", position);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, VISAADD_CONTACTS);
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_on);

                        break;

                    case R.id.tv_tips:
                        popupWindowHelper.dismiss();
                        bundle = new Bundle();
                        bundle.putSerializable("visa_contacts", contactsAdapter.getData().get(position));
                        bundle.putInt("visa_position", position);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, VISAADD_CONTACTS);
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_on);
                        break;
                }

            }
        });

        // In the applicant list, iv_select asks for confirmation and then removes that applicant.
        // The contact stays in the popup list with its select flag unchanged, so the next confirm
        // brings it back if it is still selected.
        contactsMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {

                    case R.id.iv_select:
                        customDialog.saveTip(VisaCommitOrderActivity.this, "确定要删除此申请人吗？", "", new CustomDialog.PositiveOnClick() {
                            @Override
                            public void onPositiveClick() {

                                // position is the index captured when the row was clicked; after
                                // removal, setPrice recomputes the total from the new count.
                                contactsMainAdapter.getData().remove(position);
                                contactsMainAdapter.notifyDataSetChanged();
                                setPrice();
                            }
                        });
                        break;

                }

            }
        });
    }

    @OnClick({R.id.ll_left, R.id.tv_time, R.id.brn_add_applicant, R.id.btn_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.tv_time:
                // pvTime is built in initTimePicker during initData.
                pvTime.show();
                break;

            case R.id.brn_add_applicant:

                popupWindowHelper.showFromBottom(view);
                break;

            // Checks run in this order: login, contact name, phone, at least one applicant, then
            // the token. When the user is not logged in, the login screen opens and none of the
            // fields are checked.
            case R.id.btn_commit_order:
                if (SharedPreferencesUtils.isLogin(this)) {
                    contactName = etContactPersonName.getText().toString().trim();
                    contactPhone = etContactPersonPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(contactName)) {
                        ToastUtils.error("请输入联系人！");
                        return;
                    }
                    // checkRegisterMobile shows its own message, so this only stops the submit.
                    if(!checkRegisterMobile(etContactPersonPhone)) return;
                    if (contactsMainAdapter != null && contactsMainAdapter.getData().size() == 0) {
                        ToastUtils.error("请选择申请人！");
                        return;
                    }
                    // The token is null while the early fetch is pending or if it failed.
                    // getToken(true) submits once a token arrives, and a failed fetch ends
                    // silently.
                    if (tokenBean == null) {
                        getToken(true);
                    } else {
                        commitOrder();
                    }
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Returns true only for a non-empty number that VerifyUtils.isMobileNO accepts. Otherwise it
     * shows one message for an empty field and another for an invalid number.
     */
    private boolean checkRegisterMobile(ClearEditText etMobile) {
        String mobile = etMobile.getText().toString().trim();
        if ("".equals(mobile)) {
            ToastUtils.error("请输入联系人手机号");
        }else{
            if(VerifyUtils.isMobileNO(mobile))
                return true;
            else
                ToastUtils.error("请输入正确的手机号");
        }
        return false;
    }

    /**
     * Read from the form fields at submit time and sent as contact_name and contact_tel_tou.
     */
    private String contactName, contactPhone;
    private TokenBean tokenBean;
    private int adultNums;//成人数量

    /**
     * Builds comma-joined parallel fields, one entry per applicant in list order, and posts the
     * order. It relies on the submit checks: tokenBean must be set, and at least one applicant
     * must exist so that each buffer has a trailing comma to drop.
     */
    private void commitOrder() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        // The buffers and counts are reset on every call, so a repeated submit does not append to
        // the previous values.
        tourist_name = new StringBuffer();
        tourist_type = new StringBuffer();
        tourist_ztype = new StringBuffer();
        tourist_ztypevalue = new StringBuffer();
        childNum=0;
        adultNums=0;
        for (ContactsBean contactsBean : contactsMainAdapter.getData()) {
            tourist_name.append(contactsBean.getEnName() + ",");
            tourist_ztypevalue.append(contactsBean.getPassportNum() + ",");

            // An ageType of 0 counts as a child and is coded "2"; anything else is an adult coded
            // "1". For example, an adult followed by a child gives "1,2", with adultNums 1 and
            // childNum 1.
            if (contactsBean.getAgeType() == 0) {
                childNum++;
                tourist_type.append("2,");
            } else {
                adultNums++;
                tourist_type.append("1,");
            }

            // A clientType of 0 is sent as "1", any other value as "2"; the matching entry in
            // tourist_ztypevalue is the passport number.
            if (contactsBean.getClientType() == 0) {
                tourist_ztype.append("1,");
            } else {
                tourist_ztype.append("2,");
            }
        }

        Map<String, String> mapPost = new HashMap<>();
        mapPost.put("type", "visa");
        mapPost.put("_token", tokenBean.getData().get_token());
        mapPost.put("member_id", SharedPreferencesUtils.getUser(this, "user_member_id", "").toString());
        mapPost.put("price", price);
        mapPost.put("product_id", visaId);

        mapPost.put("child_price", price);
        mapPost.put("tourist_time", TimeUtils.dateToStringyyyyMMdd(startDete));
        mapPost.put("child_num", childNum + "");

        mapPost.put("contact_name", contactName);
        mapPost.put("contact_tel_tou", contactPhone);
        DecimalFormat df = new DecimalFormat("0.00");
        int size = contactsMainAdapter.getData().size();
        double priceDou = NumberFormatUtils.getDouble(price, 0);
        // For example, 3 applicants at a price of 350 give "1050.00". The same calculation as
        // setPrice is repeated here, so the amount sent matches the amount shown.
        mapPost.put("total_money", df.format(NumberFormatUtils.getDouble(Double.valueOf(size * priceDou), 0)) + "");
        // Each buffer ends with a comma, so dropping the last character turns "A,B," into "A,B".
        mapPost.put("tourist_name", tourist_name.toString().substring(0, tourist_name.toString().length() - 1));
        mapPost.put("tourist_type", tourist_type.toString().substring(0, tourist_type.toString().length() - 1));
        mapPost.put("tourist_ztype", tourist_ztype.toString().substring(0, tourist_ztype.toString().length() - 1));
        mapPost.put("tourist_ztypevalue", tourist_ztypevalue.toString().substring(0, tourist_ztypevalue.toString().length() - 1));

        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.tour-portal.example/api/order/order_add", mapPost, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // The progress dialog is dismissed on every callback path, unless the activity is
                // already finishing.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // On errcode 0, the order_id from data is passed to OrderPayActivity along
                    // with the date and the adult and child counts. Any other code shows the
                    // server message, and parse errors are ignored without a message.
                    if (code == 0) {
                        String order_id = jsonObject.getJSONObject("data").getString("order_id");
                        finish();
                        showToastShort("恭喜您！订单提交成功");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("date_time", startDete);
                        bundle.putString("adult_nums", "" + adultNums);
                        bundle.putString("childNums", "" + childNum);
                        bundle.putString("order_id", order_id);
                        openActivityAndCloseThis(OrderPayActivity.class, bundle);

                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String response) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }

            }

            @Override
            public void onError(String response) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }


    /**
     * 获取token
     */
    public void getToken(final boolean b) {

        // b tells whether to submit the order right after the token is stored. tokenBean is
        // replaced only when errcode is 0; failures and errors leave it as it was.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.tour-portal.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");

                    if (code == 0) {
                        tokenBean = GsonUtil.GsonToObject(response, TokenBean.class);
                        if (b) {
                            commitOrder();
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(String response) {
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    /**
     * Rebuilt on every commitOrder call, and childNum is counted there alongside adultNums.
     */
    private StringBuffer tourist_name, tourist_type, tourist_ztype, tourist_ztypevalue;
    private int childNum;


    private TimePickerView pvTime;

    /**
     * Builds a picker that shows only year, month and day. Its initial selection is now, and its
     * range runs from the current minute to the same calendar day one year ahead. Selecting a date
     * updates startDete and the date label.
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance(Locale.CANADA);//系统当前时间
        Calendar startDate = Calendar.getInstance(Locale.CANADA);
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startDete = date;
                tvTime.setText("出发日期 " + TimeUtils.dateToStringyyyyMMdd(startDete));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats a date as yyyy-MM-dd using the device's default locale.
     */
    private String dateToStringyyyyMMdd(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(date);
        return s;
    }

    /**
     * Views inside the contact popup. They are assigned in showClearView and stay null until it
     * runs.
     */
    View viewCancle;
    TextView tvCancel, tvDetermine;//取消，确定
    ButtonBgUi btnAdd;

    private PopupWindowHelper popupWindowHelper;
    RecyclerView rv;
    private VisaContactsAdapter contactsAdapter;
    private VisaContactsMainAdapter contactsMainAdapter;

    /**
     * Inflates the contact popup. Tapping the dimmed area or cancel closes it. Confirm copies the
     * selected contacts into the applicant list, and the add button opens an empty editor with no
     * position, so its result is appended.
     */
    private void showClearView() {
        View view = LayoutInflater.from(this).inflate(R.layout.visa_add_contacts_, null);

        popupWindowHelper = new PopupWindowHelper(view);

        viewCancle = view.findViewById(R.id.view_cancle);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvDetermine = (TextView) view.findViewById(R.id.tv_determine);
        btnAdd = (ButtonBgUi) view.findViewById(R.id.btn_add);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        viewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
            }
        });
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stops at the first selected contact that is not complete (isPerfect
                // false): it shows a message and returns with the popup still open and the
                // applicant list unchanged. With no contacts at all, the applicant list is left as
                // it was and the popup closes.
                contactsList = new ArrayList<>();
                if (contactsAdapter != null && contactsAdapter.getData().size() > 0) {
                    for (ContactsBean bean : contactsAdapter.getData()) {
                        if (bean.isSelect()) {
                            if (!bean.isPerfect()) {
                                ToastUtils.error("请完善信息");
                                return;
                            } else {
                                contactsList.add(bean);
                            }
                        }
                    }
                    // Replaces the whole applicant list with the current selection, so deselected
                    // contacts drop out, and then the total is recomputed.
                    contactsMainAdapter.setNewData(contactsList);
                    setPrice();
                }
                popupWindowHelper.dismiss();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
                Intent intent = new Intent(VisaCommitOrderActivity.this, VisaAddApplicantActivity.class);
                startActivityForResult(intent, VISAADD_CONTACTS);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_on);
            }
        });


    }

    /**
     * Only the request code and a non-null intent are checked; resultCode is not. A returned
     * contact with a position replaces that row, and one with position -1 is appended. A missing
     * contact with a position removes that row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VISAADD_CONTACTS && data != null) {
            ContactsBean contactsBean = (ContactsBean) data.getSerializableExtra("visa_contacts");
            int position = data.getIntExtra("visa_position", -1);

            KLog.e("sss" +  "   " + position);

            if (contactsBean != null) {
                if (position != -1) {
                    contactsAdapter.getData().set(position, contactsBean);
                } else {
                    List<ContactsBean> list = new ArrayList<>();
                    list.add(contactsBean);
                    contactsAdapter.addData(list);
                }
                contactsAdapter.notifyDataSetChanged();
            } else {
                if (position != -1) {
                    contactsAdapter.getData().remove(position);
                    contactsAdapter.notifyDataSetChanged();
                }
            }

            try {
                List<ContactsBean> data1 = contactsAdapter.getData();

                // After every handled result, the whole popup list is written back to the cache as
                // JSON, so edits, additions and deletions persist for the next visit.
                aCache.put("visaContactsCacge", GsonUtil.GsonToString(data1));
                KLog.e("sss" + "  存   " + GsonUtil.GsonToString(data1));


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
