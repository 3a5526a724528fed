/*
 * Fragment that inflates the fragment_blank layout and does no view setup; newInstance attaches an
 * empty argument Bundle.
 */
package com.draremex.zl.baseadapter;

import android.os.Bundle;
import android.view.View;

import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;

public class Blank2Fragment extends BaseFragment {


    public static Blank2Fragment newInstance() {
        Bundle args = new Bundle();
        Blank2Fragment fragment = new Blank2Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupViews(View contentView) {



    }


    @Override
    protected int setContentView() {
        // BlankFragment returns the same layout, so edits to fragment_blank change both screens.
        return R.layout.fragment_blank;
    }



}
