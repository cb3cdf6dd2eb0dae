/*
 * Two-step task contract: onWork produces a result that is later handed to onComplete.
 */
package com.zentevio.apps.member.common;

public interface AsynCallback<T> {
	public T onWork();
	public void onComplete(T result);
}
