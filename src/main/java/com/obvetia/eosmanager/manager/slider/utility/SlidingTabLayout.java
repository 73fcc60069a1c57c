/*
 * Keeps a row of TextView tabs in step with a ViewPager. setViewPager registers a page listener
 * and an adapter-change listener, and through observeAdapter a data observer on the current
 * adapter. Every one of these paths ends in populateTabStrip, which rebuilds all the tabs. While
 * the pager scrolls, the page listener moves the indicator in the inner TabStrip and scrolls this
 * view so the current tab stays near the left edge. TabStrip only stores the position and fraction
 * it is given, and interpolates the indicator when it draws.
 */
package com.obvetia.eosmanager.manager.slider.utility;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A strip of tabs, one per page of a {@link ViewPager}, with a coloured indicator under the
 * current tab that follows the pager while it scrolls. Tapping a tab shows its page.
 *
 * <p>The tabs are plain TextViews holding the adapter's {@link PagerAdapter#getPageTitle}. They
 * are rebuilt by {@link #setViewPager} and whenever the adapter reports a data change, so a page
 * count that changes with the user's access level is followed.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Gives the indicator colour of the tab at a position. */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;
    /**
     * Converted to pixels once in the constructor and left as a gap before the current tab when
     * scrolling.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_PADDING_DIPS = 16;
    private static final int TAB_TEXT_SIZE_SP = 12;

    private final TabStrip tabStrip;
    private final int titleOffset;
    private boolean distributeEvenly;
    private ViewPager viewPager;
    /**
     * Tracked apart from viewPager, so the observer can be taken off the old adapter when the
     * pager swaps adapters.
     */
    private PagerAdapter observedAdapter;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        // onPageSelected reads this to know whether a drag or settle is already moving the
        // indicator.
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int count = tabStrip.getChildCount();
            // The pager may report a position the strip has no tab for, for example just after the
            // page count changed; such calls are ignored.
            if (count == 0 || position < 0 || position >= count) {
                return;
            }
            tabStrip.onPagerScrolled(position, positionOffset);
            View selected = tabStrip.getChildAt(position);
            // Halfway from a 120 px wide tab to the next one gives 60 px extra, so the strip
            // scrolls along with the swipe.
            int extra = selected != null ? (int) (positionOffset * selected.getWidth()) : 0;
            scrollToTab(position, extra);
        }

        @Override
        public void onPageSelected(int position) {
            // When the pager is idle, the indicator and scroll are set here at once; during a drag
            // or settle onPageScrolled moves them instead.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onPagerScrolled(position, 0f);
                scrollToTab(position, 0);
            }
            markSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabStrip();
        }

        @Override
        public void onInvalidated() {
            populateTabStrip();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            // Moves the observer to the new adapter before rebuilding, so later changes of that
            // adapter keep reaching the strip.
            observeAdapter(newAdapter);
            populateTabStrip();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the tabs are distributed evenly.
        setFillViewport(true);
        titleOffset = dp(TITLE_OFFSET_DIPS);
        tabStrip = new TabStrip(context);
        // TabStrip is the single child that a HorizontalScrollView holds.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** When true every tab gets an equal share of the width instead of its text's width. */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
        // Rebuilds at once, because a tab's layout params are chosen when the tab is created.
        populateTabStrip();
    }

    /** Colours of the indicator per tab; null returns to the default colour. */
    public void setCustomTabColorizer(TabColorizer colorizer) {
        tabStrip.colorizer = colorizer;
        tabStrip.invalidate();
    }

    /**
     * Binds the strip to a pager: builds one tab per page and follows the pager from now on.
     * Calling it again (also with the same pager) rebuilds the tabs.
     */
    public void setViewPager(ViewPager pager) {
        // With the same pager the listeners are removed and added again, which leaves one of each.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterChangeListener);
            observeAdapter(pager.getAdapter());
        } else {
            observeAdapter(null);
        }
        populateTabStrip();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The number of tabs shown. */
    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    /** The tab view at a position, or null. */
    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    private void observeAdapter(PagerAdapter adapter) {
        // For the same adapter the observer is already registered, so nothing changes.
        if (observedAdapter == adapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
    }

    private void populateTabStrip() {
        // Clearing comes first, so with no pager or adapter the strip stays empty.
        tabStrip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = createTabView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab, which keeps one tab per page.
            tab.setText(title != null ? title : "");
            // Zero width with weight 1 lets LinearLayout share the width equally; otherwise each
            // tab is as wide as its text plus padding.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            final int position = i;
            // The click reads viewPager at tap time, so once the strip is unbound a tap does
            // nothing.
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, lp);
        }
        // An item past the new count marks the last tab, so item 5 with 3 pages marks tab 2; with
        // no pages current is 0 and no tab matches.
        int current = Math.min(viewPager.getCurrentItem(), Math.max(0, count - 1));
        tabStrip.onPagerScrolled(current, 0f);
        markSelected(current);
    }

    private TextView createTabView(Context context) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
        tab.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setAllCaps(true);
        tab.setSingleLine(true);
        int padding = dp(TAB_PADDING_DIPS);
        tab.setPadding(padding, padding, padding, padding);
        tab.setClickable(true);
        tab.setFocusable(true);
        return tab;
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private void scrollToTab(int position, int positionOffset) {
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // For a tab starting at 400 px scrolled by 60, the target is 460 minus titleOffset.
        int target = tab.getLeft() + positionOffset;
        // Only the first tab at rest is scrolled to its own left edge, with no gap.
        if (position > 0 || positionOffset > 0) {
            // Leaves part of the previous tab visible.
            target -= titleOffset;
        }
        scrollTo(target, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Scrolls to the current tab again on every attach, using the tab positions known at
            // that moment.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private int dp(int dips) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5 instead of 4.
        return (int) (dips * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The row of tabs; draws the bottom line and the indicator under the current tab. */
    private static final class TabStrip extends LinearLayout {
        private static final int BORDER_THICKNESS_DIPS = 1;
        private static final int INDICATOR_THICKNESS_DIPS = 3;
        private static final int BORDER_ALPHA = 0x26;

        private final Paint borderPaint = new Paint();
        private final Paint indicatorPaint = new Paint();
        private final int borderThickness;
        private final int indicatorThickness;
        TabColorizer colorizer;
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // ViewGroups skip onDraw by default; without this the indicator and line would not be
            // drawn.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            float density = getResources().getDisplayMetrics().density;
            // These are truncated, unlike dp(): at density 1.5 the 3 dp indicator is 4 px, and
            // below density 1 the 1 dp border becomes 0 px.
            borderThickness = (int) (BORDER_THICKNESS_DIPS * density);
            indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * density);
            // Black, with 0x26 in the alpha byte.
            borderPaint.setColor((BORDER_ALPHA << 24) | 0x000000);
        }

        void onPagerScrolled(int position, float offset) {
            // Only stores the values; the geometry is worked out in onDraw from the tabs' current
            // layout.
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        private int colorAt(int position) {
            return colorizer != null ? colorizer.getIndicatorColor(position) : DEFAULT_INDICATOR_COLOR;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            int count = getChildCount();
            // A stale position after a rebuild with fewer tabs draws no indicator.
            if (count > 0 && selectedPosition >= 0 && selectedPosition < count) {
                View selected = getChildAt(selectedPosition);
                int left = selected.getLeft();
                int right = selected.getRight();
                int color = colorAt(selectedPosition);
                if (selectionOffset > 0f && selectedPosition < count - 1) {
                    int nextColor = colorAt(selectedPosition + 1);
                    if (color != nextColor) {
                        // nextColor gets the weight selectionOffset, so the colour moves toward
                        // the next tab's colour as the page turns.
                        color = blend(nextColor, color, selectionOffset);
                    }
                    View next = getChildAt(selectedPosition + 1);
                    // Linear interpolation: with offset 0.25 and left edges 0 and 200, the left
                    // edge is 50.
                    left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                    right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
                }
                indicatorPaint.setColor(color);
                canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
            }
            // Drawn last, so the line lies over the indicator's bottom pixel rows.
            canvas.drawRect(0, height - borderThickness, getWidth(), height, borderPaint);
        }

        /** Mixes two colours; ratio 1 gives color1, 0 gives color2. */
        private static int blend(int color1, int color2, float ratio) {
            float inverse = 1f - ratio;
            // The unsigned shift keeps an opaque alpha from carrying a sign. Each channel is
            // weighted and truncated: 200 and 100 at ratio 0.25 give 50 + 75 = 125.
            int a = (int) (((color1 >>> 24) & 0xFF) * ratio + ((color2 >>> 24) & 0xFF) * inverse);
            int r = (int) (((color1 >> 16) & 0xFF) * ratio + ((color2 >> 16) & 0xFF) * inverse);
            int g = (int) (((color1 >> 8) & 0xFF) * ratio + ((color2 >> 8) & 0xFF) * inverse);
            int b = (int) ((color1 & 0xFF) * ratio + (color2 & 0xFF) * inverse);
            return (a << 24) | (r << 16) | (g << 8) | b;
        }
    }
}
