/*
 * Shows the logged-in member's profile (login name, name, nickname, gender, birthday, mobile and
 * avatar), opens sub-screens to edit each field, and posts the edited profile to a REST endpoint.
 * Setup fills the views from memberState, then snapshots them into originalUserBean and
 * originalAvatar. Each edit comes back through onActivityResult, and initBtnRightWord rebuilds a
 * bean from the views and posts it only when it differs from the snapshot. For the avatar, the
 * picker's result code starts the gallery or the camera, the picked image is sampled and handed to
 * ImageCompressTask, and the result for request code 6709 is read from a fixed cache file,
 * JPEG-compressed and Base64-encoded into avatarBase64, which the next save sends. Static
 * accessors let the listener, callback and task classes reach private state.
 */
package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.utils.GlobalContext;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.common.Util;
import com.zentevio.apps.member.common.Utils;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Calendar;

import unnamed.BackClickListener;
import unnamed.UpdateUserInfoCallback;
import unnamed.BirthdaySetListener;
import unnamed.ImageCompressTask;

@ContentView(R.layout.member_information_page)
public class MemberInformationActivity extends BaseActivity {

	public static final int TYPE_ACTIVATE = 1;
	public  static final int CHANGE_PIC = 65538;
	/**
	 * IMAGEPATH and IMAGEUPLOAD share the value 1 with CAMERA, so the IMAGEPATH test in
	 * openImageStream matches camera results.
	 */
	public static final int IMAGEPATH = 1;
	public static final int IMAGEUPLOAD = 1;
	private static final int REQUEST_CODE_EDIT = 4;
	
	/**
	 * Set when the camera is launched and read back after it returns; being static, it is shared
	 * by every instance of this activity.
	 */
	public static File imageFile;
	/**
	 * Bounds passed to Utils.computeSampleSize when sampling a picked image.
	 */
	public static  int IMAGE_DETAIL_MAX_HEIGHT = 600;
	public static  int IMAGE_DETAIL_MAX_WIDTH = 800;
	public static byte[] imageByte = null;
	public static final int MEMBERINFORMATIONPAGE_REQUEST_EXIT = 102;
 	/**
 	 * CAMERA and LOCAL serve both as result codes from MemberChangePicPage and as request codes
 	 * for the camera and gallery launches.
 	 */
 	public static final int CAMERA = 1;
	public static final int CROP = 2;
	public static final int LOCAL = 3;
	// 出生日期文本框
	@ViewInject(R.id.tv_birthday)
	private TextView birthdayText;
	// 年月日 记录用来修改的年月日
	private Calendar calendar = null;
	// 手机号
	@ViewInject(R.id.tv_mobile)
	private TextView mobileText;
	@ViewInject(R.id.ll_mobile_wrapper)
	private RelativeLayout mobileLayout;
	// 昵称
	@ViewInject(R.id.tv_nickname)
	private TextView nickNameText;
	// 姓名
	@ViewInject(R.id.tv_name)
	private TextView nameText;
	// 性别
	@ViewInject(R.id.tv_sex)
	private TextView genderText;	
	// 创建登录用户的信息变量
	private GbsUserBean userBean = null;
	// head 原始
	private Drawable originalAvatar;
	//上传头像
	@ViewInject(R.id.img_head)
	private ImageView avatarImage;
	/**
	 * Stays null until a cropped image is encoded; only then is avatarString added to the update
	 * request.
	 */
	private String avatarBase64;
	private String imageType;
	//用户名称
	@ViewInject(R.id.tv_loginname)
	private TextView loginNameText;
	
	//本地图片
	public File imageDir = null;
	private File cropFile;
	private int sampleSize = 0;
	
	//旧的基本信息
	private GbsUserBean originalUserBean = null;
	//新的基本信息
	private GbsUserBean editedUserBean = null;
	public boolean state = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must follow super.onCreate and come before the setup calls below, which all read
		// injected views.
		ViewUtils.inject(this);
		setTitle(R.string.memberinfor_title); // 用户信息
		initTitleBackView(new BackClickListener(this));
		initImageRightSecond_placeholder();
		// Picks the directory where camera photos are written; it must be set before a camera
		// launch builds imageFile.
		isSdCardMounted();

		
	}
	/**
	 * Posts only when initImageRight reports a change, and that check also refreshes
	 * editedUserBean, which is what gets sent.
	 */
	private void initBtnRightWord() {
		if (initImageRight()) {
			 updateUserInfo(editedUserBean);// 保存用户信息
		}

	}

	/**
	 * 比较新页面数据源与原始用户数据源，判断信息是否做过修改
	 * 
	 * 
	 */
	private boolean initImageRight() {
		editedUserBean = initImageRightSecond();
		// Counts as changed when there is no snapshot, the rebuilt bean is not equal to it, or the
		// avatar drawable is a different object; Drawable uses identity equality, so any
		// setImageBitmap counts as a change.
		return originalUserBean == null
				|| !originalUserBean.equals(editedUserBean)
				|| !originalAvatar.equals(avatarImage.getDrawable());
	}

	/**
	 * 用当前页面的所有数据，在内存创建一个用户对象
	 * 
	 * 
	 */
	private GbsUserBean initImageRightSecond() {

		// Fields whose text fails validation are left unset on the bean, while birthday and sex
		// are always set.
		GbsUserBean temp = new GbsUserBean();
		// 从界面上设置了的值
		
		if (StringUtil.validName(nameText.getText().toString())) {
			temp.setFirstname(nameText.getText().toString());
			// The whole name goes into firstname, and lastname is forced to empty.
			temp.setLastname("");
		}
		if (StringUtil.valid(mobileText.getText().toString())) {
			temp.setMobile(mobileText.getText().toString());
		}
		

		String strUsername = nickNameText.getText().toString();
		if (StringUtil.validName(strUsername)) {
			temp.setNickName(strUsername);
		}
		temp.setBirthday(birthdayText.getText().toString());
		// The gender text is mapped back to a code, so a text that matches neither literal in
		// sexString2Num becomes "0".
		temp.setSex(sexString2Num(genderText.getText().toString()));
		return temp;
	}

	/**
	 * 从界面中获取内容并上传到服务器
	 * @param userBeanParam
	 */
	private void updateUserInfo(final GbsUserBean userBeanParam) {
		HQTRequestParams rp = new HQTRequestParams(getApplicationContext());
		rp.addBodyParameter("firstname", userBeanParam.getFirstname());
		rp.addBodyParameter("nickName", userBeanParam.getNickName());
		rp.addBodyParameter("sex", userBeanParam.getSex());
		// memberId precedence is the edited mobile if valid, then the logged-in bean's email, then
		// the edited bean's email, which this class never sets.
		rp.addBodyParameter("memberId", StringUtil.valid(userBeanParam.getMobile()) ? userBeanParam.getMobile() : (null != userBean ? userBean.getEmail() : userBeanParam.getEmail()));
		rp.addBodyParameter("birthday", userBeanParam.getBirthday());
		Log.v("strbaser",""+avatarBase64);
		if (null != avatarBase64) {
			rp.addBodyParameter("avatarString", avatarBase64);
		}
		rp.addBodyParameter("language", "CN");
		rp.addBodyParameter("auth.language", globalUtils.getChannelAuth(getApplicationContext()).getLanguage());
		// The response is handled by UpdateUserInfoCallback, which holds this activity.
		http.send(HttpMethod.POST, "https://tbs.airline.example/rest/gbsUser/updateUserInfo",
				rp, new UpdateUserInfoCallback(MemberInformationActivity.this));

	}


	private void initImageRightSecond_placeholder() {
		// If no user is stored, no view is filled and originalUserBean stays null, so every later
		// save attempt posts.
		userBean = memberState.getGbsUserBean();
		if (null != userBean) {
			/**
			 * 登录名称
			 */
			loginNameText.setText(memberState.getLoginName());
			/**
			 * 姓名
			 * 
			 */
			String firstname = StringUtil
					.trimAllNull(userBean.getFirstname());
			if (StringUtil.valid(firstname)) {
				nameText.setText(firstname);
			}
			/**
			 * 头像
			 */
			Intent intent = getIntent();
			if(intent != null){
				String key = intent.getStringExtra("key");
				// Concatenating with "" turns a missing key into the string "null", so the cache
				// lookup never gets a null key.
				Bitmap bitmap = GlobalContext.getInstance().getImageCache().get(key+"");
				Log.v("ivAvatarTemp",""+bitmap);
				if(bitmap!= null){
					//从缓存中获取图片
					avatarImage.setImageBitmap(bitmap);
				}else{
					avatarImage.setImageResource(R.drawable.img_mine_default);
				}
				
			}
			// Snapshot is taken after the avatar is set, so only a later image change makes
			// initImageRight see a different drawable.
			originalAvatar = avatarImage.getDrawable();
			
			/**
			 * 昵称
			 */
			LogUtils.v("nickName=" + userBean.getNickName());
			String nickNameString = StringUtil.trimNull(userBean
					.getNickName());
			if (StringUtil.valid(nickNameString)) {
				nickNameText.setText(nickNameString);
			}
			/**
			 * 性别
			 */
			genderText.setText(sexNum2String(userBean.getSex()));
			/**
			 * 出生日期
			 */
			String birthday = userBean.getBirthday();
			birthdayText.setText(StringUtil.trimNull(birthday));
			/**
			 * 手机号
			 */
			
			String mobile = StringUtil.trimNull(userBean.getMobile());
			// With no valid mobile the row is hidden and the text cleared, so initImageRightSecond
			// leaves mobile unset.
			if (!StringUtil.valid(mobile)) {
				mobileLayout.setVisibility(View.GONE);
				mobileText.setText("");
			} else {
				mobileText.setText(mobile);
			}

			// The snapshot is built from the views by the same method as the edited bean, so both
			// go through the same filtering.
			originalUserBean = initImageRightSecond();
		}

	}


	/**
	 * 性别数字转文字
	 * 
	 * @param sex
	 * @return
	 */
	public String sexNum2String(String sex) {
		String sexS = "";
		if (StringUtil.valid(StringUtil.trimNull(sex))) {
			// Integer.valueOf throws NumberFormatException on non-numeric text; numbers other than
			// 1 or 2 give "". Example: "2" gives g_girl, "0" gives "".
			switch (Integer.valueOf(sex)) {
			case 1:
				sexS = getString(R.string.g_boy);
				break;
			case 2:

				sexS = getString(R.string.g_girl);
				break;

			}

		}
		return sexS;
	}

	/**
	 * @param sex  性别
	 * @return 转变成数字
	 * 
	 */
	public static String sexString2Num(String sex) {
		// Example: "女" gives "2", "男" gives "1", and anything else, including null, gives "0".
		String num = "0";
		if ("男".equals(sex)) {
			num = "1";
		} else if ("女".equals(sex)) {
			num = "2";
		}
		return num;
	}

	private void isSdCardMounted() {
		// Uses DCIM/Camera on external storage when it is mounted, otherwise the app cache
		// directory, creating it if absent.
		if (isSdCardMounted2()) {
			imageDir = new File(Environment.getExternalStorageDirectory()
					+ "/DCIM/Camera");
		} else {
			imageDir = getCacheDir();
		}
		
		if (!imageDir.exists()) {// 如果目录不存在，就创建目录
			imageDir.mkdirs(); // 同时建立缺省目录
		}

	}

	// 得到文件名
	private String createImageFileName() {
		// The millisecond timestamp makes each camera file name distinct.
		return "IMG_" + System.currentTimeMillis() + ".jpg";
	}

	/**
	 * 编辑用户昵称或姓名
	 *  
	 */
	@OnClick({R.id.ll_nickname_wrapper,R.id.ll_name_wrapper})
	public void editer(View view){
		// The editor gets a label and the current text; on return, REQUEST_CODE_EDIT reloads the
		// views from memberState rather than reading the returned intent.
		Intent intent = new Intent(this,MemberEditerPage.class);
		switch (view.getId()) {
		case R.id.ll_nickname_wrapper:
			intent.putExtra("label" ,"昵称");
			intent.putExtra("name",nickNameText.getText().toString());
			break;
		case R.id.ll_name_wrapper:
			intent.putExtra("label" ,"姓名");
			intent.putExtra("name",nameText.getText().toString());
			break;
		}
		startActivityForResult(intent, REQUEST_CODE_EDIT);
	}
	/**
	 * 更改头像
	 * @param view
	 */
	@OnClick(R.id.ll_head_wrapper)
	public void changePic(View view){
		Intent intent = new Intent() ;
		intent.setClass(this, MemberChangePicPage.class);
		// The picker answers with result code LOCAL or CAMERA, which onActivityResult turns into a
		// gallery or camera launch.
		startActivityForResult(intent, CHANGE_PIC);
	}
	/**
	 * 修改性别
	 * @param view
	 */
	@OnClick(R.id.ll_sex_wrapper)
	public void changeGender(View view){
		Intent intent = new Intent();
		intent.setClass(this, MemberChangeGenderPage.class);
		startActivityForResult(intent, CHANGE_SEX);
	}
	@OnClick(R.id.ll_birthday_wrapper)
	public void changeDOB(View view){
		// The dialog opens at 25 years before today, not at the stored birthday;
		// BirthdaySetListener reaches this calendar and the birthday text through the static
		// getters.
		calendar = Calendar.getInstance();
		calendar.add(Calendar.YEAR, -25);
		// 弹出时间日历对象,里面记录的年月日
		DatePickerDialog dialog = new DatePickerDialog(this,
				new BirthdaySetListener(this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// 显示
		dialog.show();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==CHANGE_SEX){
			// data is read only when the result code is MemberChangeGenderPage.SEX.
			if (resultCode == MemberChangeGenderPage.SEX) {
				// Any other value leaves the text as it was, but a save is still attempted.
				switch (data.getIntExtra("sex", 0)) {

				case MemberChangeGenderPage.SECRECY:
					genderText.setText(R.string.g_secrecy);
					break;

				case MemberChangeGenderPage.MALE:
					genderText.setText(R.string.g_boy);
					break;

				case MemberChangeGenderPage.FEMALE:
					genderText.setText(R.string.g_girl);
					break;

				}
				initBtnRightWord();
			}
		}else if(requestCode == CHANGE_PIC){
			//相册
			if(resultCode == LOCAL){
				// 打开系统的图库后 选择图片
				Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
				intentFromGallery.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 选择图片地址
				// Launched with request code LOCAL (3), so its result reaches the image branch
				// further down.
				startActivityForResult(intentFromGallery, LOCAL);
			}
			//拍照
			if(resultCode == CAMERA){
				// 打开系统的相机
				imageFile = new File(imageDir, createImageFileName());
				// The camera writes its photo into imageFile, which openImageStream later reads
				// because CAMERA equals IMAGEPATH.
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE, null); // 打开系统相机的Action
				intent.putExtra(MediaStore.EXTRA_OUTPUT,  // 拍照结果输出到该文件
						Uri.fromFile(imageFile));
				Log.v("imageFile",""+imageFile);
				startActivityForResult(intent, CAMERA);
			}
		}else if(requestCode == REQUEST_CODE_EDIT ){
			
			initImageRightSecond_placeholder();
		}
		// A gallery pick (3) or camera shot (1) that succeeded is sampled and compressed, whatever
		// branch above also ran.
		if ((requestCode == LOCAL || requestCode == CAMERA)
				&& resultCode == Activity.RESULT_OK) {// 选择图片和相机取得图片成功后
			Log.v("imageFile2","" + imageFile);
			handlePickedImage(requestCode, data);				

		}
		// Request code 6709 with RESULT_OK means a cropped image is waiting in the cache directory
		// under a fixed name.
		if(requestCode == 6709 && resultCode == Activity.RESULT_OK){
			// 裁剪后的图片保存在缓存目录的固定路径中
			  try {
			        File file = new File(getCacheDir(), "cropped.png");
			        FileInputStream isa = new FileInputStream(file);
			         // decodeStream returns null for undecodable data, and compressAndEncodeBitmap
			         // then returns false, so the avatar is left unchanged.
			         Bitmap bitmap  = new BitmapFactory().decodeStream(isa); 
			         // The avatar is replaced and a save is attempted only after the bitmap has
			         // been encoded successfully. Otherwise any decoded bitmap is recycled.
			         if(compressAndEncodeBitmap(bitmap)){
							// 获取裁剪的图像
							// 用于描述一个可绘制的图形
							BitmapDrawable btd = new BitmapDrawable(bitmap);
							// 将裁剪的数据加载到界面上
							avatarImage.setImageBitmap(bitmap);
							initBtnRightWord();
			         }else if(bitmap != null){
			        	 bitmap.recycle();
			         }
			        }
			          catch (FileNotFoundException e) {
			          e.printStackTrace();
			        }
		}
		

	}
	private void handlePickedImage(int requestCode, Intent data) {

		// The stream is opened twice because sizing consumes it; the second, fresh stream goes to
		// the task.
		InputStream is = openImageStream(requestCode, data);
		if (null == is) {
			toastShort("读取图片数据出错，请重试");
			return;
		} else {

			sampleSize = Utils.computeSampleSize(is, IMAGE_DETAIL_MAX_WIDTH,
					IMAGE_DETAIL_MAX_HEIGHT);
			Log.i("MyInfoEditor", "sampleSize=" + sampleSize);
			// 关闭流
			Util.closeSilently(is);

			// The loading layout is shown before the asynchronous compression starts.
			showLoadingLayout();
			// 压缩图片,并编码
			new ImageCompressTask(this, sampleSize).execute(openImageStream(
					requestCode, data));
		}
	}

	/**
	 * @return 是否挂载了sd卡
	 */
	private boolean isSdCardMounted2() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
	/**
	 * 取得图片流
	 * 
	 * 
	 */
	private InputStream openImageStream(int requestCode, Intent data) {
		Log.v("iamgeFile",""+imageFile);
		InputStream is = null;
		// Camera results are read from imageFile; if that file is missing the error is logged and
		// null returned.
		if (requestCode == IMAGEPATH && imageFile != null) {
			// 如果是刚刚选择的图像，则除Gallery外的方式需要从文件中读取
			try {
				is = new FileInputStream(imageFile);
				Log.d("pic", "读取新拍的照片");
			} catch (FileNotFoundException e) {
				Log.e("pic", "找不到拍摄的照片", e);
			}
		} 
			// Gallery results need data with a content Uri; any other request code returns null.
			if (requestCode == LOCAL) {
			Uri originalUri = data.getData(); // 获取图片的原始Uri
			ContentResolver resolver = getContentResolver();
			try {
				is = resolver.openInputStream(originalUri); // 将URI指向的资源链接到一个InputStream中
			} catch (FileNotFoundException e) {
				// 打开失败时返回 null，由调用方提示
			}

		}
		return is;

	}
	/**
	 * Static accessors let helper classes read and set the private cropFile.
	 */
	public static File getCropFile(MemberInformationActivity activity) {
		return activity.cropFile;
	}
	public static void setCropFile(MemberInformationActivity activity, File _cropFile) {
		 activity.cropFile = _cropFile;
	}
	private boolean compressAndEncodeBitmap(Bitmap bitamp) {
		boolean result = false;
		if(null != bitamp){
			ByteArrayOutputStream baos = null;
			try{
				baos = new ByteArrayOutputStream();
				// 压缩变量 格式 压缩后放到ByteArrayOutputStream中
				bitamp.compress(Bitmap.CompressFormat.JPEG, 20, baos);//压缩图片质量
				// Base64.DEFAULT inserts line breaks into the encoded string that is sent as
				// avatarString.
				avatarBase64 = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
				imageType = "png";
				result = true;
			} catch(Exception e){
				e.printStackTrace();
			} finally{
				Util.closeSilently(baos);
			}
		}
		return result;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		// Back sets RESULT_OK and finishes; other keys return false without calling the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
			consume = true;

		}
		return consume;
	}

	
	
	
	/**
	 * Static bridges let outside listener and callback classes reach memberState and the private
	 * save and reload steps.
	 */
	public static MemberState initTvRightWord() {
		return memberState;
	}
	public static void saveChanges(MemberInformationActivity mi) {
		mi.initBtnRightWord();
	}
	public static void reloadUserInfo(MemberInformationActivity memberInformationActivity){
		memberInformationActivity.initImageRightSecond_placeholder();
	}
	/**
	 * Used with getCalendar by the birthday listener to update the field it edits.
	 */
	public static TextView getBirthdayText(MemberInformationActivity mi) {
		return mi.birthdayText;
	}
	
	public static Calendar getCalendar(MemberInformationActivity mi) {
		return mi.calendar;
	}

}
