/*
 * Screen that only supplies the activity_test3 layout to BaseActivity; its data, listener and view
 * hooks are left empty.
 */
package com.draremex.zl;

import com.draremex.zl.base.BaseActivity;

public class TestActivity3 extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test3;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }



}
