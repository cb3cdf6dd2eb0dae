package unnamed;

import java.util.Comparator;
import java.util.HashMap;

class DeptTimeComparator implements Comparator {
    final FlightQueryTask task;

    DeptTimeComparator(FlightQueryTask task) {
        this.task = task;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDeptTime((HashMap) arg0, (HashMap) arg1);
    }

    /**
     * Orders rows by deptTime. Every row built by FlightQueryTask has one, at least the
     * placeholder. The last compared pair is left in the two page fields.
     */
    public int compareDeptTime(HashMap<String, Object> left, HashMap<String, Object> right) {
        task.page.arrCityName = left.get("deptTime").toString();
        task.page.depCityName = right.get("deptTime").toString();

        // All rows are of the one day queried, so the times' text ("08:05") orders as the times do;
        // the "--/--" placeholder sorts before every time.
        return task.page.arrCityName.compareTo(task.page.depCityName);
    }
}
