/*
 * Shows the member home screen: avatar, nickname and account figures filled in by asynchronous
 * requests, plus tappable rows that open editing, sign-in, orders and web pages. onCreate binds
 * the views, stores the current login name in a static field, then either sends a login request
 * (when memberState holds no user bean) or calls refreshData directly. onResume and
 * onActivityResult make the same choice under their own conditions. refreshData clears the figures
 * and sends score, red-packet, cash and user-info requests, each answered by a callback class that
 * receives this activity. The public static accessors let such outside classes read private views
 * and state, and call refreshPage.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberProductBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.order.activity.OrderCategoryActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OnCreateLoginCallback;
import unnamed.OnResumeLoginCallback;
import unnamed.RedPacketOrderCallback;
import unnamed.SignCallback;
import unnamed.ScoreCallback;
import unnamed.CashCallback2;
import unnamed.UserInfoCallback2;
import unnamed.OnActivityResultLoginCallback;
import unnamed.AvatarLoadTask;

/**
 * The layout named here is the same one createContentView inflates.
 */
@ContentView(R.layout.member_index)
public class MemberIndexPage extends BaseActivity implements OnClickListener{
	
	private ImageView avatarView;
	private TextView nickNameView;
	private TextView levelView;
	private ImageView editView;
	private TextView registerView;
	private RelativeLayout orderLayout;
	/**
	 * Created once in bindViews and reused by the edit branch of onClick, which only changes its
	 * target class each time.
	 */
	private Intent intent;
	
	private TableRow pointsRow;
	private TextView pointsView;
	private TextView scoreView;
	private LinearLayout signLayout;
	private TextView signView;
	private LinearLayout cashLayout;
	private TextView cashView;
	private LinearLayout redPacketLayout;
	private TableRow couponRow;
	private TextView couponView;
	private TableRow redPacketRow;
	private RelativeLayout balanceLayout;
	private TextView balanceView;
	
	/**
	 * Every startActivityForResult call here uses this one code, so onActivityResult cannot tell
	 * which screen returned.
	 */
	private static final int REQUEST_CODE = 1;

	/**
	 * Starts at 0, so the first back press always shows the toast instead of finishing.
	 */
	private long lastBackPressTime;
	/**
	 * Static, so it is shared by every instance of this page; onCreate and setLastLoginName write
	 * it, and isSameUser compares against it.
	 */
	private static String lastLoginName = null;
	/**
	 * Stays null until setUserAvatar stores a bitmap; updateAvatar falls back to a default
	 * drawable while it is null.
	 */
	private Bitmap avatarBitmap;
	
	/**
	 * Returns the inherited memberState, so classes outside the activity can reach the login
	 * state.
	 */
	public static MemberState getMemberState() {
		return memberState;
	}

	/**
	 * These static getters hand out private views so another class holding this activity can write
	 * results into them.
	 */
	public static TextView getGradeText(MemberIndexPage context) {
		return context.levelView;
	}

	public static TextView getPointsView(MemberIndexPage context) {
		return context.pointsView;
	}

	public static TextView getScoreText(MemberIndexPage context) {
		return context.scoreView;
	}

	public static TextView getSignView(MemberIndexPage context) {
		return context.signView;
	}

	public static TextView getCashText(MemberIndexPage context) {
		return context.cashView;
	}

	public static TextView getCouponView(MemberIndexPage context) {
		return context.couponView;
	}

	public static TextView getBalanceView(MemberIndexPage context) {
		return context.balanceView;
	}

	public static void setUserAvatar(MemberIndexPage context, Bitmap bitmap) {
		context.avatarBitmap = bitmap;
	}

	public static Bitmap getUserAvatar(MemberIndexPage context) {
		return context.avatarBitmap;
	}

	public static Intent getMemberIntent(MemberIndexPage context) {
		return context.intent;
	}

	public static void setLastLoginName(String name) {
		MemberIndexPage.lastLoginName = name;
	}


	/**
	 * Unlike the getters above, these look the view up again on every call instead of reading a
	 * cached field.
	 */
	public static TextView getRedPacketText(MemberIndexPage context) {
		return (TextView) context.getViewById(R.id.red_packet_view);
	}

	public static TextView getProductType2Text(MemberIndexPage context) {
		return (TextView) context.getViewById(R.id.product_type2_view);
	}

	public static TextView getProductType3Text(MemberIndexPage context) {
		return (TextView) context.getViewById(R.id.product_type3_view);
	}

	public static TextView getProductType4Text(MemberIndexPage context) {
		return (TextView) context.getViewById(R.id.product_type4_view);
	}


	@Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Back needs two presses within 2000 ms to finish: a press at 10000 ms with last 0 gives
        // 10000 > 2000, so it toasts and records 10000; a press at 11500 gives 1500, so it
        // finishes. A gap of exactly 2000 also finishes. The key is consumed either way; other
        // keys go to the superclass.
        boolean b = false;
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if ((System.currentTimeMillis()-lastBackPressTime) > 2000){
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }else{
                this.finish();
            }
            b = true;
        }else{
            b = super.onKeyDown(keyCode,event);
        }
        return b;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen before bindViews, which assumes the layout is already in place
		// when it looks views up.
		ViewUtils.inject(this);
		setTitle(R.string.member_index);
		
		bindViews();
		LogUtils.v("MemberIndexPage oncreate");
		// Recording the name here means the first onResume after creation sees the same user and
		// does not load a second time.
		lastLoginName = memberState.getLoginName();
		GbsUserBean userBean = memberState.getGbsUserBean();		
		
		
		// With no user bean, login runs first and the callback gets this activity; otherwise the
		// page is filled straight away.
		if(userBean == null){
			
			HQTRequestParams params = new HQTRequestParams(getApplicationContext());
			params.addBodyParameter("memberId", memberState.getLoginName());
			params.addBodyParameter("password", memberState.getLoginPsw());
			
			http.send(HttpMethod.POST, 
					"http://tbs.travelshop.example/rest/gbsUser/login",
					params, 
					new OnCreateLoginCallback(this)
				);
		}else{
			refreshData();
		}
	
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads only when the login name differs from the recorded one. onResume never updates
		// lastLoginName itself; only onCreate and setLastLoginName do.
		if(!isSameUser()){
			GbsUserBean userBean = memberState.getGbsUserBean();		
			if(userBean == null){
				
				HQTRequestParams params = new HQTRequestParams(getApplicationContext());
				params.addBodyParameter("memberId", memberState.getLoginName());
				params.addBodyParameter("password", memberState.getLoginPsw());
				
				http.send(HttpMethod.POST, 
						"http://tbs.travelshop.example/rest/gbsUser/login",
						params, 
						new OnResumeLoginCallback(this)
					);
			}else{
				refreshData();
			}
			
		}
	}
		
	private boolean isSameUser() {
		LogUtils.v(memberState.getLoginName() + "username=" + lastLoginName);
		// getLoginName() is the receiver of equals, so a null lastLoginName simply counts as a
		// different user.
		return memberState.getLoginName().equals(lastLoginName);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	public static void refreshPage(MemberIndexPage context) {
		context.refreshData();
	}
	

	/**
	 * Blanks the five figure views first, so values from a previous user are not shown while the
	 * new requests are pending.
	 */
	private void refreshData(){
		
		pointsView.setText("");
		scoreView.setText("");
		signView.setText("");
		cashView.setText("");
		balanceView.setText("");
		
		// The inherited checkLogin decides whether anything loads; if it returns false the figures
		// stay empty.
		if (checkLogin(this)) {

			GbsUserBean userBean = memberState.getGbsUserBean();
			// trimNull runs before valid, and anything that fails valid clears the nickname
			// instead of leaving the old one.
			String nickName = StringUtil.trimNull(userBean.getNickName());
			if(StringUtil.valid(nickName)){
				nickNameView.setText(nickName);
			}else{
				nickNameView.setText("");
			}
			
			new AvatarLoadTask(this, null).execute();

			String memberId = userBean.getMemberId();
			// The four requests go out in this order but run asynchronously, so their callbacks
			// may finish in any order; none of them runs when memberId fails valid.
			if(StringUtil.valid(memberId)){
				loadScore(memberId);
				searchRedPacketOrders(memberId);
				loadCash(memberId);
				searchUserInfo(memberId);
			}
		}	
	}
	
	/**
	 * 获取红包订单列表
	 */
	private void searchRedPacketOrders(String memberId){
        // Only this request and signIn show the loading layout; loadScore, loadCash and
        // searchUserInfo do not.
        showLoadingLayout();
        HQTRequestParams params = new HQTRequestParams(getApplicationContext());
        params.addBodyParameter("auth.memberId", memberId);
        params.addBodyParameter("useStatus", "0");
        http.send(HttpMethod.POST, "http://tbs.travelshop.example/rest/redPacketOrder/searchRedPacketOrderList", params,
                new RedPacketOrderCallback(this));
    }
	
	public static void showUserInfo(MemberIndexPage context, GbsUserBean userBean) {
		context.updateAvatar(userBean);
	}
	
	/**
	 * Called through showUserInfo; the userBean argument is not read, since the image comes only
	 * from avatarBitmap.
	 */
	private void updateAvatar(GbsUserBean userBean) {
		Log.v("userAvatar", "" + avatarBitmap);
		if(avatarBitmap != null){
			avatarView.setImageBitmap(avatarBitmap);
		}else{
			avatarView.setImageResource(R.drawable.not_loggin_sm_logo);
		}
	}

	/**
	 * 签到
	 * @param memberId
	 */
	private void signIn(String memberId) {
        showLoadingLayout();
        HQTRequestParams params = new HQTRequestParams(getApplicationContext());
        params.addBodyParameter("memberId", memberId);
        http.send(HttpMethod.POST, "http://tbs.travelshop.example/rest/gbsUserSign/sign", params,
                new SignCallback(this));
	}

	/**
	 * The result goes to ScoreCallback, which gets this activity and can use the static getters to
	 * reach the views.
	 */
	private void loadScore(String memberId) {
        HQTRequestParams params = new HQTRequestParams(getApplicationContext());
        params.addBodyParameter("memberId", memberId);
        http.send(HttpMethod.POST, "http://tbs.travelshop.example/rest/gbsScore/searchScore", params,
                new ScoreCallback(this));
	}

	private void loadCash(String memberId) {
    	
    	HQTRequestParams params = new HQTRequestParams(getApplicationContext());
    	params.addBodyParameter("memberId", memberId);
    	http.send(HttpMethod.POST,
    			"http://tbs.travelshop.example/rest/gbsCash/searchCash",
    			params,
    			new CashCallback2(this));
    }

	/**
	 * Looks up each view and registers this activity as click listener on the clickable ones;
	 * onClick tells them apart by id.
	 */
	private void bindViews() {	
		avatarView = (ImageView) this.getViewById(R.id.user_avatar);
		nickNameView = (TextView) getViewById(R.id.nick_name);
		levelView = (TextView) getViewById(R.id.user_class);
		editView = (ImageView) getViewById(R.id.edit);
		editView.setOnClickListener(this);
		registerView = (TextView) getViewById(R.id.register);
		registerView.setOnClickListener(this);
		
		intent = new Intent();
		
		orderLayout = (RelativeLayout) this.getViewById(R.id.my_order_layout);
		orderLayout.setOnClickListener(this);
		
		pointsView = (TextView) this.getViewById(R.id.points);
		pointsRow = (TableRow) this.getViewById(R.id.row_points);
		pointsRow.setOnClickListener(this);
		
		scoreView = (TextView) this.getViewById(R.id.score);
		signLayout = (LinearLayout) this.getViewById(R.id.sign_in);
		signLayout.setOnClickListener(this);
		signView = (TextView) this.getViewById(R.id.sign_view);
		cashLayout = (LinearLayout) this.getViewById(R.id.cash);
		cashLayout.setOnClickListener(this);
		cashView = (TextView) this.getViewById(R.id.cash_view);
		redPacketLayout = (LinearLayout) this.getViewById(R.id.red_packet);
		redPacketLayout.setOnClickListener(this);
		couponRow= (TableRow) this.getViewById(R.id.row_coupon);
		couponRow.setOnClickListener(this);
		couponView = (TextView) this.getViewById(R.id.coupon_view);
		redPacketRow = (TableRow) this.getViewById(R.id.row_red);
		redPacketRow.setOnClickListener(this);
		balanceLayout = (RelativeLayout) this.getViewById(R.id.balance_layout);
		balanceLayout.setOnClickListener(this);
		balanceView = (TextView) this.getViewById(R.id.balance);
		
	}

	
	
	@Override
	public View createContentView() {
		return mInflater.inflate(R.layout.member_index,null);
	}
	
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.edit:
			intent.setClass(this, MemberInformationPage.class);
			startActivityForResult(intent,REQUEST_CODE);
			MobclickAgent.onEvent(this,"member-edit");
			break;
		case R.id.register:
			// The result of checkLogin is ignored here; memberId is then read from memberState and
			// stored in the inherited field before signIn uses it.
			checkLogin(this);
			memberId = memberState.getMemberID(this.getApplicationContext());
			signIn(memberId);
			MobclickAgent.onEvent(this,"member-register");
			break;
		case R.id.row_points:
			// This local intent shadows the field, so the shared field keeps whatever class the
			// edit branch last gave it.
			Intent intent = new Intent(MemberIndexPage.this, WebViewPageForPoint.class);
			intent.putExtra("URL", "http://htm.travelshop.example/html/Point/point.html");
			intent.putExtra("TITLE", getString(R.string.point_query));
			startActivityForResult(intent, REQUEST_CODE);	
			MobclickAgent.onEvent(this,"member-score");
			break;
		case R.id.row_coupon:
			Intent intent2 = new Intent(MemberIndexPage.this, WebViewPageForCoupon.class);
			intent2.putExtra("URL", "http://htm.travelshop.example/html/coupon/coupon_index.html");
			intent2.putExtra("TITLE", getString(R.string.coupon_view));
			startActivityForResult(intent2, REQUEST_CODE);
			MobclickAgent.onEvent(this,"member-coupon");
			break;
		case R.id.row_red:
			Intent intent3 = new Intent(MemberIndexPage.this, WebViewPage.class);
			// Appends the inherited memberId field, which this class sets in the register branch,
			// to the page address.
			intent3.putExtra("URL", "http://htm.travelshop.example/html/Point/redbag.html?memberId="+memberId);
			intent3.putExtra("TITLE", "我的红包");
			startActivityForResult(intent3, REQUEST_CODE);
			MobclickAgent.onEvent(this,"member-balance");
			break;
		case R.id.my_order_layout:
			startActivity(new Intent(this, OrderCategoryActivity.class));
			MobclickAgent.onEvent(this,"member-myorder");
			break;
		case R.id.balance_layout:
			Intent intent4 = new Intent(MemberIndexPage.this, WebViewPage.class);
			// Builds the page address the same way as the red-packet row, from the inherited
			// memberId field.
			String url="http://htm.travelshop.example/html/Point/cashList.html?memberId="+memberId;
			intent4.putExtra("TITLE", "账户余额");
			intent4.putExtra("URL", url);
			startActivityForResult(intent4, REQUEST_CODE);
			MobclickAgent.onEvent(this,"member-balance");
			break;
		}
	}
	/**
	 * 获取用户详细信息
	 * @param memberId
	 */
	public void searchUserInfo(String memberId){            
		// The reply goes to UserInfoCallback2, which holds this activity and can call showUserInfo
		// or getProductsMap on it.
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("memberId", memberId);
		http.send(
				HttpMethod.POST, 
				"http://tbs.travelshop.example/rest/gbsUser/searchUserInfo", 
				params, 
				new UserInfoCallback2(this)
			);
    }
	
	
	/**
	 * Raw types: the list is passed unchecked to buildProductMap, which treats every element as a
	 * MemberProductBean.
	 */
	public static Map getProductsMap(MemberIndexPage context, List list) {
		return context.buildProductMap(list);
	}

	/**
	 * Maps each product type to its total count; a repeated type keeps the last count, an empty
	 * list gives an empty map, and a null list throws in the loop.
	 */
	private Map<String,String> buildProductMap(List<MemberProductBean> products){
		Map<String,String> map = new HashMap<>();
		for(MemberProductBean product : products){
			map.put(product.type, product.totalCount);
		}
		return map;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any screen started with REQUEST_CODE that returns RESULT_OK triggers a reload, using the
		// same login-or-refresh choice as onCreate.
		if (requestCode==REQUEST_CODE && resultCode == RESULT_OK) {
			GbsUserBean userBean = memberState.getGbsUserBean();		
			if(userBean == null){
				
				HQTRequestParams params = new HQTRequestParams(getApplicationContext());
				params.addBodyParameter("memberId", memberState.getLoginName());
				params.addBodyParameter("password", memberState.getLoginPsw());
				
				http.send(HttpMethod.POST, 
						"http://tbs.travelshop.example/rest/gbsUser/login",
						params, 
						new OnActivityResultLoginCallback(this)
					);
			}else{
				refreshData();
			}
			
		}
	}

}
