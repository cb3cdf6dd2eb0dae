// Stand-in for xUtils 2's BitmapDisplayConfig: handed to BitmapLoadCallBack.onLoadCompleted; the app
// reads nothing from it.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
