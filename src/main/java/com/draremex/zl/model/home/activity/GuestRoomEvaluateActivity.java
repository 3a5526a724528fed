/*
 * Collects a phone number, an SMS code and review text, then submits the review and closes the
 * screen on success. initData fetches a session token up front. The code button reuses that token,
 * or calls getToken(1) when it is still missing, and that call's success path then requests the
 * code. Submitting does not use the token: onViewClicked validates the phone, code and text, then
 * memberCommont sends them and opens a modal dialog whose buttons both finish the activity. Phone,
 * code and review text are copied from the inputs into fields on each click and read later by the
 * request methods.
 */
package com.draremex.zl.model.home.activity;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.EmojiFilter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.LengthFilter;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.ToastUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GuestRoomEvaluateActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.btn_get_code)
    TimeButton btnGetCode;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    /**
     * Title passed in the "hotelTitle" intent extra; the title bar falls back to a fixed label
     * when it is null or empty.
     */
    private String hotelTitle;

    private String evaluate;

    /**
     * Kept as a field so onDestroy can remove it if it has not run yet.
     */
    private Runnable runnable;
    /**
     * Null until a getToken call succeeds with errcode 0; the code button checks it to choose
     * between requesting the code directly and fetching a token first.
     */
    private TokenBean tokenBean;
    /**
     * Last values read from the inputs by onViewClicked; getPhoneCode and memberCommont send
     * whatever these hold at the time they run.
     */
    private String userPhone;
    private String code;

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(this, R.color.hotel_button));
        hotelTitle = getIntent().getStringExtra("hotelTitle");
        if (!TextUtils.isEmpty(hotelTitle)) {
            title.setText(hotelTitle);
        } else {
            title.setText("用户点评");
        }
        // Posted rather than run now because widths are zero before layout; once tvCodeName is
        // measured, its width is copied to tvPhoneName so both labels get the same width.
        runnable = new java.lang.Runnable() {
            @Override
            public void run() {
                int width = tvCodeName.getWidth();
                ViewGroup.LayoutParams layoutParams = tvPhoneName.getLayoutParams();
                layoutParams.width = width;
                tvPhoneName.setLayoutParams(layoutParams);
            }
        };
        tvCodeName.post(runnable);

        btnGetCode.setBgAfter(R.color.hotel_toolbar);
        btnGetCode.setBackgroundResource(R.color.hotel_toolbar);
        btnGetCode.setBgBefore(R.color.hotel_toolbar);
        // Emoji input is filtered out and each field gets a LengthFilter cap: 11 for the phone, 6
        // for the code, 600 for the review.
        etPhone.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(11)});
        etCode.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(6)});
        etEvaluate.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(600)});

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initData() {
        // Flag 0 only stores the token; no code request follows.
        getToken(0);
    }

    // 获取验证码
    private void getPhoneCode() {
        // The isFinishing checks keep the progress dialog from being shown or dismissed on an
        // activity that is closing.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", userPhone);
        params.put("_token", tokenBean.getData().get_token());
        // Posts the phone and the token's _token value; tokenBean must be non-null here, which the
        // callers ensure by checking it first or by calling from getToken's success path.
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.hotel.example/api/phoneCode", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                // The server reports its outcome in errcode, with 0 meaning success, and message
                // is toasted either way; malformed JSON is only printed, since the dialog was
                // already dismissed above.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int errorCode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errorCode == 0) {
                        ToastUtils.success(message);
                    } else {
                        ToastUtils.error(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                // A failed or errored request calls reset on the code button so the user can tap
                // it again.
                btnGetCode.reset();
            }

            @Override
            public void onError(String json) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                btnGetCode.reset();
            }
        });

    }

    //  获取登录的token,需要在里用token去获取短信验证码
    public void getToken(int checkFlag) {
        // Fetches a token; checkFlag 1 chains into getPhoneCode after a successful response, while
        // any other value only stores it. Example: a tap made while tokenBean is still null calls
        // getToken(1); on errcode 0 tokenBean is set and getPhoneCode runs, and on a non-zero
        // errcode tokenBean stays null and the next tap tries again.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.hotel.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int errorCode = jsonObject.getInt("errcode");
                    jsonObject.getString("message");
                    if (errorCode == 0) {
                        tokenBean = GsonUtil.GsonToObject(json, TokenBean.class);
                        if (checkFlag == 1) {
                            getPhoneCode();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors and failures leave tokenBean as it was and show nothing.
            @Override
            public void onError(String json) {

            }

            @Override
            public void onFailure(String json) {

            }
        });
    }

    @Override
    protected void initListener() {
        // textWatcher is assigned in its field initializer, which runs at construction, so it is
        // already non-null here.
        etEvaluate.addTextChangedListener(textWatcher);
    }

    /**
     * Shows or hides tvTips from the trimmed length of the review.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: 299 trimmed characters hide tvTips, while 300 or more show it; leading and
            // trailing spaces do not count toward the threshold.
            int length = etEvaluate.getText().toString().trim().length();
            KLog.e("sss  " + length);
            if (length >= 300) {
                tvTips.setVisibility(View.VISIBLE);
            } else {
                tvTips.setVisibility(View.GONE);

            }

        }
    };

    @Override
    protected void onDestroy() {
        // Drops the width runnable if the screen is destroyed before it ran.
        tvCodeName.removeCallbacks(runnable);
        // btnGetCode is null-checked because unbind sets the bound views to null.
        if (btnGetCode != null) {
            btnGetCode.cancel();
            btnGetCode.onDestroy();
        }

        super.onDestroy();
    }

    @OnClick({R.id.ll_left, R.id.btn_get_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Read before validation so getPhoneCode later sends the latest number, even when
                // getToken(1) has to run first.
                userPhone = etPhone.getText().toString().trim();
                if (checkRegisterMobile(etPhone)) {
                    // Checked only after the phone passes, so an invalid number still shows its
                    // toast on every tap; when ButtonUtils.isSlowClickAllowed returns false the
                    // tap is dropped.
                    if (!ButtonUtils.isSlowClickAllowed()) {
                        return;
                    }
                    if (tokenBean != null) {
                        getPhoneCode();
                    } else {
                        getToken(1);
                    }
                }

                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_commit:
                // All three inputs are trimmed, so a whitespace-only code or review counts as
                // empty below.
                userPhone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                evaluate = etEvaluate.getText().toString().trim();

                // Checks run in order: phone first, then the click gate, then code, then text; the
                // first failure shows its toast and stops.
                if (checkRegisterMobile(etPhone)) {
                    if (!ButtonUtils.isSlowClickAllowed()) {
                        return;
                    }

                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.error("请输入验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(evaluate)) {
                        ToastUtils.error("请输入点评");
                        return;
                    }
                    memberCommont();
                }
                break;
        }
    }

    //  提交点评
    public void memberCommont() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", userPhone);
        params.put("code", code);
        params.put("content", evaluate);
        // Sends phone, code and content; no token is included in this request.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.hotel.example/api/Member_Comment", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    // Dismissed before parsing, so a malformed response still clears the dialog;
                    // errcode 0 opens the success dialog, and any other value toasts message.
                    if (!isFinishing()){
                        customProgressDialogIos.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    int errorCode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errorCode == 0) {
                        showSuccessDialog("点评成功", "返回", R.drawable.icon_feiji);
                    } else {
                        ToastUtils.error(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                if (!isFinishing()){
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String json) {
                if (!isFinishing()){
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }


    /**
     * Builds a centered modal from no_button_dialog_for_newer; an iconId of 0, or an empty msg or
     * btnShow, keeps what the layout already shows.
     */
    public void showSuccessDialog(String msg, String btnShow, int iconId) {
        final Dialog dialog = new Dialog(this, R.style.CancleCustomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.no_button_dialog_for_newer, null);
        TextView btnCommit = (TextView) view.findViewById(R.id.btn_commit);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivNewerGift = (ImageView) view.findViewById(R.id.iv_newer_gift);
        if (iconId != 0) {
            ivNewerGift.setImageResource(iconId);
        }
        if (!TextUtils.isEmpty(btnShow)) {
            btnCommit.setText(btnShow);
        }

        if (!TextUtils.isEmpty(msg)) {
            tvTitle.setText(msg);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close icon and the button finish the activity before cancelling the
                // dialog, so leaving the dialog always leaves this screen.
                finish();
                dialog.cancel();
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        // Back presses and outside touches are both disabled, so the two listeners above are the
        // only ways to close it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 80% of the screen width, truncated: a 1080-pixel-wide screen gives 864.
        layoutParams.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);//宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 验证手机时候合法。
     */
    private boolean checkRegisterMobile(ClearEditText etPhone) {
        // Reads the field passed in, which shadows the etPhone member; empty input and input
        // rejected by VerifyUtils.isMobileNO each toast and return false.
        String mobile = etPhone.getText().toString().trim();
        if ("".equals(mobile)) {
            ToastUtils.error("请输入手机号");
            return false;
        }
        if (!VerifyUtils.isMobileNO(mobile)) {
            ToastUtils.error("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
