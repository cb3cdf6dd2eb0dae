// Stand-in for xUtils 2's ResType: the kinds of resource @ResInject reads.
package com.lidroid.xutils.view;

public enum ResType {
	/**
	 * Only StringArray here, where xUtils's ResType also has String, Color, Drawable and more.
	 */
	StringArray
}
