package com.zentevio.apps.unitest;

/**
 * Interface to define principal attributes and methods of a wheel adapter.
 */
public interface WheelAdapter {
    /**
     * Returns count of wheel items
     * @return the count of wheel items
     */
    int getItemsCount();
    /**
     * Returns wheel item by index
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Returns maximum length of text items
     * @return the maximum length of text items
     */
    int getMaximumLength();
}
