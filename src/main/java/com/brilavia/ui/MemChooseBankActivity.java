/*
 * Lets the user pick a bank from a credit-card or debit-card list and hands the choice back to the
 * activity that started it. The two buttons swap the list's adapter between the name lists held in
 * FusionField, and the item click listener is given this activity. The back key returns the public
 * bankName and bankId fields as result extras, but only when it is pressed twice within two
 * seconds.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.brilavia.tools.FusionField;

import unnamed.BankItemClickListener2;

public class MemChooseBankActivity extends Activity implements View.OnClickListener {
    private Button creditButton;
    private Button debitButton;
    private ListView bankList;
    /**
     * Records which list the user last chose. It starts true even though no list is shown until a
     * button is pressed.
     */
    public boolean isCredit = true;
    public String bankName = "";
    public String bankId = "";
    private long lastBackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_member_choose_bank);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 初始化视图
        creditButton = (Button) findViewById(R.id.credit);
        creditButton.setOnClickListener(this);
        debitButton = (Button) findViewById(R.id.debit);
        debitButton.setOnClickListener(this);
        bankList = (ListView) findViewById(R.id.bank_list);
        // The listener field is built by its initializer before onCreate runs, so it is already
        // set here. The list stays empty until one of the two buttons fills it.
        bankList.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.credit:
            showCreditBanks();
            // The flag changes even when the matching name list is null and the previous adapter
            // stays in place.
            isCredit = true;
            break;
        case R.id.debit:
            showDebitBanks();
            isCredit = false;
            break;
        default:
            break;
        }
    }

    /**
     * 展示信用卡列表<br>
     */
    private void showCreditBanks() {
        // 显示信用卡列表
        if (null != FusionField.mCreditBankNames) {
            // A new adapter is built on every press. A null name list leaves whatever the list
            // showed before.
            adapter = new BankNameAdapter(this, FusionField.mCreditBankNames);
            bankList.setAdapter(adapter);
        }
    }

    /**
     * 展示借记卡列表<br>
     */
    private void showDebitBanks() {
        // 显示借记卡列表
        if (null != FusionField.mDebitBankNames) {
            adapter = new BankNameAdapter(this, FusionField.mDebitBankNames);
            bankList.setAdapter(adapter);
        }
    }

    /**
     * 列表项点击事件监听器<br>
     */
    private AdapterView.OnItemClickListener itemClickListener = new BankItemClickListener2(
            this);

    /**
     * 重写返回键事件<br>
     * @param keyCode 键值编码
     * @param event 键事件
     * @return true代表处理完事件，false代码未处理完毕
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 2000 ms after the last, only shows a hint and stamps
            // the time. Example: a press at t shows the toast; a press at t+1500 ms sends the
            // result and closes; a press at t+2500 ms would show the toast again instead.
            if (System.currentTimeMillis() - lastBackTime > 2 * 1000) {
                Toast.makeText(MemChooseBankActivity.this, "请选择银行", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(this, TestDemoActivity.class);
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankId", bankId);
                // Result code 0 is Activity.RESULT_CANCELED. The extras go to whichever activity
                // started this one for a result.
                setResult(0, intent);
                finish();
            }
        } else {
            // Other keys get the default handling and return its result.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    BankNameAdapter adapter;
}
