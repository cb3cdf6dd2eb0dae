/*
 * Orders flight rows by departure time. Each row is a HashMap whose "depart_time" entry is a
 * string such as "09:30". The hour and minute are joined into a single number and compared as
 * integers once leading zeros are trimmed.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

public class DepartTimeComparator implements Comparator
{

    @Override
    public int compare(Object lhs, Object rhs)
    {
        // These are unchecked casts, so any element that is not a HashMap throws
        // ClassCastException.
        return this.compareDepartTime((HashMap<String, Object>) lhs, (HashMap<String, Object>) rhs);
    }

    /**
     * 根據出發時間排序
     * @param indexMap1
     * @param indexMap2
     */
    public int compareDepartTime(HashMap<String, Object> indexMap1, HashMap<String, Object> indexMap2)
    {
        String depart_time1 = (String) indexMap1.get("depart_time");
        String depart_time2 = (String) indexMap2.get("depart_time");
        // Dropping the colon turns "09:30" into "0930", and the integer value 930 keeps the time
        // order. A missing key or a time without a colon throws an exception.
        String depart_time_str1 = depart_time1.split(":")[0] + depart_time1.split(":")[1];
        String depart_time_str2 = depart_time2.split(":")[0] + depart_time2.split(":")[1];
        // Leading zeros are stripped; for example, "0005" becomes "5". "0000" becomes "0" because
        // at most three zeros are removed.
        if (depart_time_str1.startsWith("000"))
        {
            depart_time_str1 = depart_time_str1.substring(3);
        }
        else
        {
            if( depart_time_str1.startsWith("00"))
            {
                depart_time_str1 = depart_time_str1.substring(2);
            }
            else
            {
                if( depart_time_str1.startsWith("0"))
                {
                    depart_time_str1 = depart_time_str1.substring(1);
                }    
            }
        }
        if (depart_time_str2.startsWith("000"))
        {
            depart_time_str2 = depart_time_str2.substring(3);
        }
        else
        {
            if(depart_time_str1.startsWith("00"))
            {
                depart_time_str2 = depart_time_str2.substring(2);
            }
            else
            {
                if( depart_time_str2.startsWith("0"))
                {
                    depart_time_str2 = depart_time_str2.substring(1);
                }
            }
        }
        // Returns 1, -1 or 0 from the numeric comparison; for example, 930 against 1415 gives -1.
        return Integer.parseInt(depart_time_str1) > Integer.parseInt(depart_time_str2) ? 1 : (Integer.parseInt(depart_time_str1) < Integer.parseInt(depart_time_str2) ? -1 : 0);
    }

}
