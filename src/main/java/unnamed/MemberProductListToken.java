/*
 * Captures List<MemberProductBean> as a generic type so Gson can deserialize JSON arrays into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zentevio.apps.member.bean.MemberProductBean;

import java.util.List;

public class MemberProductListToken extends TypeToken<List<MemberProductBean>> {
}
