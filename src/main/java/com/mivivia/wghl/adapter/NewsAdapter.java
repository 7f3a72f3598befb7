/*
 * Renders an ArticleList as news rows showing a title, a summary and a shortened date, with the
 * summary hidden when empty. Rows are recycled through a NewsHolder stored as the view tag.
 * setNewsList must be called before the list asks for a count. The constructor also prepares image
 * options, a SharedPreferences handle and the screen size.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.data.ArticleList;
import com.mivivia.wghl.model.Article;
import com.mivivia.wghl.net.DateUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

public class NewsAdapter extends BaseAdapter {

	SharedPreferences prefs;
	LayoutInflater inflater;
	private ArticleList newsList;
	private Context context;
	DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	int screenWidth = 0;
	int screenHeight = 0;

	public NewsAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		// Opens the "newsread" preferences in private mode (0).
		this.prefs = context.getSharedPreferences("newsread", 0);
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.empty_photo)
				.showImageForEmptyUri(R.drawable.empty_photo)
				.showImageOnFail(R.drawable.empty_photo)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build();

		WindowManager wm = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
		// The screen size is read once here, at construction.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();

	}

	public void setNewsList(ArticleList dataSource) {
		this.newsList = dataSource;
	}

	@Override
	public int getCount() {
		return newsList.count();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Article.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewsHolder holder;
		if (convertView == null) {
			holder = new NewsHolder(this);
			convertView = inflater.inflate(R.layout.item_news, null);
			holder.title = (TextView) convertView.findViewById(R.id.news_title);
			holder.summary = (TextView) convertView
					.findViewById(R.id.news_summary);
			holder.date = (TextView) convertView.findViewById(R.id.news_date);
			convertView.setTag(holder);
		} else {
			holder = (NewsHolder) convertView.getTag();
		}

		holder.title.setText(((Article) newsList.get(position)).getTitle());
		holder.summary.setText(((Article) newsList.get(position)).getDescr());
		// An empty description hides the summary; visibility is set both ways because rows are
		// recycled.
		if (((Article) newsList.get(position)).getDescr().equals(""))
			holder.summary.setVisibility(View.GONE);
		else
			holder.summary.setVisibility(View.VISIBLE);
		// Times longer than nine characters are cut to characters 5 through 9, and the dash
		// becomes 月 with 日 appended. So a time shaped yyyy-MM-dd... shows as MM月dd日. Shorter
		// strings are shown unchanged.
		if (((Article) newsList.get(position)).getTime().length() > 9) {
			holder.date.setText(((Article) newsList.get(position)).getTime().substring(5, 10)
					.replace("-", "月") + "日");
		} else {
			holder.date.setText(((Article) newsList.get(position)).getTime());
		}

		Date curDate = new Date();

		// Any parse exception is caught and dropped, so a malformed time never stops the row from
		// binding.
		try {
			DateUtils.parse(((Article) newsList.get(position)).getTime(), DateUtils.dateFormat);
			String curdateString = DateUtils.dateFormat.format(curDate);

		} catch (Exception ex) {
		}

		 return convertView;
	}
}
