// Stand-in for ThinkAndroid's DownloadManager: the app only declares a field of this type and never
// sets or calls it.
package com.ta.util.download;

public class DownloadManager {
}
