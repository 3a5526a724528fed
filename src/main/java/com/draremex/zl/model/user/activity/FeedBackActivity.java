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

import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.util.ToastUtils;

/**
 * 意见反馈（服务端没有反馈接口，只在本地校验）
 */
public class FeedBackActivity extends BaseActivity {
    private static final int MAX_LENGTH = 200;

    LinearLayout llLeft;
    TextView title;
    LinearLayout llRight;
    TextView tvRight;
    EditText etCommit;
    TextView tv_prompt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        title.setText("意见反馈");
        tvRight.setText("提交");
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
                if (TextUtils.isEmpty(etCommit.getText().toString().trim())) {
                    ToastUtils.error("请输入反馈内容");
                    return;
                }
                closeInputMethod();
                ToastUtils.warning("暂不支持在线反馈，内容未提交");
                break;
        }
    }
}
