/*
 * Offers navigation to a latitude and longitude through one of two external map apps. showPopView
 * inflates a shared dialog layout into a full-screen popup and relabels its tip and two option
 * texts. A tap on either option dismisses the popup and calls openMap with that app's package name
 * and a navigation URI built from the coordinates. openMap shows an error toast when the package
 * is not installed; otherwise it starts an ACTION_VIEW intent restricted to that package.
 */
package com.draremex.zl.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draremex.zl.R;

/** 地图导航：选择百度 / 高德地图导航到指定位置 */
public class MapUtil {
    private Context context;

    public MapUtil(Context context) {
        this.context = context;
    }

    /** 弹出地图选择 */
    public void showPopView(View parent, final String latitude, final String longitude) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_type_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        TextView tvBaidu = (TextView) view.findViewById(R.id.tv_visa);
        TextView tvGaode = (TextView) view.findViewById(R.id.tv_tour);
        ((TextView) view.findViewById(R.id.tv_tips)).setText("打开地图");
        tvBaidu.setText("百度");
        tvGaode.setText("高德");
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };
        view.findViewById(R.id.tv_cancel).setOnClickListener(dismiss);
        // Taps on the outer container dismiss, as does cancel. Setting a null listener on the
        // inner container still makes it clickable, so taps on the card stop there instead of
        // reaching the outer container.
        view.findViewById(R.id.rl_main).setOnClickListener(dismiss);
        view.findViewById(R.id.ll_main).setOnClickListener(null);
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The coordinates are inserted as given, without encoding, in latitude, longitude
                // order.
                openMap("com.baidu.BaiduMap", "baidumap://map/direction?destination=" + latitude + "," + longitude
                        + "&coord_type=bd09ll&mode=driving", "没有安装百度地图客户端，请先下载该地图应用");
            }
        });
        tvGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                openMap("com.autonavi.minimap", "androidamap://navi?sourceApplication=" + context.getPackageName()
                        + "&lat=" + latitude + "&lon=" + longitude + "&dev=1&style=2", "没有安装高德地图客户端，请先下载该地图应用");
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void openMap(String packageName, String uri, String notInstalled) {
        if (!isInstalled(packageName)) {
            ToastUtils.error(notInstalled);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage keeps other apps from handling the URI; the install check above avoids
        // starting an intent that nothing can resolve.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            // Any installed version counts; NameNotFoundException is the only signal that the app
            // is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
