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

  SaveQrImageTask(MemberWeixinPage paramMemberWeixinPage)
  {
    this.page = paramMemberWeixinPage;
  }

  protected Boolean doInBackground(String... paramVarArgs)
  {
    return saveImage(paramVarArgs);
  }

  protected void onPostExecute(Boolean paramBoolean)
  {
    showSaveResult(paramBoolean);
  }

  protected Boolean saveImage(String... paramVarArgs)
  {
    Boolean bool = Boolean.valueOf(false);
    Bitmap localBitmap = BitmapFactory.decodeResource(this.page.getResources(), R.drawable.weixin);
    if (localBitmap != null)
    {
      File localFile = new File(this.page.getFileCacheDir(), "Hkweixin.jpg");
      FileOutputStream localFileOutputStream = null;
      try
      {
        localFileOutputStream = new FileOutputStream(localFile);
        bool = Boolean.valueOf(localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream));
      }
      catch (FileNotFoundException localFileNotFoundException)
      {
        localFileNotFoundException.printStackTrace();
        bool = Boolean.valueOf(false);
      }
      finally
      {
        if (localFileOutputStream != null)
        {
          try
          {
            localFileOutputStream.close();
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
          }
        }
      }
    }
    return bool;
  }

  protected void showSaveResult(Boolean paramBoolean)
  {
    if (!paramBoolean.booleanValue())
    {
      this.page.toastShort("保存失败,请重新尝试");
      return;
    }
    this.page.toastShort("保存成功");
  }
}
