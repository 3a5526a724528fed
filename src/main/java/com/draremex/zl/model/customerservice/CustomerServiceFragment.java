/*
 * Shows a fixed customer service layout with no data or behaviour of its own. It carries an empty
 * argument bundle so it is created the same way as the other pages.
 */
package com.draremex.zl.model.customerservice;

import android.os.Bundle;
import android.view.View;

import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;

public class CustomerServiceFragment extends BaseFragment {
    public static CustomerServiceFragment newInstance() {
        Bundle args = new Bundle();
        CustomerServiceFragment fragment = new CustomerServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Nothing is wired here because the layout is static.
     */
    @Override
    public void setupViews(View view) {

    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_customerservice;
    }
}
