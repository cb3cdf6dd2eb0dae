package unnamed;

import com.zentevio.apps.yizhouyou.calendar.Cell;

/**
 * Notified when a calendar cell is clicked.
 */
public interface CalendarCellListener {
  /**
   * Receives the clicked Cell object itself, not a view or position.
   */
  public void onClick(Cell cell);
}
