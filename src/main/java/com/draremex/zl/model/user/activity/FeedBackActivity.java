/*
 * Lets the user type feedback of at most 200 characters and submit it to the server. The edit box
 * shows a live character count, and the submit button first checks that the trimmed text is not
 * empty. Submitting needs a token: the first submit fetches it through getToken, caches it in
 * tokenBean and then posts. Later submits reuse the cached token and post directly. A successful
 * post closes the screen.
 */
package com.draremex.zl.model.user.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * Cap on the feedback length, enforced by an InputFilter and shown in the counter, for example
     * "37/200".
     */
    private static final int MAX_LENGTH = 200;

    LinearLayout llLeft;
    TextView title;
    LinearLayout llRight;
    TextView tvRight;
    EditText etCommit;
    TextView tv_prompt;

    /**
     * Null until the first successful getToken; from then on, every submit reuses it without
     * fetching again.
     */
    private TokenBean tokenBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        title.setText("意见反馈");
        tvRight.setText("提交");
        // LengthFilter cuts typed or pasted input at 200 characters, so the counter never goes
        // past its maximum.
        etCommit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        tv_prompt.setText("0/" + MAX_LENGTH);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        etCommit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text including spaces, while the submit check trims: three spaces
                // show "3/200" but still fail as empty.
                tv_prompt.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Whitespace-only input counts as empty and stops here with an error toast, before
                // any request is sent.
                if (TextUtils.isEmpty(etCommit.getText().toString().trim())) {
                    ToastUtils.error("请输入反馈内容");
                    return;
                }
                closeInputMethod();
                if (tokenBean == null) {
                    getToken();
                } else {
                    commitFeedBack();
                }
                break;
        }
    }

    /**
     * 获取token
     */
    public void getToken() {
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.app-server.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only errcode 0 stores the token and goes on to submit; no progress dialog
                    // has been shown at this stage, so other outcomes leave the screen unchanged.
                    if (jsonObject.getInt("errcode") == 0) {
                        tokenBean = GsonUtil.GsonToObject(s, TokenBean.class);
                        commitFeedBack();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String s) {
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    /**
     * 提交反馈
     */
    private void commitFeedBack() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        // Needs tokenBean to be set; callers reach this method only after the null check or after
        // a successful getToken.
        params.put("_token", tokenBean.getData().get_token());
        // The member id comes from shared preferences and falls back to an empty string when no
        // user is stored.
        params.put("member_id", SharedPreferencesUtils.getUser(this, "user_member_id", "").toString());
        // Sends the same trimmed text that passed the emptiness check.
        params.put("content", etCommit.getText().toString().trim());
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.app-server.example/api/feedback", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String message = jsonObject.getString("message");
                    if (jsonObject.getInt("errcode") == 0) {
                        ToastUtils.success(message);
                        // The screen closes only after a successful post; on a server error the
                        // text stays in place so the user can try again.
                        finish();
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String s) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String s) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }
}
