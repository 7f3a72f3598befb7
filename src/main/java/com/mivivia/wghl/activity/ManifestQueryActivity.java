/*
 * Builds the manifest query form: the manifest type and transport mode are picked from a bottom
 * popup list, the port comes back from ChooseSeaPortActivity, and the voyage, bill and ship fields
 * are typed. Both pickers share one typeOptions list, which is refilled with the right options
 * just before each popup opens. The activity is the TextWatcher for all three fields, so every
 * edit rechecks the submit button and the clear buttons. On submit the selections and fields are
 * checked in a fixed order, then sent as extras to ManifestResultActivity.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.Option;
import com.mivivia.wghl.net.SelectionPopup;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 舱单查询
 */
public class ManifestQueryActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

	/** 选择港口请求代码 */
	private final int seaPortRequestCode = 0x0064;
	/** 舱单类型选择按钮 */
	private RelativeLayout typeButton;
	/** 运输方式选择按钮 */
	private RelativeLayout transportButton;
	/** 港口选择按钮 */
	private RelativeLayout portButton;
	/** 滚动视图 */
	private ScrollView scrollView;
	/** 选择弹窗 */
	SelectionPopup optionPopup;
	/** 空视图 */
	private View emptyView;

	/** 港口标签 */
	private TextView portLabel;
	/** 类型标签 */
	TextView typeLabel;
	/** 运输方式标签 */
	TextView transportLabel;
	/** 分割线 */
	private View divider;
	/** 查询提交按钮 */
	private RelativeLayout submitButton;
	/** 类型条目 */
	List typeOptions = new ArrayList();
	/** 港口代码 */
	private String portId;
	/** 港口名称 */
	private String portName;
	/** 舱单类型代码 */
	String billType;
	/** 运输方式 */
	String trafMode;
	/** 提示文本 */
	private TextView hintLabel;
	/** 提单号标签 */
	private TextView billLabel;
	/** 航次标签 */
	private TextView voyageLabel;
	/** 船舶标签 */
	private TextView shipLabel;
	/** 第一行容器 */
	private LinearLayout row1;
	/** 第二行容器 */
	private LinearLayout row2;
	/** 第三行容器 */
	private LinearLayout row3;
	/** 清空按钮1 */
	private ImageView clearVoyageButton;
	/** 清空按钮2 */
	private ImageView clearBillButton;
	/** 清空按钮3 */
	private ImageView clearShipButton;
	/** 第一个输入框 */
	EditText voyageEdit;
	/** 第二个输入框 */
	private EditText billEdit;
	/** 第三个输入框 */
	EditText shipEdit;

	/**
	 * Only has to differ from transportTypeCode so the picker callback knows which list was shown.
	 */
	int ticketTypeCode = 1;

	/**
	 * Passed to the popup's item listener when the transport list is shown, as ticketTypeCode is
	 * for the manifest-type list.
	 */
	int transportTypeCode = 2;

	/** 显示弹窗 */
	private void showOptionPicker(int type) {
		// Any open popup is dismissed before a new one is built, so only one list shows at a time.
		if (optionPopup != null && optionPopup.isShowing())
			optionPopup.dismiss();
		// The popup receives the shared typeOptions list, so the load method for the wanted list
		// must run before this, as onClick does.
		optionPopup = new SelectionPopup(this, new SelectorItemClickListener(
				this, type), typeOptions);
		optionPopup.showAtLocation((View) findViewById(R.id.scroll_group),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/** 初始化视图 */
	private void initViews() {
		emptyView = findViewById(R.id.empty);
		new TextViewSetter(this, R.id.submit_title, getResources().getString(
				R.string.manifest_query_hint));
		new ViewClickHandler(this, R.id.title_button);
		submitButton = (RelativeLayout) findViewById(R.id.submit_button);
		scrollView = (ScrollView) findViewById(R.id.scroll);
		// emptyView is looked up a second time here, which yields the same view as the first
		// lookup.
		emptyView = findViewById(R.id.empty);
		divider = findViewById(R.id.divider);

		submitButton.setOnClickListener(this);

		typeButton = (RelativeLayout) findViewById(R.id.type_button);
		typeLabel = (TextView) findViewById(R.id.type_title);
		portButton = (RelativeLayout) findViewById(R.id.port_button);
		transportButton = (RelativeLayout) findViewById(R.id.transport_button);
		portLabel = (TextView) findViewById(R.id.port_title);
		transportLabel = (TextView) findViewById(R.id.transport_title);
		portButton.setOnClickListener(this);
		transportButton.setOnClickListener(this);
		typeButton.setOnClickListener(this);

		voyageEdit = (EditText) findViewById(R.id.voyage_edit);
		shipEdit = (EditText) findViewById(R.id.ship_edit);
		billEdit = (EditText) findViewById(R.id.bill_edit);

		hintLabel = (TextView) findViewById(R.id.hint_message);
		billLabel = (TextView) findViewById(R.id.label_e);
		voyageLabel = (TextView) findViewById(R.id.voyage_title);
		shipLabel = (TextView) findViewById(R.id.ship_title);

		row1 = (LinearLayout) findViewById(R.id.row1);
		row2 = (LinearLayout) findViewById(R.id.row2);
		row3 = (LinearLayout) findViewById(R.id.row3);

		clearBillButton = (ImageView) findViewById(R.id.bill_clear);
		clearShipButton = (ImageView) findViewById(R.id.ship_clear);
		clearVoyageButton = (ImageView) findViewById(R.id.clear_voyage);

		clearShipButton.setOnClickListener(this);
		clearVoyageButton.setOnClickListener(this);
		clearBillButton.setOnClickListener(this);

		// One shared watcher means a change in any field refreshes the clear buttons of all three
		// fields.
		voyageEdit.addTextChangedListener(this);
		billEdit.addTextChangedListener(this);
		shipEdit.addTextChangedListener(this);
	}

	/** 生成类型条目数据 */
	private void loadTicketTypes() {
		// The list is cleared and refilled on each open, so a list shown earlier never leaks into
		// the other picker.
		if (typeOptions.size() > 0)
			typeOptions.clear();
		typeOptions.add(new Option("I", "进口舱单"));
		typeOptions.add(new Option("E", "出口清洁舱单"));
		typeOptions.add(new Option("P", "出口预配舱单"));
	}

	/** 生成运输类型数据 */
	private void loadTransportTypes() {
		if (typeOptions.size() > 0)
			typeOptions.clear();
		// The codes "2" to "6" are the same values that showFieldsForTransport branches on to
		// relabel the fields.
		typeOptions.add(new Option("2", "水路运输"));
		typeOptions.add(new Option("5", "航空运输"));
		typeOptions.add(new Option("3", "铁路运输"));
		typeOptions.add(new Option("4", "公路运输"));
		typeOptions.add(new Option("6", "邮件运输"));
	}

	@Override
	public void afterTextChanged(Editable s) {
		this.updateSubmitState();
		if (voyageEdit.getText().toString().trim().length() > 0)
			clearVoyageButton.setVisibility(View.VISIBLE);
		else
			clearVoyageButton.setVisibility(View.GONE);
		if (shipEdit.getText().toString().trim().length() > 0)
			clearShipButton.setVisibility(View.VISIBLE);
		else
			clearShipButton.setVisibility(View.GONE);
		if (billEdit.getText().toString().trim().length() > 0)
			clearBillButton.setVisibility(View.VISIBLE);
		else
			clearBillButton.setVisibility(View.GONE);
	}

	/** 更新表单状态 */
	public void updateSubmitState() {
		// Submit stays grey and unclickable while the port label, the type label or any trimmed
		// field is empty. The transport mode is not checked here but is checked again on submit.
		if (portLabel.getText().toString().trim().length() == 0
				|| typeLabel.getText().toString().trim().length() == 0
				|| shipEdit.getText().toString().trim().length() == 0
				|| voyageEdit.getText().toString().trim().length() == 0
				|| billEdit.getText().toString().trim().length() == 0) {
			submitButton.setBackgroundColor(getResources().getColor(
					R.color.bg_gray));
			submitButton.setClickable(false);
		} else {
			submitButton.setClickable(true);
			submitButton.setBackgroundResource(R.drawable.bottom_bt_background);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/** 根据运输方式调整标题文字 */
	public void showFieldsForTransport() {
		row1.setVisibility(View.VISIBLE);
		row2.setVisibility(View.VISIBLE);
		row3.setVisibility(View.VISIBLE);
		// trafMode must already be set, because equals on null throws. Each branch relabels the
		// voyage and ship rows for one transport code.
		if (trafMode.equals("2")) {
			voyageLabel.setText("航  次  号");
			shipLabel.setText("船舶编号");
			voyageEdit.setHint("");
			voyageEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							25) });
			transportLabel.setText("水路运输");
		}
		if (trafMode.equals("3")) {
			voyageLabel.setText("日        期");
			shipLabel.setText("车厢编号");
			voyageEdit.setHint("如：20151010");
			transportLabel.setText("铁路运输");
			// Rail and post dates are capped at 8 characters, year, month and day digits as in the
			// hint.
			voyageEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							8) });
		}
		if (trafMode.equals("4")) {
			voyageLabel.setText("车  次  号");
			shipLabel.setText("车  牌  号");
			voyageEdit.setHint("");
			transportLabel.setText("公路运输");
		}
		if (trafMode.equals("5")) {
			voyageLabel.setText("航  次  号");
			shipLabel.setText("飞机编号");
			voyageEdit.setHint("");
			voyageEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							25) });
			// Only air mode also caps the ship field, at 25 characters.
			shipEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					25) });
			transportLabel.setText("航空运输");
		}
		if (trafMode.equals("6")) {
			voyageLabel.setText("日        期");
			shipLabel.setText("包裹单号");
			voyageEdit.setHint("如：20151010");
			voyageEdit
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							8) });
			transportLabel.setText("邮件运输");
		}
	}

	/** Activity返回，港口选择返回回调 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// parse data for port chooser
		if (resultCode == RESULT_OK && requestCode == seaPortRequestCode) {
			// The port id is what gets submitted, while the name is only shown in the label.
			portId = data.getStringExtra("id");
			portName = data.getStringExtra("name");
			portLabel.setText(portName);
			// Picking a port can complete the form, so the submit state is rechecked right away.
			this.updateSubmitState();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 按钮点击回调 */
	@Override
	public void onClick(View v) {
		// Views are compared by reference, and each check is a separate if rather than a switch.
		if (v == portButton) {
			startActivityForResult(new Intent(getApplicationContext(),
					ChooseSeaPortActivity.class), seaPortRequestCode);
		}
		if (v == typeButton) {
			loadTicketTypes();
			showOptionPicker(ticketTypeCode);
		}
		if (v == transportButton) {
			loadTransportTypes();
			showOptionPicker(transportTypeCode);
		}
		if (v == submitButton) {
			// Checks run in a fixed order: type, port, transport mode, then the three fields. The
			// first gap shows a toast and stops the submit.
			if (billType == null) {
				Toast.makeText(getApplicationContext(), "请选择舱单类型", Toast.LENGTH_SHORT).show();
				return;
			} else if (portId == null) {
				Toast.makeText(getApplicationContext(), "请选择口岸类型", Toast.LENGTH_SHORT).show();
				return;
			} else if (trafMode == null) {
				Toast.makeText(getApplicationContext(), "请选择运输方式", Toast.LENGTH_SHORT).show();
				return;
			} else if (voyageEdit.getText().toString().trim().length() == 0
					|| billEdit.getText().toString().trim().length() == 0
					|| shipEdit.getText().toString().trim().length() == 0) {
				Toast.makeText(getApplicationContext(), "请将信息填写完整", Toast.LENGTH_SHORT).show();
				return;
			}
			Bundle bundle = new Bundle();
			// The field texts go out untrimmed even though validation trimmed them, and "type" is
			// always 308 for this screen.
			bundle.putString("BillNo", billEdit.getText().toString());
			bundle.putString("LieFlag", billType);
			bundle.putString("port", portId);
			bundle.putString("ShipID", shipEdit.getText().toString());
			bundle.putString("Trafmode", trafMode);
			bundle.putString("VoyageNo", voyageEdit.getText().toString());
			bundle.putInt("type", 308);
			Intent intent = new Intent(getApplicationContext(),
					ManifestResultActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
		if (v == clearShipButton) {
			shipEdit.setText("");
		}
		if (v == clearVoyageButton) {
			voyageEdit.setText("");
		}
		if (v == clearBillButton) {
			billEdit.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manifest_apply_view);
		initViews();
		// The submit button starts grey before any input, because updateSubmitState only runs on
		// the first edit or port result.
		this.submitButton.setBackgroundColor(getResources().getColor(
				R.color.bg_gray));

		addTouchListenerRecursively(this, findViewById(R.id.scroll_group));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView view, View v, int position, long id) {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
