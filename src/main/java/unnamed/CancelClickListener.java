/*
 * Dialog button listener built around a pay helper; each click arrives with the dialog and the
 * index of the pressed button.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.utils.MobileSecurePayHelper;

public class CancelClickListener
  implements DialogInterface.OnClickListener
{
  /**
   * Set once in the constructor, so each listener stays tied to one helper.
   */
  final MobileSecurePayHelper helper;

  public CancelClickListener(MobileSecurePayHelper paramMobileSecurePayHelper)
  {
    this.helper = paramMobileSecurePayHelper;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
