/*
 * Watches a child-age text field on the room query screen. Before each edit it saves the previous
 * text. After each edit it checks the number and shows a toast when the value is above 17 or below
 * 0. Both callbacks run under one lock.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.zentevio.apps.yizhouyou.hotel.HotelRoomQueryActivity;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 依赖于EditText的TextWatcher，当EditText的文本改变时触发TextWatcher中的事件
 */
public class CountTextWatcher implements TextWatcher
{
	HotelRoomQueryActivity activity;

	private EditText editText;
	private String lastText;
	/**
	 * Created in the constructor; it guards lastText across the before and after callbacks.
	 */
	ReentrantLock lock = null;

	public CountTextWatcher(HotelRoomQueryActivity activity, EditText et)
	{
		this.activity = activity;
		lastText = null;
		lock = null;
		this.editText = et;

		lock = new ReentrantLock();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int,
	 * int, int)
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		lock.lock();
		lastText = s.toString(); // 保存上一次的文本
		lock.unlock();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int,
	 * int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s)
	{
		lock.lock();
		// Only empty text or text of two or more characters is checked, so single-character input
		// passes. For example, "5" is skipped, "18" gives 18 > 17 and shows the toast, and empty
		// text becomes "0", which passes.
		if (s.length() >= 2 || s.length() == 0)
		{

			String text = s.toString().trim();

			if (TextUtils.isEmpty(text))
			{
				text = "0";
			}

			if (Integer.parseInt(text) > 17 || Integer.parseInt(text) < 0)
			{
				Toast.makeText(activity, "儿童年龄必须在1~17岁之间", Toast.LENGTH_SHORT).show();
			}
		}
		lock.unlock();
	}
}
