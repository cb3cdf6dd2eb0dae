/*
 * Applies a choice from a list dialog: the clicked index is saved as the class index, and the
 * class text view shows the matching class code followed by a localized suffix.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AlterationApplication;

/**
 * 类转换监听器，点击了不同的选择项后系统会调用到方法
 * 
 *
 */
public class AlterationOptionClickListener implements DialogInterface.OnClickListener {

	AlterationApplication application;
	
	/**
	 * 构造方法
	 * 
	 * @param application - 页面关联的应用特定接口 
	 */
	
	public AlterationOptionClickListener(AlterationApplication application) {
		super();
		this.application=application;
	}
	/**
	 * 点击接口 
	 * 
	 * @param dialog - 对话框
	 * @param which - 点击位置
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		 
		AlterationApplication.setClassIndex(application, which);
		
		
		// which is used directly as an index into getClassCodes, so it must stay within that
		// array's length.
		AlterationApplication.getClassText(application).setText(AlterationApplication.getClassCodes(application)[which] + application.getString(R.string.alteration_class));
		 

	 
	}

 
}
