/*
 * Shows MemberSignDetailPage's sign records in a list, one row per record, with the count and
 * records read from the page on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MemberSignDetailPage;
import com.zentevio.apps.member.bean.GbsUserSignBean;

public class SignDetailAdapter extends BaseAdapter {

    public SignDetailAdapter(MemberSignDetailPage memberSignDetailPage, LayoutInflater layoutInflater) {
        page = memberSignDetailPage;
        inflater = layoutInflater;
    }

    @Override
    public int getCount() {
        // The count is asked of the page on each call rather than cached.
        return MemberSignDetailPage.getSignCount(page);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.member_sign_detial_item, null);
        }
        TextView date = (TextView) convertView.findViewById(R.id.member_sign_item_date);
        TextView time = (TextView) convertView.findViewById(R.id.member_sign_item_time);
        TextView ifContinue = (TextView) convertView
                .findViewById(R.id.member_sign_item_continue);
        // 获取到当前元素的bean
        GbsUserSignBean bean = (GbsUserSignBean) MemberSignDetailPage
                .getSignList(page).get(position);
        // A null record leaves whatever text a recycled row already had.
        if (null != bean) {
            // The member_sign_item_continue view receives the sign date, and the
            // member_sign_item_date view receives the yes/no text.
            ifContinue.setText(bean.signDate);
            time.setText(bean.signTime);
            // An isContinus of "0" shows 否 (no); any other value, including null, shows 是 (yes).
            date.setText("0".equals(bean.isContinus) ? "否" : "是");
        }
        return convertView;
    }

    private LayoutInflater inflater;
    final MemberSignDetailPage page;

}
