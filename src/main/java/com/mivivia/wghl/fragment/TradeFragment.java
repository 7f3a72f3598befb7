/*
 * Builds the trade-tax form, where a country and a product are each picked in their own activity
 * and a price is typed in. Both pickers hand their result back through one shared
 * MyApplication.selectedOptions list. selectionMode records which picker was opened, so
 * refreshSelection copies the result into the right list. Pressing calculate checks product,
 * country and price, then starts a TradeCalcTask. The task writes back into progressView,
 * resultLayout, priceText and resultPrice.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.activity.ChooseCommodityHomeActivity;
import com.mivivia.wghl.activity.ChooseCountryActivity;
import com.mivivia.wghl.callbacks.IndexListener;
import com.mivivia.wghl.model.Option;

import java.util.ArrayList;
import java.util.List;

public class TradeFragment extends Fragment implements View.OnClickListener {

	// 主页的父布局
	View rootView = null;

	TextView titleText = null;
	RelativeLayout resultLayout = null;
	// 国家选择
	TextView countryText = null;
	ImageView countryArrow = null;
	RelativeLayout countryLayout = null;

	// 商品选择
	TextView productText = null;
	ImageView productArrow = null;
	RelativeLayout productLayout = null;

	// 价格
	EditText priceInput = null;
	TextView tipText = null;
	TextView priceText = null;

	// 计算、重置
	RelativeLayout calculateLayout = null;
	RelativeLayout resetLayout = null;

	// 回调接口
	IndexListener taxesListener = null;

	// 已选中的国家
	List selectedCountries = new ArrayList();

	// 已选中的商品
	List selectedProducts = new ArrayList();

	// 计算出来的税额
	String resultPrice = "";

	// 等待视图
	View progressView = null;

	// 选择模式：1 选择国家，2 选择商品
	int selectionMode = 1;

	/**
	 * Looks up the views and hides the result and progress views. The country row and tip text
	 * stay visible, and there is no quantity input. It wires both picker rows and both buttons to
	 * onClick.
	 */
	public void initViews(View root) {

		productLayout = (RelativeLayout) root.findViewById(R.id.product_search_layout);
		countryLayout = (RelativeLayout) root.findViewById(R.id.country_layout);
		resultLayout = (RelativeLayout) root.findViewById(R.id.result_layout);
		calculateLayout = (RelativeLayout) root.findViewById(R.id.layoutbutton_calculate);
		resetLayout = (RelativeLayout) root.findViewById(R.id.layoutbutton_reset);
		productText = (TextView) root.findViewById(R.id.product_select);
		countryText = (TextView) root.findViewById(R.id.arrow_text);
		priceText = (TextView) root.findViewById(R.id.result_price);
		priceInput = (EditText) root.findViewById(R.id.product_price);

		titleText = (TextView) root.findViewById(R.id.toptitletext);
		titleText.setText(getResources().getString(R.string.label_text_personal));

		productArrow = (ImageView) root.findViewById(R.id.product_select_icon);
		countryArrow = (ImageView) root.findViewById(R.id.arrow_icon);
		progressView = root.findViewById(R.id.progress_bar);

		resultLayout.setVisibility(View.GONE);
		progressView.setVisibility(View.GONE);

		tipText = (TextView) root.findViewById(R.id.tip_text);
		tipText.setVisibility(View.VISIBLE);

		countryLayout.setOnClickListener(this);
		productLayout.setOnClickListener(this);
		calculateLayout.setOnClickListener(this);
		resetLayout.setOnClickListener(this);

		// The price watcher is handed this fragment.
		priceInput.addTextChangedListener(new TradePriceWatcher(this));
	}

	/**
	 * Replaces the listener that onAttach took from the host activity.
	 */
	public void setTaxesListener(IndexListener listener) {
		taxesListener = listener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layoutbutton_calculate:
			// Checks run product, then country, then trimmed price, and the first failure shows
			// its toast and stops.
			if (selectedProducts.size() == 0) {
				Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
				break;
			}
			if (selectedCountries.size() == 0) {
				Toast.makeText(getActivity(), "请选择国家", Toast.LENGTH_SHORT).show();
				break;
			}
			if (priceInput.getText().toString().trim().length() == 0) {
				Toast.makeText(getActivity(), "请输入完税价格", Toast.LENGTH_SHORT).show();
				break;
			}
			progressView.setVisibility(View.VISIBLE);
			TradeCalcTask calcTask = new TradeCalcTask(this);
			// Only the first selected product and the first selected country are sent, even when
			// several were picked. The order (product code, country code, trimmed price) matches
			// args[0], args[1] and args[2] in TradeCalcTask.requestTax.
			calcTask.execute(new String[] { ((Option) selectedProducts.get(0)).getCode(), ((Option) selectedCountries.get(0)).getCode(), priceInput.getText().toString()
					.trim() });
			break;
		case R.id.country_layout:
			// The mode is set before the picker opens, so the returning selection lands in
			// selectedCountries.
			selectionMode = 1;
			taxesListener.onIndexChanged(1);
			// The shared selectedOptions list is cleared so an earlier choice is not mistaken for this
			// one.
			MyApplication.getInstance().selectedOptions.clear();
			MyApplication.getInstance().multiSelect = true;
			getActivity().startActivity(new Intent(getActivity(), ChooseCountryActivity.class));
			break;
		case R.id.product_search_layout:
			selectionMode = 2;
			// Both pickers tell the listener index 1; only selectionMode tells them apart.
			taxesListener.onIndexChanged(1);
			// Clears the shared list and sets multiSelect before the product picker opens, as the
			// country branch does.
			MyApplication.getInstance().selectedOptions.clear();
			MyApplication.getInstance().multiSelect = true;
			getActivity().startActivity(new Intent(getActivity(), ChooseCommodityHomeActivity.class));
			break;
		// Reset leaves selectionMode and the shared selectedOptions list as they are.
		case R.id.layoutbutton_reset:
			selectedProducts.clear();
			selectedCountries.clear();
			resultLayout.setVisibility(View.GONE);
			countryArrow.setVisibility(View.VISIBLE);
			productArrow.setVisibility(View.VISIBLE);
			priceInput.setText("");
			productText.setText("");
			priceText.setText("");
			countryText.setText("");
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
	 * Copies the shared selectedOptions into the list chosen by selectionMode, and any mode other
	 * than 1 or 2 changes nothing. For example, after the product row is tapped the mode is 2, so
	 * a shared [A, B] becomes selectedProducts and the row shows A's code, two spaces, then A's
	 * name. An empty shared list clears the target list but leaves the old text and arrow as they
	 * were.
	 */
	public void refreshSelection() {
		if (selectionMode == 1) {
			selectedCountries.clear();
			selectedCountries.addAll(MyApplication.getInstance().selectedOptions);
			if (selectedCountries.size() > 0) {
				countryArrow.setVisibility(View.GONE);
				countryText.setText(((Option) selectedCountries.get(0)).getCode() + "  " + ((Option) selectedCountries.get(0)).getName());
			}
		} else if (selectionMode == 2) {
			selectedProducts.clear();
			selectedProducts.addAll(MyApplication.getInstance().selectedOptions);
			if (selectedProducts.size() > 0) {
				productArrow.setVisibility(View.GONE);
				productText.setText(((Option) selectedProducts.get(0)).getCode() + "  " + ((Option) selectedProducts.get(0)).getName());
			}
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
