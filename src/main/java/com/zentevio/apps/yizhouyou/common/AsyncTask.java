/*
 * Base for background work: subclasses supply doInBackground and may override the callbacks, and
 * finish hands a result to onPostExecute.
 */
package com.zentevio.apps.yizhouyou.common;

/**
 * 后台任务：AsyncTaskWorker 在线程池中执行 doInBackground，AsyncTaskHandler 在主线程回调结果、进度和取消
 */
public abstract class AsyncTask<Params, Progress, Result> {

	public abstract Result doInBackground(Params... params);

	public void onProgressUpdate(Progress... values) {
	}

	public void onCancelled() {
	}

	protected void onPostExecute(Result result) {
	}

	@SuppressWarnings("unchecked")
	public static void finish(AsyncTask task, Object result) {
		task.onPostExecute(result);
	}
}
