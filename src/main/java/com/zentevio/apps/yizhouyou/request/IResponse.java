/*
 * Callback contract for asynchronous requests: it receives either a ResponseInfo result or a
 * failure notice.
 */
package com.zentevio.apps.yizhouyou.request;

/**
 * 异步返回接口
 */
public interface IResponse {
    void handleMessage(ResponseInfo response);

    void handleException();
}
