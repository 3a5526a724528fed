/*
 * Shows an "about us" page loaded from the server each time the fragment becomes visible to the
 * user. setUserVisibleHint starts getConfigAboutUs, and its callback fills the bound image and
 * text views and reveals the scroll view that setupViews hid. The isFirst flag is shared between
 * the request and its callbacks, so the progress dialog appears only until the first request ends
 * with the activity still alive. Clicks on the left header item arrive through
 * CategoryFragment_ViewBinding and post a ShowHomeEvent on RxBus.
 */
package com.draremex.zl.model.category;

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
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.ReboundScrollView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.event.ShowHomeEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.AboutUsBean;
import com.draremex.zl.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CategoryFragment extends BaseFragment {



    /**
     * View fields are set by CategoryFragment_ViewBinding, which assigns them directly from the
     * same package, so they must not be private.
     */
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    /**
     * Taken from the host activity's local class name in setupViews and passed to HttpHelper as
     * the request tag.
     */
    private String TAG;

    ImageView ivImgGuanyu;
    TextView tvContentGuanyu;
    /**
     * Stays true until a request ends in any callback while the activity is alive; after that,
     * later loads refresh without showing the dialog.
     */
    private boolean isFirst = true;
    ReboundScrollView scrollview;


    public static CategoryFragment newInstance() {
        Bundle bundle = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_category;
    }

    @Override
    public void setupViews(View view) {
        // The scroll view starts hidden and is shown only when a response arrives, so the empty
        // layout is never visible.
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        title.setText("关于我们");
        TAG = getActivity().getLocalClassName();
        scrollview.setVisibility(View.GONE);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The request runs on every change to visible, not only the first, so returning to this
        // page refetches the content.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            getConfigAboutUs();
        }
    }

    private void getConfigAboutUs() {
        // Guards against showing a dialog on a detached fragment or a finishing activity.
        if (getActivity() != null && !getActivity().isFinishing()&&isFirst) {
            customProgressDialogIos.show();
        }
        // The endpoint takes no parameters, so the map stays empty.
        Map<String, String> map = new HashMap<>();
        HttpHelper.getInstance().requestGet(TAG, "https://www.app-host.example/api/config_aboutUs", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {

                // Made visible on any successful HTTP response, even one whose errcode reports an
                // error.
                scrollview.setVisibility(View.VISIBLE);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int errcode = object.getInt("errcode");
                    String message = object.getString("message");
                    // Only errcode 0 parses the bean; the image URL is the host plus the trimmed
                    // path, so a path of " /img/a.png " loads the host followed by "/img/a.png".
                    if (errcode ==0){
                        aboutUsBean = GsonUtil.GsonToObject(response, AboutUsBean.class);
                        new ImageLoaderUtil().loadImage(getActivity(), new ImageLoaders.Builder()
                                .url("https://www.app-host.example"+aboutUsBean.getData().getAbout_us_img().trim())
                                .imgView(ivImgGuanyu)
                                .build());
                        // The content field holds HTML, which is rendered into styled text instead
                        // of raw markup.
                        tvContentGuanyu.setText(Html.fromHtml(aboutUsBean.getData().getAbout_us_content()));
                    }else {
                        // A nonzero errcode shows the server's own message.
                        showToastShort(message);
                    }
                }catch (Exception e){
                    ToastUtils.error("数据错误");
                }
            }

            @Override
            public void onFailure(String response) {
                // Failure and error only dismiss the dialog, so the scroll view stays hidden if no
                // request has succeeded yet.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
            }

            @Override
            public void onError(String response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
            }
        });
    }

    /**
     * Holds the last parsed response; it is read only inside onSuccess.
     */
    private AboutUsBean aboutUsBean;



    /**
     * Reached through the debounced listener installed by the binding class; only ll_left is
     * handled, and it asks for the home tab with index 0.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_left) {
            RxBus.getDefault().post(new ShowHomeEvent("showhome",0));
        }
    }
}
