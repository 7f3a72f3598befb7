/*
 * Builds the personal-tax form, where a product is picked in a search activity and a price and
 * quantity are typed in. Pressing calculate checks the inputs and starts a PersonCalcTask, which
 * writes back into this fragment's progressView, resultLayout, priceText, resultPrice and
 * errorMessage. A chosen product comes back through the shared MyApplication.selectedOptions list,
 * which refreshProductView copies into selectedProducts. onAttach must run first to set
 * taxesListener. onCreateView inflates the layout only once and hands it to initViews.
 */
package com.mivivia.wghl.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.activity.TradeConditionSearchActivity;
import com.mivivia.wghl.callbacks.IndexListener;
import com.mivivia.wghl.model.Option;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends Fragment implements View.OnClickListener {

	// 主页的父布局
	View rootView = null;

	TextView titleText = null;
	LinearLayout infoLayout = null;
	RelativeLayout searchLayout = null;
	RelativeLayout countryLayout = null;
	RelativeLayout resultLayout = null;

	// 商品选择
	TextView productText = null;
	ImageView productArrow = null;
	ImageView countryArrow = null;

	// 价格
	EditText priceInput = null;

	// 数量
	EditText quantityInput = null;

	// 提示文字
	TextView countryText = null;
	TextView priceText = null;

	// 计算、重置
	RelativeLayout calculateLayout = null;
	RelativeLayout resetLayout = null;

	// 回调接口
	IndexListener taxesListener = null;

	// 已缓存的信息
	List cachedItems = new ArrayList();

	// 已选中的信息
	List selectedProducts = new ArrayList();

	// 计算出来的个税
	String resultPrice = "";

	// 出错提示
	String errorMessage = "";

	// 等待视图
	View progressView = null;

	/**
	 * Looks up every view under root and sets the starting visibility. It wires the search,
	 * calculate and reset rows to onClick, and puts the price and quantity watchers on their
	 * inputs. It runs on every onCreateView, against the same reused rootView.
	 */
	public void initViews(View root) {

		titleText = (TextView) root.findViewById(R.id.toptitletext);
		titleText.setText(getResources().getString(R.string.label_text_personal));

		infoLayout = (LinearLayout) root.findViewById(R.id.info_layout);
		infoLayout.setVisibility(View.VISIBLE);

		quantityInput = (EditText) root.findViewById(R.id.quantity_input);
		searchLayout = (RelativeLayout) root.findViewById(R.id.product_search_layout);
		countryLayout = (RelativeLayout) root.findViewById(R.id.country_layout);
		resultLayout = (RelativeLayout) root.findViewById(R.id.result_layout);
		calculateLayout = (RelativeLayout) root.findViewById(R.id.layoutbutton_calculate);
		resetLayout = (RelativeLayout) root.findViewById(R.id.layoutbutton_reset);
		productText = (TextView) root.findViewById(R.id.product_select);
		countryText = (TextView) root.findViewById(R.id.arrow_text);
		priceText = (TextView) root.findViewById(R.id.result_price);
		priceInput = (EditText) root.findViewById(R.id.product_price);
		productArrow = (ImageView) root.findViewById(R.id.product_select_icon);
		countryArrow = (ImageView) root.findViewById(R.id.arrow_icon);
		progressView = root.findViewById(R.id.progress_bar);

		// Result, progress and country rows start hidden; the calculate task later shows and hides
		// the first two.
		resultLayout.setVisibility(View.GONE);
		progressView.setVisibility(View.GONE);
		// This form asks for no country, since the calculation sends only the product code, price
		// and quantity.
		countryLayout.setVisibility(View.GONE);

		searchLayout.setOnClickListener(this);
		calculateLayout.setOnClickListener(this);
		resetLayout.setOnClickListener(this);

		priceInput.setHint(getResources().getString(R.string.hint_price));
		// Each watcher is handed this fragment.
		priceInput.addTextChangedListener(new PriceWatcher(this));

		quantityInput.addTextChangedListener(new QuantityWatcher(this));
	}

	/**
	 * Replaces the listener that onAttach took from the host activity.
	 */
	public void setTaxesListener(IndexListener listener) {
		taxesListener = listener;
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		Bundle data = null;
		switch (view.getId()) {
		case R.id.product_search_layout:
			// Tells the host listener index 2 before the search opens; the listener is non-null
			// once onAttach has succeeded.
			taxesListener.onIndexChanged(2);
			// The shared selectedOptions list is cleared so refreshProductView later picks up only what
			// this search chose.
			MyApplication.getInstance().selectedOptions.clear();
			// Sets the shared multiSelect flag on the application object before the search
			// activity opens.
			MyApplication.getInstance().multiSelect = true;
			data = new Bundle();
			// The "type" extra set to "personal" goes to TradeConditionSearchActivity with the
			// intent.
			data.putString("type", "personal");
			intent = new Intent(getActivity(), TradeConditionSearchActivity.class);
			intent.putExtras(data);
			getActivity().startActivity(intent);
			break;
		case R.id.layoutbutton_reset:
			// Reset clears both lists and every text field, and shows both arrows again.
			selectedProducts.clear();
			cachedItems.clear();
			resultLayout.setVisibility(View.GONE);
			productArrow.setVisibility(View.VISIBLE);
			countryArrow.setVisibility(View.VISIBLE);
			priceInput.setText("");
			quantityInput.setText("");
			countryText.setText("");
			priceText.setText("");
			productText.setText("");
			break;
		case R.id.layoutbutton_calculate:
			// The three checks run in this order, and the first failure shows its toast and stops.
			// Trimming makes whitespace-only input count as empty, so a price of "  " gives
			// "请填写完税价格".
			if (selectedProducts.size() == 0) {
				Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
				break;
			}
			if (priceInput.getText().toString().trim().length() == 0) {
				Toast.makeText(getActivity(), "请填写完税价格", Toast.LENGTH_SHORT).show();
				break;
			}
			if (quantityInput.getText().toString().trim().length() == 0) {
				Toast.makeText(getActivity(), "请填写商品数量", Toast.LENGTH_SHORT).show();
				break;
			}
			// The progress view is shown before the task starts; PersonCalcTask hides it when its
			// reply arrives.
			progressView.setVisibility(View.VISIBLE);
			PersonCalcTask calcTask = new PersonCalcTask(this);
			// Only the first selected product's code is sent, even when several were chosen. The
			// order (code, price, quantity) matches args[0], args[1] and args[2] in
			// PersonCalcTask.requestTax. Price and quantity go as trimmed text and are not parsed
			// here.
			calcTask.execute(new String[] { ((Option) selectedProducts.get(0)).getCode(), priceInput.getText().toString().trim(), 
					quantityInput.getText().toString().trim() });
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once with no parent and reused when the fragment's view is made
		// again; initViews still runs each time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_content, null);
		}
		initViews(rootView);
		return rootView;
	}

	/**
	 * Copies the shared selectedOptions list into selectedProducts; if it is empty the selection is
	 * cleared but the old product text stays shown.
	 */
	public void refreshProductView() {
		selectedProducts.clear();
		selectedProducts.addAll(MyApplication.getInstance().selectedOptions);
		// The row shows the first option as code, two spaces, then name; for example, code "01"
		// and name "Tea" show "01  Tea".
		if (selectedProducts.size() > 0) {
			productArrow.setVisibility(View.GONE);
			productText.setText(((Option) selectedProducts.get(0)).getCode() + "  " + ((Option) selectedProducts.get(0)).getName());
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host activity that is not an IndexListener makes attach fail with a
			// ClassCastException that names the activity.
			taxesListener = (IndexListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "must implement TaxesInterface");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
