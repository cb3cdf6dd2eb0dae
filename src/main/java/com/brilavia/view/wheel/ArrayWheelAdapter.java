package com.brilavia.view.wheel;

import com.zentevio.apps.unitest.WheelAdapter;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    /** Default max items length */
    public static final int DEFAULT_LENGTH = -1;
	
    // items
    private T items[];
    
    // max items length
    private int maxLength;
    
    /**
     * Constructor
     * @param items the items
     * @param maxLength the max items length
     */
    public ArrayWheelAdapter(T items[], int maxLength) {
        // The array is kept, not copied, so later changes to it show in the wheel.
        this.items = items;        
        this.maxLength = maxLength;        
    }

    /**
     * Constructor
     * @param items the items
     */
    public ArrayWheelAdapter(T items[]) {
        this(items, DEFAULT_LENGTH);
    }

    /* (non-Javadoc)
     * @see com.brilavia.view.wheel.WheelAdapter#getItem(int)
     */
    @Override
	public String getItem(int index) {
        // An out-of-range index gives null instead of throwing; a null element within range still
        // throws NullPointerException.
        if (index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.brilavia.view.wheel.WheelAdapter#getItemsCount()
     */
    @Override
	public int getItemsCount() {
        return items.length;
    }

    /* (non-Javadoc)
     * @see com.brilavia.view.wheel.WheelAdapter#getMaximumLength()
     */
    @Override
	public int getMaximumLength() {
        return maxLength;
    }
}
