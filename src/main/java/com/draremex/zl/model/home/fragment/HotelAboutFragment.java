/*
 * Shows the hotel "about us" screen: a styled title bar, then an image and HTML text fetched from
 * the server. Loading is lazy and starts only when the fragment is visible and its views exist.
 * That happens either in setupViews, when the visibility hint is already true, or later in
 * setUserVisibleHint, once the views are bound. The isLoaded flag is set only on a successful
 * response and stops repeat requests. After a failure it stays false, so the next time the page
 * becomes visible it tries again.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.ReboundScrollView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.AboutUsBean;
import com.draremex.zl.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 酒店-关于我们
 */
public class HotelAboutFragment extends BaseFragment {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    ImageView ivImgGuanyu;
    TextView tvContentGuanyu;
    ReboundScrollView scrollview;

    /**
     * Request tag handed to HttpHelper; setupViews fills it from the host activity's class name.
     */
    private String TAG;
    /**
     * Becomes true only after a response with errcode 0 has been shown, and is never reset.
     */
    private boolean isLoaded;

    public static HotelAboutFragment newInstance() {
        Bundle args = new Bundle();
        HotelAboutFragment fragment = new HotelAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_category;
    }

    @Override
    public void setupViews(View view) {
        back = (ImageView) view.findViewById(R.id.back);
        llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
        title = (TextView) view.findViewById(R.id.title);
        viewLineTitle = view.findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        ivImgGuanyu = (ImageView) view.findViewById(R.id.iv_img_guanyu);
        tvContentGuanyu = (TextView) view.findViewById(R.id.tv_content_guanyu);
        scrollview = (ReboundScrollView) view.findViewById(R.id.scrollview);

        TAG = getActivity().getLocalClassName();
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        title.setText("关于我们");
        // Content stays hidden until a successful response makes it visible, so a failed or
        // rejected load leaves only the title bar on screen.
        scrollview.setVisibility(View.GONE);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Covers a visibility hint that arrived before the views existed, when scrollview was
        // still null and setUserVisibleHint skipped the load.
        if (getUserVisibleHint()) {
            getHotelAboutUs();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // scrollview doubles as the "views are bound" check, because it stays null until
        // setupViews runs.
        if (isVisibleToUser && scrollview != null && !isLoaded) {
            getHotelAboutUs();
        }
    }

    /**
     * 获取酒店介绍
     */
    private void getHotelAboutUs() {
        // The progress dialog is shown only while the activity is alive, and each of the three
        // callbacks repeats this check before dismissing it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel.example/api/hotel_contents_info", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt and getString throw when a key is absent, which lands in the catch
                    // below and shows the generic data-error toast.
                    int errcode = object.getInt("errcode");
                    String message = object.getString("message");
                    if (errcode == 0) {
                        isLoaded = true;
                        scrollview.setVisibility(View.VISIBLE);
                        // The same response is parsed a second time, this time with Gson into
                        // AboutUsBean, to read the image path and the HTML body.
                        AboutUsBean aboutUsBean = GsonUtil.GsonToObject(response, AboutUsBean.class);
                        // The image address is the server host followed by the trimmed relative
                        // path taken from the response.
                        new ImageLoaderUtil().loadImage(getActivity(), new ImageLoaders.Builder()
                                .url("https://www.hotel.example" + aboutUsBean.getData().getAbout_us_img().trim())
                                .imgView(ivImgGuanyu)
                                .build());
                        // Html.fromHtml turns the server's HTML markup into styled text for the
                        // TextView.
                        tvContentGuanyu.setText(Html.fromHtml(aboutUsBean.getData().getAbout_us_content()));
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    ToastUtils.error("数据错误");
                }
            }

            @Override
            public void onFailure(String response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }
}
