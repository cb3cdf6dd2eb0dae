/*
 * Shared Activity base that, in onCreate, sets up the member-session helpers and an HTTP client
 * and picks a member id: the logged-in member's id, or else a device id. That id is also copied
 * into AppData. Subclasses call its helpers after setContentView, because each helper finds its
 * title-bar view by id at the moment it is called. The helpers show dialogs, toasts, an overlaid
 * progress view and a loading layout. onResume and onPause report to the analytics agent, and
 * onActivityResult passes results to the social SDK's single sign-on handler for that request
 * code. partnerShare builds a ShareContent with a default link and sends it to the share call
 * together with a handler owned by this activity.
 */
package com.zentevio.apps.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.checkin.utils.GlobalContext;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberService;
import com.zentevio.apps.member.utils.MemberServiceImpl;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.widget.ProgressView;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.common.UmengLoginAndShare;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Timer;

import unnamed.BackClickListener3;
import unnamed.FinishClickListener2;
import unnamed.HomeClickListener2;
import unnamed.PartnerShareHandler;
import unnamed.ProgressClickListener;
import unnamed.RocketAnimationTask;
import unnamed.ShareClickListener2;

public class BaseActivity extends Activity implements BaseConfig{
	protected ImageView imageLeft = null;
	protected ImageView imageRight = null;
	/**
	 * Set only by creatProgressDialog; onResume schedules a timer task with it only when it is
	 * non-null, so activities that never build that progress view skip the step.
	 */
	protected AnimationDrawable rocketAnimation = null;
	/**
	 * Holds whatever task was passed to setAsyncTask; this class only stores it.
	 */
	public AsyncTask task = null;
	/**
	 * Each call to creatProgressDialog or createProgressDialog replaces this reference and also
	 * adds another full-screen view to the content.
	 */
	public ProgressView progressdialog;
	private RelativeLayout base_notify_layout;
	protected AlertDialog.Builder alertDialog;
	/**
	 * memberState and memberService are static, so every instance reassigns them in onCreate and
	 * all activities share the latest values.
	 */
	public static MemberState memberState;
	protected static MemberService memberService;
	protected HttpUtils http;
	public LayoutInflater mInflater;
	/**
	 * Decided once in onCreate, from login state at that moment; it is not recomputed here after a
	 * later login.
	 */
	public String memberId;
	public static final int NOTIFICATION_COVER_BG = 1;
	public static final int NOTIFICATION_NOCOVER_BG = 16;
	public static final int NOTIFICATION_COVER_NOBG = 0x100;
	public static final int NOTIFICATION_NOCOVER_NOBG = 0x1000;
	public static final int CHANGE_SEX = 0x2002;
	/**
	 * Request code checkLogin uses when it opens the login page; subclasses can match it in their
	 * own onActivityResult.
	 */
	public static final int REQUEST_LOGIN = 0x1001;
	public GlobalUtils globalUtils;
	public ShareWindow menuWindow = null;// 自定义的弹出框类
	
	private Button shareButton;//分享按钮
	protected Button btnRightWord;//右边按钮
	protected TextView tvRightWord;//右边文字
	protected ImageView imageRightSecond;//右边第二个图片
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = getLayoutInflater();
		globalUtils = GlobalUtils.getGlobalUtils();
		memberState = MemberState.current(getApplicationContext());
		// The 30000 passed here is the client's timeout setting.
		http = new HttpUtils(30000);
		memberService = MemberServiceImpl.instance();
		// memberState must already be assigned, as on the line above, before this check. The
		// chosen id is then copied into the static AppData.memberId so code outside activities
		// reads the same value.
		if(memberState.isLogin(this)){
			memberId = memberState.getMemberID(this);
		} else {
			memberId = SystemUtils.getDeviceUid(this);
		}
		AppData.memberId = memberId;
	}
	
	/**
	 * 判断是否登录
	 * 
	 * @param cn
	 * @return
	 */
	protected boolean checkLogin(Context cn) {
		// When not logged in, it starts the login page for a result and returns false at once, so
		// callers must stop and resume their action from onActivityResult.
		if (!memberState.isLogin(cn)) {
			Intent intent = new Intent();
			intent.setClass(cn, LoginPage.class);
			startActivityForResult(intent, REQUEST_LOGIN);
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Both setTitle overloads require the current layout to contain top_title_tv.
	 */
	public void setTitle(String titleStr){
		((TextView)findViewById(R.id.top_title_tv)).setText(titleStr);
	}
	
	@Override
	public void setTitle(int resid) {
		((TextView)findViewById(R.id.top_title_tv)).setText(resid);
	}
	
	/* 初始化 首页按钮 */
	public void initTitleHomeView() {
		// Shows the home area, makes it clickable and binds HomeClickListener2 to this activity;
		// the overload further down takes the caller's listener instead.
		View v = this.findViewById(R.id.title_home_layout);
		v.setClickable(true);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(new HomeClickListener2(this));
	}
	
	/* 取消首页*/
	public void dismissTitleHomeView() {
		View v = this.findViewById(R.id.title_home_layout);
		// GONE, not INVISIBLE, so the area also gives up its space in the title bar.
		v.setVisibility(View.GONE);
	}

	protected void initTitleHomeView(View.OnClickListener onClickListener) {
		View v = this.findViewById(R.id.title_home_layout);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(onClickListener);
	}


	/* 初始化返回按钮 */
	protected void initTitleBackView() {
		// Same steps as the home helper, for the back area with BackClickListener3.
		View v = this.findViewById(R.id.title_back_layout);
		v.setClickable(true);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(new BackClickListener3(this));
	}

	/* 初始化返回按钮带监听 */
	protected void initTitleBackView(View.OnClickListener onClickListener) {
		View v = this.findViewById(R.id.title_back_layout);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(onClickListener);
	}
	
	/*TextView View*/
	private void initTvRightWord(){
		// Each private init helper repeats findViewById on every call, so the field points at the
		// view in whatever layout is current.
		tvRightWord = (TextView)findViewById(R.id.common_top_right_word);
	}
	
	/*Button View*/
	private void initBtnRightWord(){
		btnRightWord = (Button)findViewById(R.id.common_top_title_button);
	}

	/*初始化图片右*/
	private void initImageRight(){
		imageRight = (ImageView)findViewById(R.id.common_top_right_image);
	}
	
	/*初始化右边第二个图片*/
	private void initImageRightSecond(){
		imageRightSecond = (ImageView)findViewById(R.id.common_top_right_image_second);
	}
	
	/*enable UMeng Share Button*/
		public void enableShareButton(String text,View.OnClickListener clickListener){
			// Finds the share button again, shows it if hidden and sets its text and listener; a
			// later call replaces the previous listener.
			initShareButton();
			if(shareButton.getVisibility()!=View.VISIBLE){
				shareButton.setVisibility(View.VISIBLE);
			}
			shareButton.setText(text);
			shareButton.setOnClickListener(clickListener);
		}
		
		
		/*隐藏分享按钮*/
		public void inEnableShareBut(){
			// shareButton is assigned only by enableShareButton, so it can still be null here if
			// that was never called.
			if(shareButton !=null){
				if (shareButton.getVisibility() != View.GONE) {
					shareButton.setVisibility(View.GONE);
				}
			}
		}
		
	/*init UMeng Share Button*/
	private void initShareButton(){
		shareButton = (Button) findViewById(R.id.common_top_share_button);
	}
	
	/*enable Common Button*/
	public void enableRightButton(String text,View.OnClickListener clickListener){
		// These two overloads drive the right-hand TextView tvRightWord, not btnRightWord; the int
		// overload resolves its string resource through getString.
		initTvRightWord();
		if(tvRightWord.getVisibility()!=View.VISIBLE){
			tvRightWord.setVisibility(View.VISIBLE);
		}
		tvRightWord.setText(text);
		tvRightWord.setOnClickListener(clickListener);
	}
	
	/*enable Common Button2*/
	public void enableRightButton(int  resid,View.OnClickListener clickListener){
		initTvRightWord();
		if(tvRightWord.getVisibility()!=View.VISIBLE){
			tvRightWord.setVisibility(View.VISIBLE);
		}
		tvRightWord.setText(getString(resid));
		tvRightWord.setOnClickListener(clickListener);
	}
	
	/*enable Image Button*/
	public void enableRightButton(int iconResId,String text,View.OnClickListener clickListener){
		// Same steps as enableRightImage: shows imageRight with the icon and listener given.
		initImageRight();
		if(imageRight.getVisibility()!=View.VISIBLE){
			imageRight.setVisibility(View.VISIBLE);
		}
		imageRight.setImageResource(iconResId);
		imageRight.setOnClickListener(clickListener);
	}
	
	/*enable  Image Button*/
	public void enableRightImage(int iconResId,String text,View.OnClickListener clickListener){
		initImageRight();
		if(imageRight.getVisibility()!=View.VISIBLE){
			imageRight.setVisibility(View.VISIBLE);
		}
		imageRight.setImageResource(iconResId);
		imageRight.setOnClickListener(clickListener);
	}
	
	/*enable Image Button*/
	public void enableRightImageSecond(int iconResId,String text,View.OnClickListener clickListener){
		// Drives the second right-hand image, which is separate from imageRight, so both can be
		// visible at once.
		initImageRightSecond();
		if(imageRightSecond.getVisibility()!=View.VISIBLE){
			imageRightSecond.setVisibility(View.VISIBLE);
		}
		imageRightSecond.setImageResource(iconResId);
		imageRightSecond.setOnClickListener(clickListener);
	}
	
	/*enable Image Button*/
	public void enableLeftImage(int iconResId,String text,View.OnClickListener clickListener){
		// A null listener falls back to FinishClickListener2 bound to this activity; any other
		// listener is used as given.
		imageLeft = (ImageView)findViewById(R.id.common_top_left_image);
		if(imageLeft.getVisibility()!=View.VISIBLE){
			imageLeft.setVisibility(View.VISIBLE);
		}
		imageLeft.setImageResource(iconResId);
		if (clickListener == null) {
			imageLeft.setOnClickListener(new FinishClickListener2(this));
		}else{
			imageLeft.setOnClickListener(clickListener);
		}
	}
	
	/*显示右边文字按钮*/
	public void enableWordRightButton(int iconResId,String text,View.OnClickListener clickListener){
		// Uses btnRightWord with both a background resource and text; disableRightButton hides
		// only this button.
		initBtnRightWord();
		if(btnRightWord.getVisibility()!=View.VISIBLE){
			btnRightWord.setVisibility(View.VISIBLE);
		}
		btnRightWord.setBackgroundResource(iconResId);
		btnRightWord.setText(text);
		btnRightWord.setOnClickListener(clickListener);
	}
	
	/*显示右边文字按钮*/
	public void enableWordRightButton(int iconResId,int  resid,View.OnClickListener clickListener){
		initBtnRightWord();
		if(btnRightWord.getVisibility()!=View.VISIBLE){
			btnRightWord.setVisibility(View.VISIBLE);
		}
		btnRightWord.setBackgroundResource(iconResId);
		btnRightWord.setText(getString(resid));
		btnRightWord.setOnClickListener(clickListener);
	}
	
	
	/**
	 * 显示一个按钮的小提示
	 * @param title  ""
	 * @param content  
	 * @param listener
	 */
	public void show1BtnDialog(String title,String content,DialogInterface.OnClickListener listener){
		// A null or empty title leaves the dialog untitled; the single positive button runs
		// listener, and AlertDialog dismisses itself after any button press.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if(title != null && !title.equals("")){
			builder.setTitle(title); 
		}
		builder.setMessage(content);
		builder.setPositiveButton(R.string.button_positive, listener);
		builder.create();
		builder.show();
	}
	
	/**
	 * 显示两个按钮的小提示
	 * @param title  ""
	 * @param content  
	 * @param listener 确定按钮的监听
	 * positive text 确定
	 * negative text 取消
	 */
	public void show2BtnDialog(String title,String content,DialogInterface.OnClickListener listener){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if(title != null && !title.equals("")){
			builder.setTitle(title); 
		}
		builder.setMessage(content);
		// The negative button has no listener, so pressing it only dismisses the dialog.
		builder.setNegativeButton(R.string.button_negative, null);
		builder.setPositiveButton(R.string.button_positive, listener);
		builder.create();
		builder.show();
	}
	
	public void disableRightButton(){
		// Hides only btnRightWord; tvRightWord and the right images keep their state.
		initBtnRightWord();
		btnRightWord.setVisibility(View.GONE);
	}
	
	
	public void creatProgressDialog(String message) {
		// Inflates the progress layout and adds it over the current content at full size, but
		// leaves it GONE until a caller shows it.
		progressdialog = (ProgressView) ((LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.base_progress_view, null);
		android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);

		// Focusable and clickable let the overlay take touches while visible, so views beneath it
		// do not receive them.
		progressdialog.setFocusable(true);
		progressdialog.setFocusableInTouchMode(true);
		progressdialog.setClickable(true);
		LinearLayout ll_rocket = (LinearLayout) progressdialog.findViewById(R.id.ll_rocket);
		TextView tv_preferential = (TextView) progressdialog
				.findViewById(R.id.progress_dialog_tv2);
		TextView textview = (TextView) progressdialog
				.findViewById(R.id.progress_dialog_tv);
		// A null or empty message hides the whole ll_rocket block, including the animated image;
		// otherwise the message fills progress_dialog_tv.
		if (message == null || message.equals("")) {
			ll_rocket.setVisibility(View.GONE);
		}else {
			textview.setText(message);
		}
		String  preferential =  GlobalContext.getInstance().getPreferential();
		// The preferential text replaces the layout's own text only when it is non-empty.
		if (preferential != null && !preferential.equals("")) {
			tv_preferential.setText(preferential);
		}
		ImageView iv_ditu_rocket = (ImageView) progressdialog
				.findViewById(R.id.iv_ditu_rocket);
		// The animation resource is set as the background so that getBackground returns an
		// AnimationDrawable, which is kept for onResume to start.
		iv_ditu_rocket.setBackgroundResource(R.anim.rocket_progress_view);
		rocketAnimation = (AnimationDrawable) iv_ditu_rocket.getBackground();
		ll_rocket
				.setOnClickListener(new ProgressClickListener(this));
		this.addContentView(progressdialog, lp);
		progressdialog.setVisibility(View.GONE);
	}

	
	protected void setAsyncTask(AsyncTask<?, ?, ?> t) {
		this.task = t;
	}

	@Override
	protected void onResume() {
		if (rocketAnimation != null) {
			// The animation is started from a 100 ms timer task rather than directly here; a new
			// non-daemon Timer is created on each resume.
			new Timer(false).schedule(new RocketAnimationTask(this,
					rocketAnimation), 100);
		}
		// onResume and onPause report to the analytics agent as a pair for each visible period.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	public void creatAlertDialog() {

		// Only builds the sign-out confirmation; callers show alertDialog themselves. The neutral
		// button has no listener, so it just dismisses.
		alertDialog = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.signout)
				.setMessage(R.string.isContinue)
				.setNeutralButton(R.string.ok, null);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.v("onActivityResult-----BaseAcitivy");
		// Asks the share controller for the SSO handler registered for this request code. Codes
		// with no handler, such as REQUEST_LOGIN, get no handling here.
		UMSocialService mController = UMServiceFactory
				.getUMSocialService("com.umeng.share");
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);

		}

	}
	
	
	/**
	 * 自定义toast 消息 (景点)
	 */
	public void toastVL(String vl, int height) {
		// Shows the custom toast layout at the top of the screen, offset height pixels downward.
		Toast toast = new Toast(this);
		View view = mInflater.inflate(R.layout.tickets_tost_vl, null);
		TextView view_tex = (TextView) view
				.findViewById(R.id.tickets_tost_tv);

		view_tex.setText(vl);
		toast.setView(view);
		toast.setGravity(Gravity.TOP, 0, height);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * px 转成 dip，四舍五入
	 */
	public int px2dip(float pxValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding ±0.5 before the int cast, which drops the fraction, rounds half away from zero.
		// For example, at density 2.0, 45 px gives 0.5 + 22.5 = 23, and -45 px gives -0.5 - 22.5 =
		// -23.
		return (int) ((pxValue >= 0 ? 1 : -1) * 0.5f + pxValue / scale);

	}
	
	public void toastLong(CharSequence str){
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}
	
	public void toastShort(CharSequence str){
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The int overloads take a string resource id.
	 */
	public void toastLong(int id){
		Toast.makeText(this, id, Toast.LENGTH_LONG).show();
	}
	
	public void toastShort(int id){
		Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
	}
	
	protected void createProgressDialog() {
		// Like creatProgressDialog but with the reservation layout, no message and no animation;
		// rocketAnimation keeps its previous value.
		progressdialog = (ProgressView) ((LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.reservation_progress_view, null);
		android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		progressdialog.setFocusable(true);
		progressdialog.setFocusableInTouchMode(true);
		progressdialog.setClickable(true);
		progressdialog.setVisibility(View.GONE);
		this.addContentView(progressdialog, lp);
	}
	
	public void initLoadingLayout() {
		base_notify_layout = (RelativeLayout) findViewById(R.id.base_notify_layout);
	}
	
	public void showLoadingLayout() {
		// Lazy lookup, so showing or dismissing works without an earlier initLoadingLayout call,
		// as long as the layout holds base_notify_layout.
		if (null == base_notify_layout) {
			base_notify_layout = (RelativeLayout) findViewById(R.id.base_notify_layout);
		}
		base_notify_layout.setVisibility(View.VISIBLE);
	}
	
	public void dismissLoadingLayout() {
		if (null == base_notify_layout) {
			base_notify_layout = (RelativeLayout) findViewById(R.id.base_notify_layout);
		}
		base_notify_layout.setVisibility(View.GONE);
	}
	
	/* 友盟分享 */
	public void uMengShare(View view, ShareContent shareContent) {
		// Shows the share button with empty text; ShareClickListener2 receives this activity, the
		// view and the content.
		enableShareButton("",new ShareClickListener2(this,view,shareContent));
	}
	
	/**
	 * 子类给出自己的内容视图时覆盖（默认没有）
	 */
	public View createContentView() {
		// Subclasses override this to supply their own content view; the base returns null.
		return null;
	}

	public <V extends View> V getViewById(int id) {  
        // The unchecked cast lets callers skip the cast, but a wrong target type throws
        // ClassCastException where the result is assigned.
        return (V) findViewById(id);  
    }
	
	
	/**
	 * Created when the activity is constructed and passed to each textAndPicShare call made by
	 * partnerShare.
	 */
	private Handler partnerShare = new PartnerShareHandler(this);

	/**
	 * 
	 * @param shareMedia
	 * @param shareContent
	 */
	public void partnerShare(SHARE_MEDIA shareMedia,ShareContent shareContent) {
		
		// An open share menu is dismissed before sharing starts.
		if(menuWindow != null){
			menuWindow.dismiss();
		}
		//获取当前activity 的view
		View view = this.getWindow().getDecorView();
		//获取屏幕宽和高
		WindowManager manager = this.getWindowManager();
		// The decor view is laid out at the display's size and captured from its drawing cache
		// into a bitmap.
		Display display = manager.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		//设置view的宽和高
		view.layout(0, 0, width, height);
		//将view设置成允许绘制缓存
		view.setDrawingCacheEnabled(true);
		//create bitmap from view 
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		//share content 设置
		ShareContent sc = new ShareContent();
		// Each field is copied only when StringUtil.valid accepts it. A missing link falls back to
		// a fixed default, while title, detail and imageurl are left unset in sc.
		if(StringUtil.valid(shareContent.title)){
			sc.title = shareContent.title;
		}  
		if(StringUtil.valid(shareContent.detail)){
			sc.detail = shareContent.detail;
		}
		if(StringUtil.valid(shareContent.link)){
			sc.link = shareContent.link;
		}else{
			sc.link = "http://app.holiday.example/";
		}
		//share images
		if(StringUtil.valid(shareContent.imageurl)){
			sc.imageurl = shareContent.imageurl;
		}
		//调用分享接口
		UmengLoginAndShare.textAndPicShare(shareMedia, this, sc, partnerShare );
	}
	
	private boolean isSdCardMounted(){
		     // True only when external storage reports the mounted state.
		     return   android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());   
	}
	
	public String getBitmapUrl(Bitmap bitmap){

			File dir,file;
			FileOutputStream fop;
			// Writes to the camera folder on external storage when it is mounted, otherwise to the
			// app cache directory.
			if(isSdCardMounted()){
				//SD卡可用获取getExternalStorageDirectory路径的File
				dir = new File(Environment.getExternalStorageDirectory()+"/DCIM/Camera");
			}else{
				//不可用获取程序cache路径
				dir = getCacheDir();
			}
			//判断该目录是否存在，若不存在则创建该目录
			if(!dir.exists()){
				// If the directory cannot be created, the stream below fails with
				// FileNotFoundException and the method returns null.
				dir.mkdirs();
			}
			
			try {
				// The file is named IMG_ plus the current milliseconds plus .jpg, so calls made
				// within the same millisecond write to the same file.
				fop = new FileOutputStream(file = new File(dir,"IMG_"+System.currentTimeMillis()+".jpg")); //以时间+.jpg命名
				// JPEG quality 20 on a 0–100 scale; the absolute path is returned when the write
				// succeeds.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fop);
				LogUtils.v("iamgeUrl= "+file.getAbsolutePath());
				return  file.getAbsolutePath();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
			return null;
	}

}
