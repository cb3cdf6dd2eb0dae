/*
 * Captures the List<GbsUserSignBean> type so Gson can deserialize JSON arrays into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zentevio.apps.member.bean.GbsUserSignBean;

import java.util.List;

public class GbsUserSignListToken extends TypeToken<List<GbsUserSignBean>> {
}
