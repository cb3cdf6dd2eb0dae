/*
 * Sends every image download to one shared pool of two threads: doLoadImage wraps a URL and
 * callback in a LogoDownloadTask and queues it.
 */
package com.brilavia.tools.downloadLogo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.LogoDownloadTask;

/**
 * 公用线程池，使所有加载图片的线程使用同一个线程池
 */
public class CommonThreadPool {

    private final static int POOL_SIZE = 2;                        // 线程池大小
    private static CommonThreadPool instance;
    private static ExecutorService executor;


    private CommonThreadPool() {
        // The static executor is only set here, so doLoadImage must be reached through
        // getInstance; tasks beyond two wait in the pool's queue.
        executor = Executors.newFixedThreadPool(POOL_SIZE);
    }

    public static synchronized CommonThreadPool getInstance() {
        if (instance == null) {
            instance = new CommonThreadPool();
        }
        return instance;
    }

    public void doLoadImage(String url, ImageCallBack callback) {
        LogoDownloadTask task = new LogoDownloadTask(this, url, callback);
        executor.execute(task);
    }

}
