// Stand-in for XBanner's SimpleBannerInfo: a banner model that gives its image and no title.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
