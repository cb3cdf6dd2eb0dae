/*
 * Decodes an image stream at a given sample size, crops it to a centred square, and passes it on
 * to cropping. decodeSquare runs in the background and returns null for a null stream or an
 * undecodable image. cropAndSave runs on the UI thread. It writes the square into cropped.png in
 * the activity's cache directory and records that file through setCropFile. It then starts
 * CropImageActivity with the file's URI as both data and "output", using request code 6709.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.zentevio.apps.member.activity.MemberInformationActivity;
import com.zentevio.apps.member.common.Util;
import com.zentevio.apps.member.utils.CropImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageCompressTask extends AsyncTask<InputStream, Integer, Bitmap> {

    final MemberInformationActivity activity;
	/**
	 * Passed to inSampleSize; a value of 2 decodes at half width and half height.
	 */
	private int sampleSize = 1;

    public ImageCompressTask(MemberInformationActivity activity, int sampleSize) {
        this.activity = activity;
		this.sampleSize = sampleSize;
    }

    @Override
    protected Bitmap doInBackground(InputStream... params) {
        return decodeSquare(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        cropAndSave(result);
        return;
    }

    protected Bitmap decodeSquare(InputStream... params) {
        // Only the first stream is used.
        InputStream is = params[0];
        if (is == null)
            return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        opts.inDither = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap image = null;
        try {
            image = BitmapFactory.decodeStream(is, null, opts);
            if (null == image)
                return null;
            Util.closeSilently(is);
        } catch (Exception e) {
        }

        // Example: for a 400x300 image minLength is 300, and the crop starts at x = (400 - 300) /
        // 2 = 50, giving a 300x300 square from the middle.
        int oW = image.getWidth();
        int oH = image.getHeight();
        int minLength = 0;
        Bitmap dest = null;
        // 生成正方形缩略图
        Log.i("MyInfoEditor", "image.width=" + oW + " height="
                + oH);
        if (oW > oH) {
            // 截取宽度中间部分为正方形
            minLength = oH;
            dest =
                    Bitmap.createBitmap(image, (oW - minLength) / 2, 0,
                                        minLength, minLength);
        } else {
            // 截取高度中间部分为正方形
            minLength = oW;
            dest =
                    Bitmap.createBitmap(image, 0, (oH - minLength) / 2,
                                        minLength, minLength);
        }
        // For a square source the crop can be the source bitmap itself, and recycling it then
        // would destroy the result.
        if (image != dest)
            image.recycle();
        return dest;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void cropAndSave(Bitmap result2) {
        super.onPostExecute(result2);
        // A null result starts nothing and leaves the loading layout shown.
        if (result2 != null) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            try {
            	MemberInformationActivity.setCropFile(activity, new File(activity.getCacheDir(),
                            "cropped.png"));
                // The file is written before the URI is built, so the crop activity reads the
                // finished image.
                FileOutputStream fOut = new FileOutputStream(MemberInformationActivity.getCropFile(activity));
                result2
                        .compress(Bitmap.CompressFormat.JPEG,
                                  100, fOut);
                Uri uri = Uri.fromFile(MemberInformationActivity.getCropFile(activity));
                intent.setData(uri);
                intent.putExtra("output", uri);
                activity.startActivityForResult(intent,
                                                6709);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            // The layout is dismissed even when the file cannot be opened.
            activity.dismissLoadingLayout();
        }
    }
}
