/*
 * Horizontally scrolling tab strip kept in step with a ViewPager. Once both a ViewProvider and a
 * pager are set, in either order, populateTabs rebuilds one tab per pager page from the provider's
 * item views. It wires each tab's button to a TabClickListener that carries the tab's index.
 * selectTab restyles every tab so only the chosen one looks selected, then scrolls the strip
 * toward it. It runs again on layout changes so the highlight follows the pager's current item.
 */
package com.mivivia.wghl.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivivia.wghl.R;
import com.mivivia.wghl.callbacks.ViewProvider;

import java.util.ArrayList;

public class ScrollableTabView extends HorizontalScrollView {

    /**
     * The single horizontal row that holds the tab views, added as the scroll view's only child.
     */
    private final LinearLayout tabContainer;

    public ScrollableTabView(Context context) {
		this(context,null);
	}
    public ScrollableTabView(Context context, AttributeSet attrs) {
    	this(context, attrs,0);
    }

	public ScrollableTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setHorizontalFadingEdgeEnabled(false);
		tabContainer = new LinearLayout(context);
		tabContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabContainer);
	}

	ViewPager viewPager = null;
    private ViewProvider adapter = null;
    private final ArrayList<View> tabViews = new ArrayList<View>();

    /**
     * The tab count comes from the pager's adapter, so the provider must supply a view for every
     * page index.
     */
    private void populateTabs() {
        tabContainer.removeAllViews();
        tabViews.clear();
       if (adapter != null) {	   
        for (int i = 0; i < (viewPager.getAdapter().getCount()); i++) {
            View tabView = adapter.getItemView(i);
            // Each item view must hold a Button with id tab_txt, or the listener setup
            // fails.
            final Button tabButton =(Button) tabView.findViewById(R.id.tab_txt);
            tabContainer.addView(tabView);
            tabView.setFocusable(true);
            tabViews.add(tabView);
            tabButton.setOnClickListener(new TabClickListener(this,i));
        }
        // Right after the tabs are built, the pager's current page is highlighted.
        selectTab(viewPager.getCurrentItem());
       }
    }



    /**
     * index must be a valid child position, because getChildAt(index) is dereferenced after the
     * loop.
     */
    public void selectTab(int index) {	
    int n = 0;	        
        // Each tab gets either the selected or the unselected text and background colour. The
        // underline is hidden in both cases.
        for (int i = 0; i < tabContainer.getChildCount(); i++){
        	 View childView = tabContainer.getChildAt(i);
             childView.setSelected(n==index);
             // Every tab root is assumed to be a RelativeLayout containing tab_txt and
             // tab_button_under.
             RelativeLayout tabLayout = (RelativeLayout) childView;
             Button tabButton = (Button) tabLayout.findViewById(R.id.tab_txt);
             View underline = tabLayout.findViewById(R.id.tab_button_under);
             if(n==index) {
            	 tabButton.setTextColor(Color.parseColor("#ffffff"));
            	 tabLayout.setBackgroundColor(Color.parseColor("#1d8be4"));
            	 underline.setVisibility(View.GONE);
             }else {            	 
				
            	 tabButton.setTextColor(Color.parseColor("#333333"));
            	 tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            	 underline.setVisibility(View.GONE);
             }
            n++;
        }      
        final View tabView = tabContainer.getChildAt(index);
        final int tabWidth = tabView.getMeasuredWidth();
        // The target is the tab's left edge, minus a quarter of the strip width, plus a quarter of
        // the tab width. For example, with tab left 400, strip width 480 and tab width 120, the
        // target is 400 - 120 + 30 = 310.
        int destination = tabView.getLeft() - getWidth() / 4 + tabWidth / 4;
        smoothScrollTo(destination, getScrollY());
    }
   

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only on changed layouts with a pager set, so the scroll target uses current tab
        // positions.
        if (changed&&viewPager!=null) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    /**
     * Either setter may be called first. Tabs are built once both are non-null, and each later
     * call rebuilds them.
     */
    public void setAdapter(ViewProvider fragmentAdapter) {
        this.adapter = fragmentAdapter;
        if (viewPager!=null&&adapter!=null) {
            populateTabs();
        }

    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (viewPager!=null&&adapter!=null) {
            populateTabs();
        }
    }
}
