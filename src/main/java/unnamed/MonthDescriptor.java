/*
 * Value holder for one calendar month: the month and year numbers, the month's first date and a
 * display label. Only the label can change after construction, and toString shows the label, month
 * and year but not the first date.
 */
package unnamed;

import java.util.Date;

public class MonthDescriptor {
	private final int month;
	private final int year;
	private final Date firstDate;
	private String label;

	public MonthDescriptor(int month, int year, Date firstDate, String label) {
		this.month = month;
		this.year = year;
		this.firstDate = firstDate;
		this.label = label;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public Date getFirstDate() {
		return firstDate;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return "MonthDescriptor{" + "label='" + label + '\'' + ", month="
				+ month + ", year=" + year + '}';
	}
}
