// Stand-in for afinal's AsyncTask: the app's tasks use only what android.os.AsyncTask does
// (onPreExecute, doInBackground, onPostExecute, execute).
package net.tsz.afinal.core;

public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
