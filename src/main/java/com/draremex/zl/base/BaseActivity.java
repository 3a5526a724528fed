/*
 * Abstract Activity base that in onCreate sets the subclass layout, binds ButterKnife views,
 * creates the loading dialog and then calls initView, initData and initListener in that order. It
 * also provides helpers to start activities with optional extras, hide the soft keyboard, show a
 * toast and inflate an empty-state layout whose child views are exposed through protected fields.
 * onDestroy dismisses a showing dialog and unbinds views before the superclass teardown.
 */
package com.draremex.zl.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draremex.basecommon.utils.StatusBarUtil;
import com.draremex.basecommon.widght.CustomProgressDialogIos;
import com.draremex.zl.R;
import com.draremex.zl.util.ToastUtils;

/**
 * Activity 基类：设置布局、绑定控件、加载框，
 * 依次调用 initView → initData → initListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    /** 加载框 */
    protected CustomProgressDialogIos customProgressDialogIos;
    /** 空布局（每次调用 getEmptyView() 后指向新布局中的控件） */
    protected TextView tvEmptyTitle;
    protected TextView tvEmptyContent;
    protected TextView tvEmptyBtn;
    protected View btnLookingAround;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        unbinder = ButterKnife.bind(this);
        customProgressDialogIos = new CustomProgressDialogIos(this);
        // All three hooks run after binding and dialog creation, so each can use bound views and
        // the dialog; data is loaded before listeners are attached.
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar(int color) {
        StatusBarUtil.setColor(this, color);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 打开页面并关闭当前页 */
    public void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        finish();
    }

    public void openActivityAndCloseThis(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        finish();
    }

    /**
     * 关闭软键盘
     */
    public void closeInputMethod() {
        // peekDecorView returns null when no decor view exists yet, and then nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示toast信息
     */
    public void showToastShort(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 列表空布局，调用后可设置 tvEmptyTitle / tvEmptyContent / tvEmptyBtn / btnLookingAround
     */
    public View getEmptyView() {
        // Inflated without a parent, so the root element's layout params are dropped; each call
        // makes a new view and repoints the four fields to it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        tvEmptyTitle = (TextView) view.findViewById(R.id.tv_empty_title);
        tvEmptyContent = (TextView) view.findViewById(R.id.tv_empty_content);
        tvEmptyBtn = (TextView) view.findViewById(R.id.tv_empty_btn);
        btnLookingAround = view.findViewById(R.id.btn_looking_around);
        return view;
    }

    @Override
    protected void onDestroy() {
        // A showing dialog is dismissed so it is not left attached to the finishing window.
        if (customProgressDialogIos != null && customProgressDialogIos.isShowing()) {
            customProgressDialogIos.dismiss();
        }
        // Nulling the field after unbinding stops a later pass from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
