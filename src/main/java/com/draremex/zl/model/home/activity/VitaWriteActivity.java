/*
 * Screen where a job seeker fills in a résumé and submits it for the posting whose id and title
 * arrive in the launching intent. initView styles the title bar and limits input lengths, initData
 * builds the date picker and drop-down menus and prefetches a token, and initListener turns menu
 * picks into the values sent to the server. On commit, onViewClicked checks login, validates name,
 * phone and email, then copies every field into member strings. It then calls resumeAdd directly,
 * or through getToken(true) when no token is held yet. resumeAdd posts the form with the token and
 * shows a success dialog whose close button ends the activity.
 */
package com.draremex.zl.model.home.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.EmojiFilter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.LengthFilter;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.draremex.zl.widght.PullDownMenu;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * State is shared between steps: the menu listeners and the commit handler fill the user* strings,
 * getToken fills tokenBean, and resumeAdd reads all of them, so resumeAdd must only run after a
 * commit has collected the form.
 */
public class VitaWriteActivity extends BaseActivity {


    ImageView back;
    TextView title;
    RelativeLayout rlTitle;
    View viewLineTitle;
    MultipleStatusView msv;
    ClearEditText etUserName;
    ClearEditText etUserPhone;
    PullDownMenu menuSex;
    ClearEditText etUserEmail;
    PullDownMenu menuEducation;
    PullDownMenu menuWorkingYears;
    EditText etSelfIntroduction;
    ClearEditText etSchool;
    TextView tvGraduationTime;
    LinearLayout llGraduationTime;
    View viewLine;
    ClearEditText etProfession;
    ClearEditText etCompanyOne;
    ClearEditText etRecentJobOne;
    EditText etWorkContentOne;
    ClearEditText etCompanyTwo;
    ClearEditText etRecentJobTwo;
    EditText etWorkContentTwo;
    ClearEditText etCompanyThree;
    ClearEditText etRecentJobThree;
    EditText etWorkContentThree;
    TextView tvButtonCommit;
    LinearLayout llLeft;
    /**
     * Intent extra keys: the REC_ID value is sent as rec_id with the résumé, and a non-empty
     * REC_TITLE value replaces the default page title.
     */
    public static final String REC_ID = "rec_id";
    public static final String REC_TITLE = "rec_title";
    /**
     * Null until a getToken call succeeds. A failed or errored fetch leaves it null, and the next
     * commit then fetches again.
     */
    private TokenBean tokenBean;
    private CustomDialog customDialog;
    /**
     * Option lists: for sexs (male, female) the chosen text itself is sent. education and
     * worksYears each have five entries, and for those the 1-based position is sent instead of the
     * text.
     */
    private String[] sexs = {"男", "女"};
    private String[] education = {"大专", "本科", "硕士", "博士", "其他"};
    private String[] worksYears = {"一年以下", "二到三年", "三到五年", "五到十年", "十年以上"};
    /**
     * These defaults match the first entry each menu shows in initData, so submitting without
     * touching a menu sends the first sex option, education "1" and work years "1".
     */
    private String userSex = "男";
    private String userWorkYears = "1";
    private String userEducation = "1";
    private String userName;
    private String userPhone;
    private String userEmail;
    private String userGraduationTime;
    /**
     * Receives the picked graduation date in the picker callback.
     */
    Calendar calendarDate = Calendar.getInstance(Locale.CANADA);
    private String userSelfIntroduction;
    private String userSchoolName;
    private String userProfession;
    private String userCompanyOne;
    private String userCompanyTwo;
    private String userCompanyThree;
    private String userRecentJobOne;
    private String userRecentJobTwo;
    private String userRecentJobThree;
    private String userWorkContentOne;
    private String userWorkContentTwo;
    private String userWorkContentThree;
    private String rec_id;
    private String rec_title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vita_wtite;
    }

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(this, R.color.hotel_button));
        customDialog = new CustomDialog(this);

        // Either extra may be missing; an empty or missing title falls back to the default
        // heading.
        rec_id = getIntent().getStringExtra(REC_ID);
        rec_title = getIntent().getStringExtra(REC_TITLE);
        if (!TextUtils.isEmpty(rec_title)) {
            title.setText(rec_title);
        } else {
            title.setText("简历填写");
        }

        // Each text field strips emoji and is capped by LengthFilter: 12 for the name, 11 for the
        // phone, 20 for school and major, 18 for each company and job, and 400 for each work
        // description.
        etSchool.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(20)});
        etUserName.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(12)});
        etUserPhone.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(11)});
        etProfession.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(20)});

        etCompanyOne.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(18)});
        etCompanyTwo.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(18)});
        etCompanyThree.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(18)});
        etRecentJobOne.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(18)});
        etRecentJobTwo.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(18)});
        etRecentJobThree.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(18)});
        etWorkContentOne.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(400)});
        etWorkContentTwo.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(400)});
        etWorkContentThree.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(400)});
    }

    @Override
    protected void initData() {
        // initTimePicker must run here, because a graduation-time click calls pvTime.show() and
        // would fail on a null picker.
        initTimePicker();
        menuSex.setData(sexs[0], Arrays.asList(sexs), false);
        menuEducation.setData(education[0], Arrays.asList(education), false);
        menuWorkingYears.setData(worksYears[0], Arrays.asList(worksYears), false);
        // Prefetches the token without submitting, so a later commit can usually post at once.
        getToken(false);
    }

    @Override
    protected void initListener() {
        menuSex.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int position) {
                // Stores the displayed text itself; for example, position 1 gives the second sex
                // option.
                userSex = sexs[position] + "";
            }
        });

        menuEducation.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int position) {
                // Sends a 1-based code; for example, position 1 (the second education level)
                // becomes "2".
                userEducation = (position + 1) + "";
            }
        });

        menuWorkingYears.setOnItemClick(new PullDownMenu.OnItemClick() {
            @Override
            public void onItemCilck(int position) {
                userWorkYears = (position + 1) + "";
            }
        });

    }

    /**
     * Single click handler for the screen, dispatching on view id; ids not listed here are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msv:
                closeInputMethod();
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_graduation_time:
                pvTime.show();
                break;
            case R.id.tv_button_commit:
                // When not logged in, this opens the login screen and submits nothing. When logged
                // in, isSlowClickAllowed gates rapid repeat taps on commit.
                if (SharedPreferencesUtils.isLogin(this)) {
                    if (ButtonUtils.isSlowClickAllowed()) {
                        userName = etUserName.getText().toString().trim();
                        // Validation stops at the first failure with an error toast, checking in
                        // order name, phone and email. All remaining fields are optional and may
                        // be sent empty.
                        if (TextUtils.isEmpty(userName)) {
                            ToastUtils.error("请输入求职者姓名");
                            return;
                        }

                        userPhone = etUserPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(userPhone)) {
                            ToastUtils.error("请输入求职者电话");
                            return;
                        } else {
                            if (!VerifyUtils.isMobileNO(userPhone)) {
                                ToastUtils.error("请输入正确的手机号");
                                return;
                            }
                        }

                        userEmail = etUserEmail.getText().toString().trim();
                        if (TextUtils.isEmpty(userEmail)) {
                            ToastUtils.error("请输入求职者邮箱");
                            return;
                        } else {
                            if (!VerifyUtils.isEmail(userEmail)) {
                                ToastUtils.error("请输入正确的邮箱");
                                return;
                            }
                        }

                        // The self introduction is the only value not trimmed, so its leading and
                        // trailing whitespace is sent as typed.
                        userSelfIntroduction = etSelfIntroduction.getText().toString();
                        userSchoolName = etSchool.getText().toString().trim();

                        // Takes the label's current text, which the picker callback sets when a
                        // date is chosen.
                        userGraduationTime = tvGraduationTime.getText().toString().trim();

                        userProfession = etProfession.getText().toString().trim();

                        userCompanyOne = etCompanyOne.getText().toString().trim();
                        userRecentJobOne = etRecentJobOne.getText().toString().trim();
                        userWorkContentOne = etWorkContentOne.getText().toString().trim();

                        userCompanyTwo = etCompanyTwo.getText().toString().trim();
                        userRecentJobTwo = etRecentJobTwo.getText().toString().trim();
                        userWorkContentTwo = etWorkContentTwo.getText().toString().trim();

                        userCompanyThree = etCompanyThree.getText().toString().trim();
                        userRecentJobThree = etRecentJobThree.getText().toString().trim();
                        userWorkContentThree = etWorkContentThree.getText().toString().trim();

                        // With a token, this submits now. Otherwise getToken(true) submits once
                        // the token arrives, and nothing is submitted if that fetch fails.
                        if (tokenBean != null) {
                            resumeAdd();
                        } else {
                            getToken(true);
                        }
                    }
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Builds a non-cancelable dialog sized to 80% of the screen width; for example, a width of
     * 1080 px gives 864. Only its close icon dismisses it, and that also finishes the activity.
     */
    private void showSuccestDialog() {
        final Dialog dialog = new Dialog(this, R.style.CancleCustomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_vita_writer_success, null);
        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * commitOrder decides whether a successful fetch also submits the résumé. A non-zero errcode,
     * a parse error, a failure or an error all leave tokenBean as it was and submit nothing.
     */
    public void getToken(final boolean commitOrder) {
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.api-host.example/api/getToken", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 0) {
                        // The whole response body is parsed into TokenBean; resumeAdd later reads
                        // getData().get_token() from it.
                        tokenBean = GsonUtil.GsonToObject(result, TokenBean.class);
                        if (commitOrder) {
                            resumeAdd();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Requires tokenBean and the user* fields set by a commit. The progress dialog is skipped
     * while the activity is finishing, so it is not shown on a closing window.
     */
    public void resumeAdd() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        // The server keys are fixed by the endpoint: xli carries the education code and gtime the
        // work-years code.
        params.put("rec_id", rec_id);
        params.put("username", userName);
        params.put("sex", userSex);
        params.put("xli", userEducation);
        params.put("gtime", userWorkYears);
        params.put("email", userEmail);
        params.put("jcontent", userSelfIntroduction);
        params.put("phone", userPhone);
        params.put("btime", userGraduationTime);
        params.put("bname", userSchoolName);
        params.put("bzhuanye", userProfession);

        params.put("onejdan", userCompanyOne);
        params.put("onejgwei", userRecentJobOne);
        params.put("onejcontent", userWorkContentOne);

        params.put("toujdan", userCompanyTwo);
        params.put("toujgwei", userRecentJobTwo);
        params.put("toujcontent", userWorkContentTwo);

        params.put("sanjdan", userCompanyThree);
        params.put("sanjgwei", userRecentJobThree);
        params.put("sanjcontent", userWorkContentThree);

        // Would throw if tokenBean were null; both callers prevent this, the commit handler by
        // checking it and getToken by setting it first.
        params.put("_token", tokenBean.getData().get_token());
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.api-host.example/api/hotel_toudi_add", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Dismisses before parsing, so the spinner closes even when the body is not valid
                // JSON.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // errcode 0 shows the success dialog, and any other value shows the server's
                    // message as a toast. A missing errcode or message key throws and is only
                    // logged.
                    if (errcode == 0) {
                        showSuccestDialog();
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Failure and error only hide the spinner; the user gets no message and can tap
                // commit again.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    /**
     * Created by initTimePicker; stays null until initData has run.
     */
    private TimePickerView pvTime;

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance(Locale.CANADA);
        // Months are zero-based, so (2000, 0, 1) is 1 January 2000, the date the picker shows
        // first.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance(Locale.CANADA);
        // Lower bound of the selectable range: 1 January 1900.
        endDate.set(1900, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        // Upper bound of the range is today, so future dates cannot be picked.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendarDate.setTime(date);
                // Shows the picked date via TimeUtils.dateToStringyyyyMM; this label text is what
                // a commit sends as btime.
                tvGraduationTime.setText(TimeUtils.dateToStringyyyyMM(date));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(startDate)
                .setRangDate(endDate, selectedDate)
                .setDecorView(null)
                .build();
    }
}
