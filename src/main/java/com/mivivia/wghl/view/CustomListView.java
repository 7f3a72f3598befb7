package com.mivivia.wghl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.R;

/**
 * ListView with a pull-to-refresh header and a "load more" footer. The header row is always
 * there, also when refresh is off, so a row's data index is position - 1.
 */
public class CustomListView extends ListView {
	// refreshState: 0 idle, 1 pulled far enough to refresh on release, 2 refreshing.
	int refreshState = 0;
	// footerState: 0 idle, 1 loading.
	int footerState = 0;
	boolean loadMoreEnabled = false;
	// Whether pull-to-refresh is on; FooterClickListener then waits for a running refresh.
	boolean refreshEnabled = true;
	private float startY = -1;
	private TextView headerText;
	private TextView footerText;
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;

	public CustomListView(Context context) {
		this(context, null);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.mylistview_head, this, false);
		headerText = (TextView) header.findViewById(R.id.head_tipsTextView);
		// The header is added as not selectable, so it never acts as an item. Because it is always
		// present, data rows start at position 1.
		addHeaderView(header, null, false);
		View footer = inflater.inflate(R.layout.listfooter_more, this, false);
		footerText = (TextView) footer.findViewById(R.id.load_more);
		// Taps on the footer go to its text view, not to the list's item click listener.
		footerText.setOnClickListener(new FooterClickListener(this));
		addFooterView(footer, null, false);
		// The footer starts hidden; callers show it once a further page exists.
		setCanLoadMore(false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setCanRefresh(boolean canRefresh) {
		refreshEnabled = canRefresh;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		loadMoreEnabled = canLoadMore;
		// This clears any "loading" text, so a footer hidden during a load shows the idle text
		// when it is shown again.
		footerText.setText(R.string.list_load_more);
		footerText.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
	}

	/** Shows the header in its refreshing state; the caller then reloads. */
	public void prepareRefresh() {
		// State 2 blocks all pull handling in onTouchEvent until onRefreshComplete() sets it back
		// to 0.
		refreshState = 2;
		headerText.setText(R.string.list_refreshing);
		headerText.setVisibility(View.VISIBLE);
	}

	public void onRefreshComplete() {
		refreshState = 0;
		headerText.setVisibility(View.GONE);
	}

	/** Shows the footer in its loading state and asks the listener for the next page. */
	public void startLoading() {
		footerState = 1;
		footerText.setText(R.string.list_loading);
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}

	public void onLoadMoreComplete() {
		footerState = 0;
		footerText.setText(R.string.list_load_more);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While a refresh is running, or with refresh off, touches go straight to the ListView.
		if (refreshEnabled && refreshState != 2) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// The pull is measured from where the finger was when the top row showed.
				if (startY < 0 && getFirstVisiblePosition() == 0) {
					startY = ev.getY();
				}
				// On a list 1200 pixels tall, the finger must move more than 200 pixels below
				// startY, since getHeight() / 6 is integer division.
				boolean pulled = startY >= 0 && ev.getY() - startY > getHeight() / 6;
				refreshState = pulled ? 1 : 0;
				// The text is the same on every move; only the visibility shows whether a release
				// will refresh.
				headerText.setText(R.string.list_release_to_refresh);
				headerText.setVisibility(pulled ? View.VISIBLE : View.GONE);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				// A release short of the threshold does nothing; state 1 means the last move
				// passed it.
				if (refreshState == 1) {
					prepareRefresh();
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				break;
			default:
				// ACTION_DOWN, like any other action, restarts the measurement, but only while the
				// top row shows.
				startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Called when the list is pulled down and released to reload.
	 */
	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * Called when the list's footer asks for the next page.
	 */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}
}
