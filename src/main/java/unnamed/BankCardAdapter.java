/*
 * Lists the cards from MyBankCard's card list, one row per card, showing the bank name with a
 * card-type suffix and the last four digits with the binding time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MyBankCard;
import com.zentevio.apps.member.bean.CardBean;

public class BankCardAdapter extends BaseAdapter {

    public BankCardAdapter(MyBankCard myBankCard, LayoutInflater layoutInflater) {
        page = myBankCard;
        inflater = layoutInflater;
        // The row count is read once here, so later changes to the card list are not shown until a
        // new adapter is built.
        count = MyBankCard.getCardList(myBankCard).size();
    }

    @Override
    public int getCount() {

        return count;
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself, not the card.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.member_mybankcard_item, null);
        }
        TextView bankTime1 = (TextView) convertView.findViewById(R.id.member_bankcard_item_time);
        // 代表银行卡信息
        TextView bankInfo1 = (TextView) convertView.findViewById(R.id.member_bankcard_item_info);
        CardBean cardbean = (CardBean) MyBankCard.getCardList(page).get(position);
        String name = cardbean.getBankName();
        String type = cardbean.getBankType();
        // Only the type CREDIT gets the credit-card suffix; any other value, including null, gets
        // the savings-card one.
        if ("CREDIT".equals(type)) {
            name += "(信用卡)";
        } else {
            name += "(储蓄卡)";
        }
        String binding = cardbean.getBundleTime();
        String number = cardbean.getBankNumber();
        // Keeps the last four characters, e.g. 6222021234567890 gives 7890; the number needs at
        // least four characters.
        String number2 = number.substring(number.length() - 4,
                number.length());

        bankTime1.setText(name);
        bankInfo1.setText("尾号" + number2 + " 绑定时间" + binding);
        return convertView;
    }

    private int count = 0;
    private LayoutInflater inflater;

    final MyBankCard page;
}
