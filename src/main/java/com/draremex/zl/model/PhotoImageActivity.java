/*
 * Shows a full-screen, swipeable preview of images whose URLs arrive in the IMGS intent extra,
 * opening at the page given by POSITION. initView builds one inflated photo view per URL up front
 * and requests its image. The inner adapter only attaches and detaches these prebuilt views, and
 * initData then moves the pager to the requested page.
 */
package com.draremex.zl.model;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.WeakHandler;
import com.draremex.basecommon.widght.photoview.PhotoView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 图片放大预览
 */
public class PhotoImageActivity extends BaseActivity {
    public static final String    IMGS     = "imgs";
    public static final String    POSITION = "position";
    @BindView(R.id.vp)
    ViewPager vp;

    private List<View> photoViews = new ArrayList<>();

    private ArrayList<String> imgs;
    private int               position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_image;
    }

    @Override
    protected void initView() {
        imgs = getIntent().getStringArrayListExtra(IMGS);
        // POSITION defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra(POSITION, 0);

        // With a null or empty list no adapter is set and the pager stays blank.
        if (imgs != null && imgs.size() > 0) {
            photoViews.clear();
            for (String v : imgs) {
                // Every page is built and its image requested here, so memory grows with the
                // length of the list.
                View view=View.inflate(this,R.layout.view_photoview,null);
                PhotoView imageView=view.findViewById(R.id.photoview);
                ImageLoaderUtil imageLoaderUtil=new ImageLoaderUtil();
                imageLoaderUtil.loadImage(PhotoImageActivity.this,new ImageLoaders.Builder().url(v).imgView(imageView).build());
                photoViews.add(view);
            }
            ImageAdapter imageAdapter = new ImageAdapter();
            vp.setAdapter(imageAdapter);
        }
    }

    @Override
    protected void initData() {
        // The jump is posted with a 10 ms delay. For an empty list, position 0 fails 0 < 0, so
        // nothing is posted.
        if (imgs != null && position < imgs.size()) {
            new WeakHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vp.setCurrentItem(position);
                }
            }, 10);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * The pages are the views in photoViews, so instantiateItem returns the view itself and
     * isViewFromObject compares by identity.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(photoViews.get(position));
            return photoViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in photoViews and is reattached when the page comes
            // back.
            container.removeView(photoViews.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == (object);
        }
    }
}
