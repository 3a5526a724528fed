/*
 * Shows a page that displays the id string passed to newInstance in its single text view. The id
 * travels through the fragment arguments, so it survives fragment recreation.
 */
package com.draremex.zl.model.category.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;

public class CategoryOtherFragment extends BaseFragment {



    TextView tv;


    public static CategoryOtherFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("id",id);
        CategoryOtherFragment fragment = new CategoryOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_category_other;
    }

    @Override
    public void setupViews(View view) {
        // An argument bundle without an id shows an empty string instead of null.
        String id = getArguments().getString("id", "");
        tv.setText(id);
    }


}
