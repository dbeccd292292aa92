// Stand-in for XBanner's BaseBannerInfo (XBanner is not served by any registry here): a banner page's
// model, its image (URL or resource) and title.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
