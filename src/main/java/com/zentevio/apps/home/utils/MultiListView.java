/*
 * A ListView that measures itself against a very large AT_MOST height instead of the height its
 * parent offers, so it grows to the combined height of all its rows rather than scrolling inside a
 * fixed box.
 */
package com.zentevio.apps.home.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MultiListView extends ListView
{
  public MultiListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public MultiListView(Context context)
  {
    super(context);
  }

  public MultiListView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  // Measures with an unbounded AT_MOST height so the whole list is laid out
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
  }
}
