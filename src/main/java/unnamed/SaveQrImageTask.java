package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.setting.activity.MemberWeixinPage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveQrImageTask extends AsyncTask<String, Void, Boolean>
{
  final MemberWeixinPage page;

  SaveQrImageTask(MemberWeixinPage page)
  {
    this.page = page;
  }

  protected Boolean doInBackground(String... params)
  {
    return saveImage(params);
  }

  protected void onPostExecute(Boolean result)
  {
    showSaveResult(result);
  }

  protected Boolean saveImage(String... params)
  {
    // The flag stays false unless compress reports success. An undecodable resource, a file that
    // cannot be opened or a failed compression all show the failure toast.
    Boolean saved = Boolean.valueOf(false);
    Bitmap bitmap = BitmapFactory.decodeResource(this.page.getResources(), R.drawable.weixin);
    if (bitmap != null)
    {
      // The fixed file name means each save overwrites the previous copy.
      File file = new File(this.page.getFileCacheDir(), "Hkweixin.jpg");
      FileOutputStream out = null;
      try
      {
        out = new FileOutputStream(file);
        // Quality 100 is the highest JPEG setting.
        saved = Boolean.valueOf(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out));
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
        saved = Boolean.valueOf(false);
      }
      finally
      {
        // The stream is closed on every path once opened; a close error is only logged and does
        // not change the returned flag.
        if (out != null)
        {
          try
          {
            out.close();
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return saved;
  }

  protected void showSaveResult(Boolean saved)
  {
    if (!saved.booleanValue())
    {
      this.page.toastShort("保存失败,请重新尝试");
      return;
    }
    this.page.toastShort("保存成功");
  }
}
