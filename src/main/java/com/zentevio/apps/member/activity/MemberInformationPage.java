/*
 * Shows the logged-in member's profile (name, nickname, grade, gender, birthday, mobile, email,
 * avatar), lets the user edit gender, birthday and avatar, and posts the edited profile to the
 * server. On create, the views are filled from the shared member state's user bean, and a snapshot
 * of the fields and the avatar drawable is kept. The save click rebuilds a bean from the views and
 * compares it with that snapshot, so it only uploads when something changed. The avatar runs
 * through a chain of activity results: a picker page, then the gallery or camera, then a crop
 * task, and finally a cropped file. That file is JPEG-compressed and Base64-encoded into
 * avatarString, which the upload includes. Static accessors expose private state to the listener
 * classes in another package.
 */
package com.zentevio.apps.member.activity;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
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
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Calendar;

import unnamed.AvatarCropTask;
import unnamed.AvatarPickClickListener;
import unnamed.InfoPageBirthdayListener;
import unnamed.InfoPageCloseListener;
import unnamed.MemberInfoPageCallback;

//个人资料页


@ContentView(R.layout.member_info)
public class MemberInformationPage extends BaseActivity{
	/**
	 * Request code for MemberChangePicPage; its result code (LOCAL or CAMERA) decides which
	 * follow-up intent onActivityResult starts.
	 */
	public static final int CHANGE_PIC = 65538;
	/**
	 * For this request code, onActivityResult treats result 100 as a logout: it clears the stored
	 * bean and password, blanks LOGIN_MEMBERID and returns RESULT_OK.
	 */
	public static final int MEMBERINFORMATIONPAGE_REQUEST_EXIT=102;

	/**
	 * Set only when the birthday dialog opens; the birthday listener can read it through
	 * getCalendar.
	 */
	private Calendar calendar = null;
	@ViewInject(R.id.nickname)private TextView nickNameView;
	@ViewInject(R.id.membername)private TextView nameView;
	@ViewInject(R.id.grade)private TextView gradeView;
	@ViewInject(R.id.lastname)private TextView nickNameEdit;
	@ViewInject(R.id.birthday)private TextView birthdayView;
	@ViewInject(R.id.gender)private TextView sexView;
	@ViewInject(R.id.mobilephone)private TextView mobileView;
	@ViewInject(R.id.relativelayout3)private RelativeLayout mobileRow;
	@ViewInject(R.id.email)private TextView emailView;
	@ViewInject(R.id.relativelayout5)private RelativeLayout emailRow;
	@ViewInject(R.id.imagePortrait)private ImageView avatarView;
	/**
	 * Filled from memberState in initShareButton; listeners read or replace it through the static
	 * accessors.
	 */
	private GbsUserBean userBean = null;
	public File imageDir = null;
	private File tempFile;
	/**
	 * Downscale factor from Utils.computeSampleSize against the 800x600 bounds below, handed to
	 * AvatarCropTask.
	 */
	private int sampleSize = 0;
	/**
	 * Snapshot built from the views right after they are filled; null if the name or nickname
	 * failed validation, and then every save counts as a change.
	 */
	private GbsUserBean originalBean = null;
	private GbsUserBean currentBean = null;
	private Drawable originalDrawable;
	public static final int TYPE_ACTIVATE = 1;
	public static final int CAMERA = 1;
	/**
	 * CAMERA and LOCAL are both result codes from MemberChangePicPage and request codes for the
	 * follow-up intents, so their values must stay distinct from each other and from 6709,
	 * CHANGE_SEX and 102.
	 */
	public static final int CROP = 2;
	public static final int LOCAL = 3;
	public static final int IMAGEPATH = 1;
	public static final int IMAGEUPLOAD = 1;
	/**
	 * Static target for the camera's EXTRA_OUTPUT; openImageStream reads it back when the capture
	 * result arrives.
	 */
	public static File imageFile;
	public static int IMAGE_DETAIL_MAX_HEIGHT = 600;// 图片详情的最大尺寸
	public static int IMAGE_DETAIL_MAX_WIDTH = 800; // 图片详情的最大尺寸
	public static byte[] imageByte = null;
	/**
	 * While false, isEditLocked blocks the avatar, gender, birthday and password actions; editer
	 * sets it back to true.
	 */
	public boolean state = true;
	public int saveType = 0;
	
	/**
	 * Returns the inherited memberState, which must be static for this static method to reach it.
	 */
	public static MemberState initTvRightWord() {
		return memberState;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be injected before initShareButton writes to them.
		ViewUtils.inject(this);
		setTitle(R.string.information_detail);
		initTitleBackView(new InfoPageCloseListener(this));
		initShareButton();
		// Chooses imageDir before any camera capture can need it.
		isSdCardMounted();
		saveType = 0;
	}
	
	//编辑完成
	private void initBtnRightWord(){

		// A null currentBean means validation already failed and toasted, so nothing is uploaded.
		if(initImageRight()){
			if (currentBean != null) {
				uploadUserInfo(currentBean);
			}
		}else{
			toastShort("您还没有任何修改！");
		}
		
	}

	private boolean initImageRight(){
		currentBean = initImageRightSecond();
		// Reports a change when there is no snapshot, when GbsUserBean.equals sees different
		// values, or when the ImageView's drawable is no longer equal to the one captured at load.
		if(originalBean == null || !originalBean.equals(currentBean)||!originalDrawable.equals(avatarView.getDrawable())){
			return true;
		}
		return false;
	}
	
	private GbsUserBean initImageRightSecond(){
		GbsUserBean currentBean;
		currentBean = new GbsUserBean();
		String name = nameView.getText().toString();
		Log.v("name", name);
		// The whole name goes into firstname and lastname is forced empty; firstname is only set
		// when the name passes both validName and valid.
		if(StringUtil.validName(name)){
			if(StringUtil.valid(name)){
				currentBean.setFirstname(nameView.getText().toString());
				currentBean.setLastname("");
			}
			// Mobile is copied before the nickname check, but the bean is discarded anyway if that
			// check fails.
			currentBean.setMobile(mobileView.getText().toString());
			String nickname = nickNameEdit.getText().toString();
			if(StringUtil.validName(nickname)) {
				currentBean.setNickName(nickname);
				currentBean.setBirthday(birthdayView.getText().toString());
				// Stored as a numeric code, so "女" in the view becomes "2" in the bean.
				currentBean.setSex(sexString2Num(sexView.getText().toString()));
				currentBean.setEmail(emailView.getText().toString());
			}else{
				toastShort("您输入的昵称有误！");
				return null;
			}
		}else{
			toastShort("您输入的姓名有误！");
			return null;
		}
		return currentBean;
	}

	/**
	 * Maps "男" to "1", "女" to "2", and any other text, including null, to "0".
	 */
	public static String sexString2Num(String sex) {
		if("男".equals(sex)) {
			sex = "1";
		} else if("女".equals(sex)) {
			sex = "2";
		} else {
			sex = "0";
		}
		return sex;
	}
	/**
	 * Inverse mapping to localized strings: "1" gives R.string.male, "2" gives female, other
	 * numbers and null or blank give "". A non-numeric code makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public String sexNum2String(String sex) {
		String sexString = "";
		if(StringUtil.valid(StringUtil.trimNull(sex))){
			switch (Integer.valueOf(sex)) {
			case 1:
				sexString = getString(R.string.male);
				break;
			case 2:
				sexString = getString(R.string.female);
				break;
			default:
				sexString = "";
				break;
			}
		}
		return sexString;
	}
	
	public void llsets(View view) {
		toastShort("this is nothing msg");
	}

	private void uploadUserInfo(GbsUserBean bean) {
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("firstname", bean.getFirstname());
		params.addBodyParameter("nickName", bean.getNickName());
		params.addBodyParameter("sex", bean.getSex());
		// memberId is the mobile when valid, otherwise the email; for example, an empty mobile
		// with an email set sends the email.
		String userName = StringUtil.valid(bean.getMobile())?bean.getMobile():bean.getEmail();
		params.addBodyParameter("memberId", userName);
		params.addBodyParameter("birthday", bean.getBirthday());
		Log.v("strbaser","" + avatarString);
		// avatarString stays null until a crop has been encoded, so an unchanged avatar sends no
		// image field.
		if (avatarString != null) {
			params.addBodyParameter("avatarString", avatarString);
		}
		params.addBodyParameter("language", "CN");
		params.addBodyParameter("auth.language", globalUtils.getChannelAuth(getApplicationContext()).getLanguage());
		// The loading layout is shown before the POST; MemberInfoPageCallback receives the
		// response.
		showLoadingLayout();
		http.send(HttpRequest.HttpMethod.POST,
				"https://tbs.airline.example/rest/gbsUser/updateUserInfo", params, new MemberInfoPageCallback(this));
	}
	
	
	//初始化用户的个人信息：头像，姓名，昵称，等级，生日，性别，手机号，邮箱
		private void initShareButton(){
			// Login is checked before the bean is read, so userBean reflects the current member.
			checkLogin(this);
			userBean = memberState.getGbsUserBean();
			if (userBean != null) {
				String firstName = StringUtil.trimAllNull(userBean.getFirstname());
				if(StringUtil.valid(firstName))nameView.setText(firstName);
				Bitmap ivAvatarTemp = null;
				String strGrade = "新秀";
				Intent intent = getIntent();
				if (intent != null) {
					Bundle data = intent.getExtras();
					// The "新秀" default is replaced whenever the intent has extras, even by null if
					// "grade" is absent.
					if(data != null)strGrade = data.getString("grade");
					//得到key
					String key = intent.getStringExtra("key");
					// key+"" turns a missing key into the string "null" for the cache lookup.
					ivAvatarTemp = GlobalContext.getInstance().getImageCache().get(key+"");
					
				}
				gradeView.setText(strGrade);
				String nickNameStr = StringUtil.trimNull(userBean.getNickName());
				if(StringUtil.valid(nickNameStr)){
					nickNameView.setText(nickNameStr);
					nickNameEdit.setText(nickNameStr);
				}
				sexView.setText(sexNum2String(userBean.getSex()));
				String birthday = StringUtil.trimNull(userBean.getBirthday());
				birthdayView.setText(birthday);

				String mobile = StringUtil.trimNull(userBean.getMobile());
				// Rows with no mobile or email are hidden rather than shown empty.
				if(!StringUtil.valid(mobile)){
					mobileRow.setVisibility(View.GONE);
				}else{
					mobileView.setText(mobile);
				}
				String email = StringUtil.trimNull(userBean.getEmail());
				if(!StringUtil.valid(email)){
					emailRow.setVisibility(View.GONE);
				}else{
					emailView.setText(email);
				}
				Log.v("ivAvatarTemp", ""+ ivAvatarTemp);
				if(ivAvatarTemp!=null){
					avatarView.setImageBitmap(ivAvatarTemp);
				}else{
					avatarView.setImageResource(R.drawable.img_portrait);
				}
				// Both snapshots must be taken after every view is set, or filling the views would
				// itself look like an edit.
				originalDrawable = avatarView.getDrawable();
				originalBean = initImageRightSecond();
			}
		}
		//初始化头像获取及保存的SD卡位置
		private void isSdCardMounted(){
			if(isSdCardMounted3()){
				// Uses DCIM/Camera on external storage when it is mounted and falls back to the
				// app cache dir otherwise; the directory is created if it is absent.
				imageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
			}else{
				imageDir = this.getCacheDir();
			}
			if(!imageDir.exists()){
				imageDir.mkdirs();
			}
		}
		//按照时间为头像图片命名
		private String createImageFileName(){
			// Uses IMG_ plus the current epoch milliseconds plus .jpg, so two captures in
			// different milliseconds get different names.
			String timeStamp = "IMG_"+ System.currentTimeMillis();
			return timeStamp + ".jpg";
		}
		
		View.OnClickListener clickListener = new AvatarPickClickListener(this);

		private boolean isEditLocked() {
			boolean locked = false;
			// Toasts a hint and returns true when editing is off.
			if(!state){
				toastShort("点击  “个人资料” 右侧的“钢笔图标”按钮后，方可编辑！");
				locked = true;
				return locked;
			}
			return locked;
		}
		/**
		 * Makes the name and nickname focusable for typing, focuses the nickname and unlocks the
		 * edit actions.
		 */
		public void editer(View view) {
			nameView.setFocusableInTouchMode(true);
			nickNameEdit.requestFocus();
			nickNameEdit.setFocusableInTouchMode(true);
			state = true;
		}


		@OnClick(R.id.member_info_avatar_layout)
		public void changePic(View view) {
			if(!isEditLocked()){
				Intent intent = new Intent();
				intent.setClass(this, MemberChangePicPage.class);
				startActivityForResult(intent, CHANGE_PIC);
			}
		}
		
		@OnClick(R.id.relativelayout1)
		public void changeGender(View view) {
			if(!isEditLocked()){
				Intent intent = new Intent();
				intent.setClass(this, MemberChangeGenderPage.class);
				startActivityForResult(intent, CHANGE_SEX);
			}
		}
		
		@OnClick(R.id.relativelayout2)
		public void changeDOB(View view) {
			if(!isEditLocked()){
				calendar = Calendar.getInstance();
				// Opens the picker 25 years before today, with the same month and day.
				calendar.add(Calendar.YEAR, -25);
				DatePickerDialog dialog = new DatePickerDialog(this,
						new InfoPageBirthdayListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
			}
		}
		
		@OnClick(R.id.changepwd)
		public void changePwd(View view) {
			if(!isEditLocked()){
				Intent intent = new Intent();
				intent.setClass(this, MemberChangePwdPage.class);
				startActivity(intent);
			}
		}

		@OnClick(R.id.logoff)
		public void logoff(View view) {
			// This click runs the save path: validate, compare with the snapshot, then upload.
			initBtnRightWord();
		}
		public View createContentView() {
			return null;
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if(requestCode == MEMBERINFORMATIONPAGE_REQUEST_EXIT){
				if(resultCode == 100){
					memberState.setGbsUserBean(null);
					memberState.setLoginPsw(null);
					memberState.saveLoginData(getApplicationContext());
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor edt = sp.edit();
					edt.putString("LOGIN_MEMBERID", "");
					edt.commit();
					setResult(RESULT_OK);
					finish();
				}
			}else if (requestCode == CHANGE_SEX) {
				// data is read without a null check, so a SEX result must carry an intent.
				if (resultCode == MemberChangeGenderPage.SEX) {
					 int gender = data.getIntExtra("sex", 0);
					 switch (gender) {
					case MemberChangeGenderPage.MALE://男
						sexView.setText(R.string.male);
						break;
					case MemberChangeGenderPage.FEMALE://女
						sexView.setText(R.string.female);
						break;
					case MemberChangeGenderPage.SECRECY://保密
						sexView.setText(R.string.unknown);
						break;
					default:
						break;
					}
				}
			}else if(requestCode == CHANGE_PIC) {
				//选择本地图片修改头像
				if(resultCode == LOCAL)
				{
					Intent intent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, LOCAL);
				}
				//选择相机修改头像
				if(resultCode == CAMERA)
				{
					// A fresh file per capture; the camera writes the photo there and the result
					// comes back with request code CAMERA.
					imageFile = new File(imageDir, createImageFileName());
					Intent picIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE, null);
					picIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(imageFile));
					Log.v("imageFile",""+imageFile);
					startActivityForResult(picIntent, CAMERA);
				}
			}
			// Only the follow-up requests reach this check, and only with RESULT_OK, since the
			// picker page's results were the non-OK codes LOCAL or CAMERA.
			if((requestCode == LOCAL || requestCode == CAMERA) && resultCode == RESULT_OK){
				Log.v("imageFile2",""+imageFile);
				handleImageResult(requestCode, data);
			}
			// 裁剪完成
			if(requestCode == 6709 && resultCode == RESULT_OK) {
				try {
					File temCropFile = new File(this.getCacheDir(), "cropped.png");
					FileInputStream imageStream = new FileInputStream(temCropFile);
					BitmapFactory factory = new BitmapFactory();
					Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
					// The bitmap is shown only if encoding succeeded; otherwise a non-null bitmap
					// is recycled to free its memory.
					if (encodeBitmap(bitmap)) {
						BitmapDrawable drawable = new BitmapDrawable(bitmap);
						avatarView.setImageBitmap(bitmap);
					} else if (bitmap != null) {
						bitmap.recycle();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			
		}

		private void handleImageResult(int requestCode, Intent data) {
			// The first stream is only read to size the image; reading consumes it, so it is
			// closed and a second stream is opened for the crop task.
			InputStream inputStream = openImageStream(requestCode, data);
			if (inputStream == null) {
				toastShort("读取图片数据出错，请重试");
				return;
			}
			sampleSize = Utils.computeSampleSize(inputStream,
					IMAGE_DETAIL_MAX_WIDTH, IMAGE_DETAIL_MAX_HEIGHT);
			Log.i("MyInfoEditor", "sampleSize=" + sampleSize);
			Util.closeSilently(inputStream);
			// The loading layout appears before the asynchronous crop starts.
			showLoadingLayout();
			new AvatarCropTask(MemberInformationPage.this, sampleSize)
					.execute(new InputStream[] { openImageStream(requestCode, data) });
		}
		
		private boolean isSdCardMounted3(){
			String status = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(status)) {
				return true;
			}else{
				return false;
			}
		}
		
		/**
		 * Camera results read imageFile; gallery results resolve data.getData() through the
		 * ContentResolver. Returns null when the file or URI cannot be opened, or for other
		 * request codes.
		 */
		private InputStream openImageStream(int requestCode, Intent data) {
			Log.v("iamgeFile",""+imageFile);
			InputStream imageStream = null;
			if (requestCode == CAMERA) {
				if (imageFile != null) {
					try {
						imageStream = new FileInputStream(imageFile);
						Log.d("pic", "读取新拍的照片");
					} catch (FileNotFoundException e) {
						Log.e("pic", "找不到拍摄的照片", e);
					}
				}
			}
			if (requestCode == LOCAL) {
				// Read the file from gallery
				Uri imageUri = data.getData();
				ContentResolver resolver = getContentResolver();
				try {
					imageStream = resolver.openInputStream(imageUri);
				} catch (FileNotFoundException e) {
					// 忽略
				}
			}
			return imageStream;
		}
		
		/**
		 * Static accessors let the crop task and listeners reach this page's private temp file.
		 */
		public static void setTempFile(MemberInformationPage page, File temCropFile) {
			page.tempFile = temCropFile;
		}
		
		public static File getTempFile(MemberInformationPage page) {
			return page.tempFile;
		}
		
		/**
		 * Compresses to JPEG at quality 20, then Base64-encodes with DEFAULT flags, which insert
		 * line breaks. Returns false for a null bitmap or when an exception is thrown.
		 */
		private boolean encodeBitmap(Bitmap bitmap) {

			boolean result = false;
			if (bitmap != null) {
				ByteArrayOutputStream bao = null;
				try {
					bao = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bao);
					avatarString = Base64
							.encodeToString(bao.toByteArray(), Base64.DEFAULT);
					pictureType = "png";
					result = true;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Util.closeSilently(bao);
				}
			}
			return result;
		}

		/**
		 * Set only by encodeBitmap, and read by uploadUserInfo and getAvatarString.
		 */
		private String avatarString;
		private String pictureType;
		public static String getAvatarString(MemberInformationPage page) {
			return page.avatarString;
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back always finishes with RESULT_OK; other keys return false without being handled
			// here.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setResult(RESULT_OK);
				finish();
				return true;
			}
			return false;
		}
	
	/**
	 * Static bridges to private fields and to isEditLocked for the helper classes.
	 */
	public static void setUserBean(MemberInformationPage page,
			GbsUserBean userBean) {
		page.userBean = userBean;
	}
	public static GbsUserBean getUserBean(MemberInformationPage page) {
		return page.userBean;
	}
	public static Calendar getCalendar(MemberInformationPage page) {
		return page.calendar;
	}
	
	public static TextView getNickNameView(MemberInformationPage page) {
		return page.nickNameView;
	}
	
	public static TextView getBirthdayView(MemberInformationPage page) {
		return page.birthdayView;
	}
	
	public static GlobalUtils getAuthProvider(MemberInformationPage page) {
		return page.globalUtils;
	}
	
	public static boolean isPageEditLocked(MemberInformationPage page) {
		return page.isEditLocked();
	}
}
