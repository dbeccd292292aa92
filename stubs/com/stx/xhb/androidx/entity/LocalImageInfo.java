// Stand-in for XBanner's LocalImageInfo: a banner page showing a drawable resource of the app.
package com.stx.xhb.androidx.entity;

import androidx.annotation.DrawableRes;

public class LocalImageInfo implements BaseBannerInfo {
    private final int bannerRes;

    public LocalImageInfo(@DrawableRes int bannerRes) {
        this.bannerRes = bannerRes;
    }

    @Override
    public Integer getXBannerUrl() {
        return bannerRes;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
