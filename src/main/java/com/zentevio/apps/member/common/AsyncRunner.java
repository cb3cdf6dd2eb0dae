/*
 * Runs each callback's onWork in turn on the AsyncTask background thread and stores the results in
 * call order. It then passes each result back to the same callback's onComplete on the main
 * thread.
 */
package com.zentevio.apps.member.common;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class AsyncRunner<T> extends AsyncTask<AsynCallback<T>, Integer, Boolean> {
	
	private AsynCallback<T>[] callbacks = null;
	private List<T> results = null;
	
	public AsyncRunner(){
		
	}
	
	@Override
	protected Boolean doInBackground(AsynCallback<T>... ac) {
		this.callbacks = ac;
		if(this.callbacks != null){
			if(this.callbacks.length > 0){
				if(results == null){
					results = new ArrayList<T>();
				}else{
					results.clear();
				}
				for(int i=0; i < this.callbacks.length; i++){
					T t = this.callbacks[i].onWork();
					results.add(t);
				}
			}
		}
		return true;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		
		// Index i pairs each callback with the result its own onWork returned, because both lists
		// were filled in the same order.
		for(int i=0; i < callbacks.length; i++){
			callbacks[i].onComplete(this.results.get(i));
		}
	}

}
