/*
 * Final intro page: like the other pager page it shows the drawable chosen by its argument index,
 * and it adds onViewClicked, which its binding wires to tv_viewpage_use to leave the intro for
 * MainActivity.
 */
package com.draremex.zl.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;

public class LoadingViewPagerFragment2 extends BaseFragment {

    ImageView  banner;
    TextView  tvViewpageUse;

    public int[] imgs = {R.drawable.banner_one, R.drawable.banner_two, R.drawable.banner_three};

    @Override
    protected int setContentView() {
        return R.layout.fragment_loading_vp2;
    }

    @Override
    public void setupViews(View view) {
        // Relies on the position set by newInstance; the activity passes 2, which gives
        // banner_three.
        int position = getArguments().getInt("position");
        banner.setImageResource(imgs[position]);
    }

    public static LoadingViewPagerFragment2 newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        LoadingViewPagerFragment2 fragment = new LoadingViewPagerFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        // Finishing the host activity keeps Back from returning to the intro pager.
        getActivity().finish();
    }
}
