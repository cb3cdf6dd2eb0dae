/*
 * Stores downloaded logos as JPEG files in a BankLogosCache directory on external storage, one
 * file per URL's last path segment. The singleton's constructor trims the directory before first
 * use. getBitmapFromDisk decodes a file and refreshes its modification time, and addBitmapToCache
 * writes a file only when free space allows.
 */
package com.brilavia.tools.downloadLogo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import com.brilavia.tools.log.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.FileModifiedComparator;

/**
 * 管理SD卡图片磁盘缓存
 */
public class LogoDiskCache {

    private static final String TAG = ">>>>>LogoDiskCache<<<<<";
    private static final String CACHE_DIR_NAME = "BankLogosCache";
    private static final String CACHE_SUFFIX = ".cache";
    private static final int BYTES_PER_MB = 1024 * 1024;
    private static final int MIN_AVAILABLE_MB = 10;
    private final static int CLEANUP_THRESHOLD_MB = 10;     // 缓存清理阈值

    private static LogoDiskCache instance;

    // 获取LogoDiskCache实例，检查并清理缓存，如果空间不足不再增加缓存
    private LogoDiskCache() {
        // Trimming runs once per instance, before any read or write; its boolean result is
        // ignored, so a failed trim does not stop the cache from being used.
        trimCache(getCacheDirPath());
    }

    public static synchronized LogoDiskCache getInstance() {
        if (instance == null) {
            instance = new LogoDiskCache();
        }
        return instance;
    }

    public Bitmap getBitmapFromDisk(String url) {
        String logoPath = getCacheDirPath() + File.separator + buildCacheFileName(url);
        File imgFile = new File(logoPath);
        if (imgFile.exists()) {
            // A file that exists but cannot be decoded is deleted, so later lookups fall through
            // to the network instead of failing on it again.
            Bitmap logo = BitmapFactory.decodeFile(logoPath);
            if (logo == null) {
                imgFile.delete();
            } else {
                // Touching the file on each hit gives recently read logos a fresh modification
                // time when trimCache sorts the files.
                updateLastModified(logoPath);
                return logo;
            }
        }
        return null;
    }

    // 保存已下载的图片
    public void addBitmapToCache(Bitmap logo, String url) {
        // Nothing is written while free space is under CLEANUP_THRESHOLD_MB; with 9 MB free the
        // bitmap is silently dropped.
        if (logo == null || available() < CLEANUP_THRESHOLD_MB) {
            return;
        }
        String cacheFileName = buildCacheFileName(url);
        String dirPath = getCacheDirPath();

        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        File cFile = new File(dirPath + File.separator + cacheFileName);

        try {
            cFile.createNewFile();
            FileOutputStream os = new FileOutputStream(cFile);
            logo.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            LogUtil.e(TAG, "FileNotFoundException", e);
        } catch (IOException e) {
            LogUtil.e(TAG, "IOException", e);
        }
    }

    /**
     * 清理缓存，删除40%的缓存文件
     * 释放后可用空间大于最小值（10M）为清理成功，否则为清理失败
     */
    private boolean trimCache(String dir) {
        File cacheDir = new File(dir);
        File[] files = cacheDir.listFiles();

        // An absent or empty directory counts as a successful trim.
        if (files == null || files.length == 0) {
            return true;
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            int totalSize = 0;
            int totalNum = files.length;

            for (int i = 0; i < totalNum; i++) {
                if (files[i].getName().contains(CACHE_SUFFIX)) {
                    totalSize += files[i].length();
                }
            }

            // Example: with more than 10 MB of .cache files, or under 10 MB free, 10 listed files
            // give removeNum (int)(0.4 * 10 + 1) = 5.
            if (totalSize > CLEANUP_THRESHOLD_MB * BYTES_PER_MB || available() < MIN_AVAILABLE_MB) {
                int removeNum = (int) (0.4 * totalNum + 1);

                Arrays.sort(files, new FileModifiedComparator(this, null));

                for (int i = 0; i < removeNum; i++) {
                    // Entries without the suffix still count against removeNum but are skipped, so
                    // fewer than removeNum files may be deleted.
                    if (files[i].getName().contains(CACHE_SUFFIX)) {
                        files[i].delete();
                    }
                }
            }
            // Success means more than MIN_AVAILABLE_MB free afterwards, whether or not anything
            // was removed.
            return available() > MIN_AVAILABLE_MB;
        }
        return false;
    }

    private void updateLastModified(String logoPath) {
        File file = new File(logoPath);
        long newModifiedTime = System.currentTimeMillis();
        file.setLastModified(newModifiedTime);
    }

    /**
     * 获取外部SD卡可用空间大小
     */
    private int available() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Multiplying as doubles keeps blocks times block size from overflowing; 5000 blocks of
        // 4096 bytes give 19.53 MB, truncated to 19.
        double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat.getBlockSize()) / BYTES_PER_MB;
        return (int) sdFreeMB;
    }

    /**
     * 缓存文件名采用url最后一段+".cache"
     */
    private String buildCacheFileName(String url) {
        // Only the last segment after the separator is kept, so a URL ending in /a/logo.png maps
        // to logo.png.cache, and two URLs ending in the same segment share one file.
        String[] tmp = url.split(File.separator);
        String key = tmp[tmp.length - 1];
        return key + CACHE_SUFFIX;
    }

    /**
     * 获取缓存文件所在目录路径
     * 缓存文件保存在外部sdcard/BankLogosCache目录下
     */
    private String getCacheDirPath() {
        return getExternalStoragePath() + File.separator + CACHE_DIR_NAME;
    }

    /**
     * 获取外部SD卡路径
     */
    private String getExternalStoragePath() {
        File sdCardDir = null;
        // 判断SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            // 获取SD卡根目录
            sdCardDir = Environment.getExternalStorageDirectory();
        }
        // When storage is not mounted the root is empty, so the cache path becomes just the
        // separator plus BankLogosCache.
        return (sdCardDir == null) ? "" : sdCardDir.toString();
    }

}
