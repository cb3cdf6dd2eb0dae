/*
 * File-download handler for one URL that reports progress, success and failure to the download
 * manager's message sender when the manager has one, and hands itself back to the manager when
 * finished.
 */
package unnamed;

import com.ta.util.TALogger;
import com.ta.util.download.DownLoadConfigUtil;
import com.ta.util.download.DownloadManager;
import com.ta.util.http.FileHttpResponseHandler;

public class DownloadResponseHandler extends FileHttpResponseHandler
{
	final DownloadManager manager;
	
	public DownloadResponseHandler(DownloadManager manager, String url, String targetDir, String targetFileName)
	{
		super(url, targetDir, targetFileName);
		
		this.manager = manager;
	}

	@Override
	public void onProgress(long totalSize, long currentSize, long speed)
	{
		super.onProgress(totalSize, currentSize, speed);

		if(DownloadManager.getMessageSender(manager) != null)
			DownloadManager.getMessageSender(manager).sendLoadMessage(getUrl(), totalSize, currentSize, speed);
	}

	@Override
	public void onSuccess(String content)
	{
		if(DownloadManager.getMessageSender(manager) != null)
			DownloadManager.getMessageSender(manager).sendSuccessMessage(getUrl());
	}

	@Override
	public void onFinish()
	{
		// Finish sends nothing to the sender; it only returns this handler to the manager through
		// completehandler.
		manager.completehandler(this);
	}

	@Override
	public void onStart()
	{
		// The URL is stored under this handler's position in the manager's task list; indexOf
		// gives -1 if the handler is not in that list.
		DownLoadConfigUtil.storeURL(DownloadManager.getTaskList(manager).indexOf(this), getUrl());
	}

	@Override
	public void onFailure(Throwable error)
	{
		TALogger.d(manager, "Throwable");
		
		// A failure with a null error is only logged, not sent on.
		if(error != null && DownloadManager.getMessageSender(manager) != null)
			DownloadManager.getMessageSender(manager).sendFailureMessage(getUrl(), error.getMessage());
	}
}
