// Stand-in for xUtils 2's ResponseInfo: the reply handed to RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	/**
	 * Only the result is carried, whereas the real ResponseInfo also gives the status code and
	 * headers.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
