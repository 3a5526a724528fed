/*
 * Fragment that inflates fragment_blank, does no view setup, and is built by newInstance with an
 * empty argument Bundle.
 */
package com.draremex.zl.baseadapter;

import android.os.Bundle;
import android.view.View;

import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;

public class BlankFragment extends BaseFragment {

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public BlankFragment() {
    }

    public static BlankFragment newInstance() {
        Bundle args = new Bundle();
        BlankFragment fragment = new BlankFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupViews(View contentView) {



    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_blank;
    }


}
