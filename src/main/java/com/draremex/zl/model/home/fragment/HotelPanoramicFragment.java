/*
 * Shows the hotel panorama in a WebView whose page address comes from the server. It loads lazily:
 * setupViews fetches if the fragment is already visible, and setUserVisibleHint fetches when it
 * becomes visible, provided the WebView exists and nothing has loaded yet. A successful response
 * sets isLoaded and points the WebView at the returned path. onDestroyView tears the WebView down
 * and clears the field, which also stops later hints from loading into it.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.WebViewUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 酒店-全景
 */
public class HotelPanoramicFragment extends BaseFragment {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    WebView web;

    private String TAG;
    /**
     * Set only after errcode 0; a failed or unparsable response leaves it false, so the next
     * visible hint retries.
     */
    private boolean isLoaded;

    public static HotelPanoramicFragment newInstance() {
        Bundle args = new Bundle();
        HotelPanoramicFragment fragment = new HotelPanoramicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_hotel_panoramic;
    }

    @Override
    public void setupViews(View view) {
        back = (ImageView) view.findViewById(R.id.back);
        llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
        title = (TextView) view.findViewById(R.id.title);
        viewLineTitle = view.findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        web = (WebView) view.findViewById(R.id.web);

        TAG = getActivity().getLocalClassName();
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        title.setText("酒店全景");
        // WebViewUtils prepares the WebView before any URL is loaded into it.
        WebViewUtils.initWebView(getActivity(), web);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // This path does not check isLoaded, so a recreated view fetches again even if an earlier
        // view had already loaded.
        if (getUserVisibleHint()) {
            getPanoramaInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // web is null before setupViews and after onDestroyView, so hints that arrive outside that
        // window do nothing.
        if (isVisibleToUser && web != null && !isLoaded) {
            getPanoramaInfo();
        }
    }

    /**
     * 获取酒店全景地址
     */
    private void getPanoramaInfo() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel.example/api/hotel_panorama_info", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        isLoaded = true;
                        // The final address is the server host followed by data.url from the
                        // response; a missing data object or url key throws into the catch.
                        web.loadUrl("https://www.hotel.example" + jsonObject.getJSONObject("data").getString("url"));
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The WebView is removed from its parent before destroy(), since destroy is meant for a
        // WebView already out of the view system. Nulling the field afterwards keeps
        // setUserVisibleHint from reaching the destroyed instance.
        if (web != null) {
            ((ViewGroup) web.getParent()).removeView(web);
            web.destroy();
            web = null;
        }
        super.onDestroyView();
    }
}
