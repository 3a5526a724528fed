package com.youth.banner.listener;

/**
 * Stand-in for youth Banner 1.4.x (com.youth.banner): click on a banner page; position is the 0-based image index.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
