/*
 * Shows the goods of the hotel shopping card, each row with picture, name, price, description and
 * add/minus controls. The activity holds the counts. Each bind copies getSelectedItemCountById
 * into the bean, and each tap reads the count before calling the activity's add or remove. The tap
 * then updates the row's own views directly instead of rebinding. Taps are also reported by
 * adapter position to an optional OnGoodsClickListener.
 */
package com.draremex.zl.model.home.shop;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.activity.HotelFoodShoppingCardActivity;
import com.draremex.zl.model.home.bean.ShopCardMenuBean;

import java.util.List;

public class ShopCardGoodChildAdapter extends BaseQuickAdapter<ShopCardMenuBean, BaseViewHolder> {

    private HotelFoodShoppingCardActivity activity;

    /**
     * When false, the add/minus row is hidden for every row; setBooking rebinds the whole list to
     * apply a change.
     */
    private boolean isBooking;

    private OnGoodsClickListener onGoodsClickListener;

    public ShopCardGoodChildAdapter(List<ShopCardMenuBean> data, HotelFoodShoppingCardActivity activity) {
        super(R.layout.item_goods, data);
        this.activity = activity;
    }

    public void setBooking(boolean isBooking) {
        this.isBooking = isBooking;
        notifyDataSetChanged();
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopCardMenuBean item) {
        final TextView tvCount = helper.getView(R.id.count);
        final TextView tvMinus = helper.getView(R.id.tvMinus);
        TextView tvAdd = helper.getView(R.id.tvAdd);
        ImageView img = helper.getView(R.id.img);
        LinearLayout ll_count_add_minus = helper.getView(R.id.ll_count_add_minus);


        // The picture path from the bean is prefixed with the fixed site host.
        new ImageLoaderUtil().loadImage(mContext, new ImageLoaders.Builder()
                .url("https://www.visatravel.example" + item.getPic_url())
                .imgView(img)
                .build());
        helper.setText(R.id.tvName, item.getRoom_name());
        helper.setText(R.id.tvPrice, "¥" + item.getRoom_price());
        helper.setText(R.id.tv_content, item.getRoom_content());
        // Refreshing count on each bind keeps recycled rows in step with the selection held by the
        // activity; with nothing selected, the count text and minus button are hidden.
        item.count = activity.getSelectedItemCountById(item.getId());
        if (item.count < 1) {
            tvCount.setVisibility(View.GONE);
            tvMinus.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvMinus.setVisibility(View.VISIBLE);
        }
        tvCount.setText(String.valueOf(item.getCount()));
        if (isBooking) {
            ll_count_add_minus.setVisibility(View.VISIBLE);
        } else {
            ll_count_add_minus.setVisibility(View.GONE);
        }

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count is read before add, so the value shown afterwards is count + 1; going from
                // 0 to 1 reveals the minus button with the show animation.
                int count = activity.getSelectedItemCountById(item.getId());
                if (count < 1) {
                    tvMinus.setAnimation(getShowAnimation());
                    tvMinus.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                }
                activity.add(item, false);
                tvCount.setText(String.valueOf(count + 1));
                int[] targetView = new int[2];
                // The tapped button's window position is the start point the activity gets for its
                // add animation.
                v.getLocationInWindow(targetView);
                activity.playAnimation(targetView);
                if (onGoodsClickListener != null) {
                    onGoodsClickListener.countAdd(helper.getAdapterPosition());
                }
            }
        });

        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = activity.getSelectedItemCountById(item.getId());
                // Removing the last unit, going from 1 to 0, hides the count and minus button with
                // the hidden animation; the text is still set to count - 1.
                if (count < 2) {
                    tvMinus.setAnimation(getHiddenAnimation());
                    tvMinus.setVisibility(View.GONE);
                    tvCount.setVisibility(View.GONE);
                }
                activity.remove(item, false);
                tvCount.setText(String.valueOf(count - 1));
                if (onGoodsClickListener != null) {
                    onGoodsClickListener.countMinus(helper.getAdapterPosition());
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsClickListener != null) {
                    onGoodsClickListener.goodOnClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Over 500 ms the button spins two full turns around its centre, slides in from two of its own
     * widths to the right and fades in; all three parts share the set's interpolator.
     */
    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    /**
     * Mirror of getShowAnimation: over 500 ms the button spins, slides out two widths to the right
     * and fades out.
     */
    private Animation getHiddenAnimation() {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    /**
     * Positions are adapter positions read when the tap happens, not when the row was bound.
     */
    public interface OnGoodsClickListener {
        void countAdd(int position);

        void countMinus(int position);

        void goodOnClick(int position);
    }
}
