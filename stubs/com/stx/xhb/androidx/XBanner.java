// Stand-in for the XBanner view (not served by any registry here): a ViewPager of pages inflated from
// one item layout, one page per model, each page's view filled by the app's loadImage adapter.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    /** Fills the view of the page at position with its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final List<BaseBannerInfo> models = new ArrayList<>();
    private int itemLayoutId;
    private XBannerAdapter bannerAdapter;
    private boolean autoPlayAble = true;
    private boolean allowUserScrollable = true;
    private static final long AUTO_PLAY_INTERVAL_MS = 5000;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };

    private final PagerAdapter pages = new PagerAdapter() {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Without an item layout each page is a plain ImageView
            View view = itemLayoutId == 0 ? new ImageView(getContext())
                    : LayoutInflater.from(getContext()).inflate(itemLayoutId, container, false);
            if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, models.get(position), view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE; // pages are made again when the data or the adapter change
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(pages);
    }

    public void setBannerData(@LayoutRes int layoutResId, List<? extends BaseBannerInfo> models) {
        itemLayoutId = layoutResId;
        this.models.clear();
        this.models.addAll(models);
        pages.notifyDataSetChanged();
    }

    /** Pages of plain ImageViews, one per model. */
    public void setBannerData(List<? extends BaseBannerInfo> models) {
        setBannerData(0, models);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) stopAutoPlay();
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        this.allowUserScrollable = allowUserScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not scrollable: the pager gets no touches
        return !allowUserScrollable || super.onInterceptTouchEvent(event);
    }

    /** Turns to the next page every few seconds, while auto play is allowed. */
    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlayAble) postDelayed(nextPage, AUTO_PLAY_INTERVAL_MS);
    }

    public void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        pages.notifyDataSetChanged();
    }

    public int getBannerCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setBannerCurrentItem(int position) {
        pager.setCurrentItem(position);
    }
}
