/*
 * Decodes an image stream off the main thread, keeps only its centred square, writes that square
 * into the page's cache directory and opens CropImageActivity on the written file. doInBackground
 * passes the streams to decodeSquareBitmap, and onPostExecute hands the resulting bitmap to
 * saveAndStartCrop on the main thread. The page's temp file is set through its static accessor
 * before anything is written to it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.zentevio.apps.member.activity.MemberInformationPage;
import com.zentevio.apps.member.common.Util;
import com.zentevio.apps.member.utils.CropImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AvatarCropTask extends AsyncTask {
    final MemberInformationPage page;
    /**
     * Passed to the decoder as inSampleSize; for example 4 decodes at a quarter of the width and
     * height.
     */
    private int sampleSize = 1;

    public AvatarCropTask(MemberInformationPage memberInformationPage, int size) {
        page = memberInformationPage;
        sampleSize = size;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return decodeSquareBitmap((InputStream[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        saveAndStartCrop((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Bitmap decodeSquareBitmap(InputStream... streams) {

        InputStream input = streams[0];

        // Only the first stream is read; a null one gives a null result, which saveAndStartCrop
        // ignores.
        if (input == null) {
            return null;
        }

        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();

        onlyBoundsOptions.inSampleSize = sampleSize;
        // Full pixels are decoded here, not only the bounds, with 32-bit ARGB colour.
        onlyBoundsOptions.inJustDecodeBounds = false;
        onlyBoundsOptions.inDither = false; // Disable Dithering mode
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap image = null;
        try {
            image = BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
            if (image == null) {
                return null;
            }
            // The stream is closed only after a decode that produced a bitmap.
            Util.closeSilently(input);
        } catch (Exception e) {
        }

        // Crop the centre square of the decoded image
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap croppedImage;
        Log.i("MyInfoEditor", "image.width=" + width + " height=" + height);
        // A 400x300 image yields a 300x300 square starting at x = 50; a 300x400 one yields a
        // 300x300 square starting at y = 50.
        if (width > height) {
            croppedImage = Bitmap.createBitmap(image, (width - height) / 2, 0, height, height);
        } else {
            croppedImage = Bitmap.createBitmap(image, 0, (height - width) / 2, width, width);
        }
        // createBitmap may return the source itself when the square covers all of it, so only a
        // distinct original is recycled.
        if (image != croppedImage) {
            image.recycle();
        }
        return croppedImage;
    }

    protected void saveAndStartCrop(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            Intent intent = new Intent(this.page, CropImageActivity.class);
            try {
                MemberInformationPage.setTempFile(page, new File(page.getCacheDir(), "cropped.png"));
                FileOutputStream fos = new FileOutputStream(MemberInformationPage.getTempFile(page));
                // The square is written as full-quality JPEG data, and the same file URI is given
                // both as the intent data and as EXTRA_OUTPUT.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri = Uri.fromFile(MemberInformationPage.getTempFile(page));
                intent.setData(uri);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                page.startActivityForResult(intent, 6709);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Runs even when the file could not be opened, but not for a null bitmap.
            page.dismissLoadingLayout();
        }
    }
}
