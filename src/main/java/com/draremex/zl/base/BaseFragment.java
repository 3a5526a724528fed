/*
 * Abstract Fragment base that creates a loading dialog on attach, inflates the layout id from
 * setContentView, binds ButterKnife views to it and hands the root view to setupViews. View
 * bindings are released in onDestroyView and the dialog is dismissed in onDestroy, which follows
 * the fragment's separate view and instance lifetimes. It also provides helpers for starting
 * activities, showing toasts and inflating an empty layout.
 */
package com.draremex.zl.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draremex.basecommon.widght.CustomProgressDialogIos;
import com.draremex.zl.R;
import com.draremex.zl.util.ToastUtils;

/**
 * Fragment 基类：加载布局、绑定控件后调用 setupViews
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    /** 加载框（onAttach 时创建，可在视图创建前使用） */
    protected CustomProgressDialogIos customProgressDialogIos;
    /** 空布局（每次调用 getEmptyView() 后指向新布局中的控件） */
    protected TextView tvEmptyTitle;
    protected TextView tvEmptyContent;
    protected View btnLookingAround;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created from the attach context so it exists before onCreateView; each re-attach
        // replaces it with a new dialog.
        customProgressDialogIos = new CustomProgressDialogIos(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so bound fields can be used inside setupViews.
        setupViews(view);
        return view;
    }

    /** 布局 id */
    protected abstract int setContentView();

    /** 初始化视图（控件已绑定） */
    public abstract void setupViews(View view);

    /** 列表底部布局，需要时由子类重写 */
    public View getFootView() {
        return null;
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示toast信息
     */
    public void showToastShort(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 列表空布局，调用后可设置 tvEmptyTitle / tvEmptyContent / btnLookingAround
     */
    public View getEmptyView() {
        // Like the activity version but without the button field; each call inflates a new
        // parentless view and repoints the three fields.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, null);
        tvEmptyTitle = (TextView) view.findViewById(R.id.tv_empty_title);
        tvEmptyContent = (TextView) view.findViewById(R.id.tv_empty_content);
        btnLookingAround = view.findViewById(R.id.btn_looking_around);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Released with the view rather than in onDestroy, since the fragment instance can outlive
        // its view and get a new one in a later onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (customProgressDialogIos != null && customProgressDialogIos.isShowing()) {
            customProgressDialogIos.dismiss();
        }
        super.onDestroy();
    }
}
