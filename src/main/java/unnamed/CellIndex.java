/*
 * Mutable pair of a month cell descriptor and an integer index, both public.
 */
package unnamed;

import com.zentevio.apps.timessquare.MonthCellDescriptor;

public class CellIndex {
	public MonthCellDescriptor cell;
	public int index;
	
	public CellIndex(MonthCellDescriptor cell, int index){
		this.cell = cell;
		this.index = index;
	}
}
