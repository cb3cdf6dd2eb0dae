/*
 * Supplies a ViewPager with one full-size ImageView per tip image, with the page count taken from
 * TipsActivity.getTipImages. Each view is tagged with its position so that destroyItem can find
 * and remove it. Only the last page gets a click that moves on to the main screen. No paging state
 * is kept: saveState returns null and restoreState does nothing.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentevio.apps.home.activity.TipsActivity;

/**
 * 提示页的图片翻页适配器
 */
public class TipsPagerAdapter extends PagerAdapter
{
	final TipsActivity activity;

	private TipsPagerAdapter(TipsActivity activity)
	{
		super();
		this.activity = activity;
	}

	// 供外部创建实例，第二个参数不使用
	public TipsPagerAdapter(TipsActivity activity, TipsPagerAdapter accessMarker)
	{
		this(activity);
	}

	@Override
	public int getCount()
	{
		// Read on every call, so the count always matches the current array length.
		return TipsActivity.getTipImages(activity).length;
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		ImageView mImageView = new ImageView(activity);
		mImageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mImageView.setBackgroundResource(TipsActivity.getTipImages(activity)[position]);
		
		// For example, with 4 images only position 3 gets TipsPageClickListener, and taps on
		// earlier pages do nothing.
		if (position == TipsActivity.getTipImages(activity).length - 1)
		{
			mImageView.setOnClickListener(new TipsPageClickListener(this));
		}
		// destroyItem finds the view through this Integer tag with findViewWithTag, so each live
		// page needs its own position tag.
		mImageView.setTag(position);
		((ViewPager) container).addView(mImageView, 0);
		
		return mImageView;
	}

	
	@Override
	public void destroyItem(View container, int position, Object object)
	{
		ImageView view = (ImageView) ((ViewPager) container).findViewWithTag(position);
		((ViewPager) container).removeView(view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// This holds because instantiateItem returns the ImageView itself as the page key.
		return view == object;
	}

	@Override
	public void finishUpdate(View container)
	{
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	@Override
	public Parcelable saveState()
	{
		return null;
	}

	@Override
	public void startUpdate(View container)
	{
	}

}
