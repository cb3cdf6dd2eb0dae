/*
 * Calls activity.requestContent with the stored content and request type on this thread instead of
 * the caller's.
 */
package unnamed;

import com.brilavia.BaseActivity;

public class RequestContentThread extends Thread {
	final BaseActivity activity;
	private final Object content;
	private final int requestType;
	public RequestContentThread(BaseActivity activity,Object content,int requestType){
		super();
		this.activity=activity;
		this.content=content;
		this.requestType=requestType;
	}

	public void run(){
		activity.requestContent (content,requestType);
	};
 
}
