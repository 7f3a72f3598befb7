/*
 * Supplies image pages for a banner ViewPager from a PagerLoader. Each picture is loaded through
 * the shared Universal Image Loader, with one placeholder shown while loading, for an empty URL
 * and on failure. Each page gets a BannerClickListener that reads this adapter's package fields
 * back on click. With infinite looping on, the pager sees Integer.MAX_VALUE pages, and
 * getRealPosition folds each position back into the data range.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivivia.view.viewpager.RecyclingPagerAdapter;
import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.data.PagerLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BannerViewPagerAdapter extends RecyclingPagerAdapter {
	
	 Context context;
	 private boolean infiniteLoop;
	 PagerLoader dataSource;
	 protected ImageLoader imageLoader = ImageLoader.getInstance();
	 DisplayImageOptions displayOptions;
	 AdClickListener adListener;
	 
	 
	 public BannerViewPagerAdapter(Context context, PagerLoader dataSource)
	 { 
		 this.context = context;
		 // The loader singleton must be initialized before displayImage is used, so the
		 // application's setup is run here if it has not run yet.
		 if(!imageLoader.isInited())
		 {MyApplication.initImageLoader(context);}
		 this.dataSource = dataSource;
		 displayOptions = new DisplayImageOptions.Builder()
     		.showImageOnLoading(R.drawable.home_empty_banner)
     		.showImageForEmptyUri(R.drawable.home_empty_banner)
     		.showImageOnFail(R.drawable.home_empty_banner)
     		.cacheOnDisk(true).build();
		 infiniteLoop = false;
	 }

	/**
	 * Maps a pager position onto a data index; with infinite looping, position 7 over 3 items
	 * gives index 1. With an empty data source getCount is 0, so no position reaches the modulo.
	 */
	final int getRealPosition(int position) {
		return infiniteLoop ? position % dataSource.getCount() : position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ImageHolder holder;
		if (view == null) {
			holder = new ImageHolder();
			view=View.inflate(context, R.layout.banner_content, null);
			holder.image = (ImageView) view.findViewById(R.id.image);
			view.setTag(holder);
		} else {
			holder = (ImageHolder) view.getTag();
		}
		// The placeholder background is reset first because a recycled view may still show the
		// previous page's image.
		holder.image.setBackgroundResource(R.drawable.home_empty_banner);
		holder.image.setOnClickListener(new BannerClickListener(this, position));
		imageLoader.displayImage(dataSource.getPic(getRealPosition(position)), holder.image, displayOptions);
		return view;
	}

	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public BannerViewPagerAdapter setInfiniteLoop(boolean infiniteLoop) {
		this.infiniteLoop = infiniteLoop;
		return this;
	}

	@Override
	public int getCount() {
		// Example: 3 items with looping give MAX_VALUE pages, while 0 items give 0 pages even with
		// looping on.
		return infiniteLoop && dataSource.getCount() > 0 ? Integer.MAX_VALUE : dataSource.getCount();
	}
 
}
