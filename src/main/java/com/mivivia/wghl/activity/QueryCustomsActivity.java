/*
 * Lets the user look up a customs declaration by an 18-digit order number, either typed in or read
 * by a scanner screen. Both paths end in searchOrder, which checks the length and that only digits
 * are present before opening CustomsDetailActivity with the number under the "order" extra. A scan
 * result arrives in onActivityResult under request code 1, is written into the field and is
 * searched at once. Scanner taps, scan successes and search taps are logged as MobclickAgent
 * events.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;

import java.util.regex.Pattern;

public class QueryCustomsActivity extends BaseActivity implements
        View.OnClickListener {
    EditText orderEdit;
    Button searchButton;
    ImageView scanButton;

    public boolean isNumeric(String str) {
        // Matches digits only, with no sign, space or decimal point.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    void searchOrder() {
        String order = this.orderEdit.getText().toString().trim();
        // Any trimmed number shorter than 18 characters gets the fill-in toast, and 18 or more
        // digits open the detail screen. For example, 17 digits are rejected, 18 digits pass, and
        // 18 characters ending in a letter get the format-error toast.
        if (!(order.trim().length() < 18)) {
            if (order.equals("")) {
                Toast.makeText(this, "单号不能为空", Toast.LENGTH_SHORT).show();
            }
            if (isNumeric(order)) {
                Intent intent = new Intent();
                intent.setClass(this, CustomsDetailActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
            } else {
                Toast.makeText(this, "单号格式错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "请将18位单号填写完整",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case 1:
            if (resultCode == RESULT_OK) {
                MobclickAgent.onEvent(this, "Ticket_BarScanSucess");

                // The scanner returns its text under the "result" key, which replaces the field
                // contents before the search.
                Bundle bundle = data.getExtras();
                this.orderEdit.setText(bundle.getString("result"));
                searchOrder();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.custom_scan_image:

            MobclickAgent.onEvent(this, "Ticket_BarScanButtonClicked");
            Intent openCameraIntent = new Intent();
            openCameraIntent.setClass(this, MipcaActivityCapture.class);
            // CLEAR_TOP brings an existing scanner instance forward and clears the activities
            // above it, instead of stacking another one.
            openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(openCameraIntent, 1);
            break;
        case R.id.custom_customs_search_btn:
            searchOrder();
            MobclickAgent.onEvent(this, "Ticket_SearchButtonClicked");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wgw_customs_query);

        new ViewClickHandler(this, R.id.custom_title_left_btn);
        new TextViewSetter(this, R.id.custom_title_text, "报关单查询");

        this.orderEdit = (EditText) findViewById(R.id.custom_customs_order_edit);
        this.searchButton = (Button) findViewById(R.id.custom_customs_search_btn);
        this.searchButton.setOnClickListener(this);
        this.scanButton = (ImageView) findViewById(R.id.custom_scan_image);
        this.scanButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
