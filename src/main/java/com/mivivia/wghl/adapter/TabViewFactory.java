/*
 * Builds one tab view per position from item_tab, labels it with the upper-cased title of the
 * matching TitleItem in tabData, and sizes it from the screen width. setTabData must run before
 * getItemView. Up to five tabs share the width evenly; with more than five, widths are computed as
 * if three were visible.
 */
package com.mivivia.wghl.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivivia.wghl.R;
import com.mivivia.wghl.data.ResultList;
import com.mivivia.wghl.model.TitleItem;
import com.mivivia.wghl.callbacks.ViewProvider;

public class TabViewFactory implements ViewProvider {
	private final Activity activity;
	ResultList tabData;
	
	public TabViewFactory(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Converts dp to pixels, rounding to the nearest value: at density 2.0, 80dp gives 160.5,
	 * which truncates to 160.
	 */
	public static int dpToPx(Context context, float valueInDp) {
		return (int) (context.getResources().getDisplayMetrics().density
				* valueInDp + 0.5F);
	}

	@Override
	public View getItemView(int position) {
		int visibleTab;
		if(tabData.count() <= 5)
		{visibleTab = tabData.count();}
		else
		{visibleTab = 3;}
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.item_tab, null);
		RelativeLayout tabLayout = (RelativeLayout) view
				.findViewById(R.id.home_tab_width);
		Button tabButton = (Button) view.findViewById(R.id.tab_txt);
		View divider = view.findViewById(R.id.divier_line);

		if (position == 0) {
			divider.setVisibility(View.VISIBLE);
		} else {
			divider.setVisibility(View.GONE);
		}
		// Positions past the end of the data keep the layout's default text.
		if(position < tabData.count())
		{tabButton.setText(((TitleItem)tabData.get(position)).getTitle().toUpperCase());}

		DisplayMetrics dm;
		int width, height, tabwidth;
		dm = activity.getResources().getDisplayMetrics();
		width = dm.widthPixels;

		// Example: a 1080px screen with 4 tabs gives 270px each. With 5 tabs, 216px is compared to
		// 80dp, which is 240px at density 3.0, so each tab gets 236px.
		if (visibleTab <= 4) {
			//3个或4个Tab则平均宽度
			tabwidth = width / visibleTab ;
		} else if (visibleTab >= 5) {
			//5个以上Tab，每个不足80dp时加宽20px
			if((width / visibleTab)>dpToPx(activity, 80))
			{tabwidth = width / visibleTab;}
			else
			{tabwidth = width / visibleTab+20;}
		} else {
			tabwidth = 0;
		}

		height = (int) activity.getResources().getDimension(
				R.dimen.tab_height_home);
		tabButton.setWidth(tabwidth);// 自适应tab的长度

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				tabwidth, height);
	 
		tabLayout.setLayoutParams(lp);

		return view;
	}
	
	
	public void setTabData(ResultList data)
	{
		tabData = data;
	}
}
