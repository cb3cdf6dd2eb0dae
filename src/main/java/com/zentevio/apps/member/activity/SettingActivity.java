/*
 * Builds the settings screen. After xUtils injects the annotated views, it shows or hides the
 * account rows depending on whether a user bean is present. It also adds up the sizes of the
 * internal cache directory and a folder on mounted external storage, and shows the total as a
 * megabyte label. Tapping the cache row starts one background thread that deletes those paths and
 * a second that counts the label down through a main-thread Handler; the flag field stops a second
 * tap from starting another run. Logout goes through a dialog started for a result, and a
 * confirmed answer closes this screen with RESULT_OK.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {


    @ViewInject(R.id.setting_clear_cache_view)
    View cacheRowView;
    @ViewInject(R.id.setting_change_pwd_layout)
    private RelativeLayout changePwdLayout;
    @ViewInject(R.id.setting_clear_cache_layout)
    private RelativeLayout accountLayout;
    @ViewInject(R.id.setting_account_section_view)
    View accountSectionView;
    @ViewInject(R.id.setting_cache_size_text)
    private TextView cacheSizeText;
    /**
     * Pattern for the size label, e.g. 3.46 becomes "3.5 M"; clearCache parses this text back by
     * stripping the "M", so the pattern and that parsing must stay in step.
     */
    public final DecimalFormat sizeFormat = new DecimalFormat("#0.0 M");
    /**
     *   退出登录的button
     */
    @ViewInject(R.id.setting_btn_logout)
    private Button logoutButton;
    private View containerView;

    /**
     * True while a clear-cache run is in progress; it is set in clearCache and reset only by the
     * final countdown message.
     */
    public boolean flag = false;
    /**
     * Size parsed back from the label when clearing starts; the countdown thread starts from this
     * value.
     */
    public double cacheSizeMb = 0;

    /**
     * Paths measured for the label and deleted by clearCache; filled once in initTvRightWord.
     */
    private ArrayList<File> cacheFiles;
    File externalStorageDir;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @ViewInject fields and binds the @OnClick method; it must run before the init
        // calls below, which dereference those fields.
        ViewUtils.inject(this);

        setTitle("设置");
        initTitleBackView();
        initBtnRightWord();
        initTvRightWord();

    }
    /**
     * Collects the cache paths and writes their total size to the label. The external folder is
     * added only when the storage state is MEDIA_MOUNTED, so without mounted storage the label
     * covers the internal cache alone.
     */
    private void initTvRightWord() {
        cacheFiles = new ArrayList<File>();
        File internalCacheDir = getCacheDir();
        cacheFiles.add(internalCacheDir);
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            externalStorageDir = Environment.getExternalStorageDirectory();
            File baseDir = new File(externalStorageDir,"/yizhouyou");
            cacheFiles.add(baseDir);
        }
        cacheSizeText.setText(sizeFormat.format(computeFilesSize(cacheFiles)));
        containerView = findViewById(R.id.setting_activity_container);
    }

    /**
     * The account rows and the logout button are shown only when memberState has a user bean; with
     * none, all four views are GONE.
     */
    private void initBtnRightWord() {
        if(memberState.getGbsUserBean() == null){
            cacheRowView.setVisibility(View.GONE);
            accountSectionView.setVisibility(View.GONE);
            changePwdLayout.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        }else{
            cacheRowView.setVisibility(View.VISIBLE);
            accountSectionView.setVisibility(View.VISIBLE);
            changePwdLayout.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Adds up bytes over the list, recursing into directories through getFolderSize, and converts
     * to megabytes by dividing by 1024 twice; e.g. 3,145,728 bytes gives 3.0. Null entries add
     * nothing to the sum.
     */
    private double computeFilesSize(ArrayList<File> files){
    	double s = 0;
    	for(int i = 0; i < files.size(); i++){
    		File file = files.get(i);
    		if(file !=null){
    			if(file.isDirectory()){
    				s += getFolderSize(file);
    			}else{
    				s += file.length();
    			}
    		}
    		LogUtils.v("file=" + file.getAbsolutePath()+"\ns=" + s);
    	}
    	
    	return s/1024/1024;
    }
    /**
     * One handler serves the three clickable rows, told apart by view id.
     */
    @OnClick({R.id.setting_change_pwd_layout, R.id.setting_clear_cache_layout, R.id.setting_btn_logout})
    public void settingClick(View v){
        switch (v.getId()){
            case R.id.setting_change_pwd_layout:
                Intent intentPwd = new Intent();
                intentPwd.setClass(SettingActivity.this, MemberChangePwdPage.class);
                startActivity(intentPwd);

                break;
            case R.id.setting_clear_cache_layout:
                clearCache(v);

                break;

            case R.id.setting_btn_logout:
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, MemberAccountDialog.class);
                // Request code 102 is matched in onActivityResult to act on the dialog's answer.
                startActivityForResult(intent, 102);
                break;
            default:

                break;
        }
    }
    /**
     * Clearing starts only if no run is active and the label shows more than zero. Deletion and
     * the label animation run on two separate threads, and the countdown does not wait for
     * deletion; it simply runs until it reaches zero.
     */
    private void clearCache(View view){
        if(flag){
            return;
        }
        flag = true;
        // A label such as "3.5 M" becomes "3.5 " here; Double.valueOf ignores the trailing space.
        cacheSizeMb = Double.valueOf(cacheSizeText.getText().toString().replaceAll("M", ""));
        if(cacheSizeMb <= 0){
            flag = false;
            return;
        }
        Thread td = new Thread( new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i < cacheFiles.size(); i++){
                    deleteFolderFile(cacheFiles.get(i).getAbsolutePath(), true);
                }
            }
        });

        td.start();

        // Created on the UI thread inside the click handler, so handleMessage runs there and may
        // touch cacheSizeText. What -1 carries an interim label; -2 carries the final label and
        // clears flag.
        final Handler handler = new Handler(){
            @Override
            public void  handleMessage(Message msg){
                switch(msg.what){
                    case -1:
                        cacheSizeText.setText(msg.obj + "");
                        break;
                    case -2:
                        cacheSizeText.setText(msg.obj + "");
                        flag = false;
                        break;
                }
            }
        };
        // Counts down from cacheSizeMb in 0.01 steps and sends one label per step; e.g. 0.05
        // yields about five messages before the final "0.0 M".
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                double s = cacheSizeMb;
                double size  = s;
                while(size > 0){
                    if(s <= 0){
                        break;
                    }
                    s = s-0.01;
                    Message msg = new  Message();
                    msg.what = -1;
                    msg.obj = sizeFormat.format(s);
                    handler.sendMessage(msg);
                    size = s;
                }
                Message msg = new  Message();
                msg.what = -2;
                msg.obj = "0.0 M";
                handler.sendMessage(msg);
            }
        });
        t.start();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 102:
                // Only a confirmed logout passes RESULT_OK to the caller and closes settings; any
                // other result leaves this screen open.
                if(resultCode == MemberAccountDialog.OK){
                    setResult(RESULT_OK);
                    finish();
                }


                break;

            default:
                break;
        }
    }

    /**
     * These static accessors expose private fields to other classes that are handed an instance.
     */
    public static TextView getCacheSizeText(SettingActivity activity) {
        return activity.cacheSizeText;
    }

    public static View getContainerView(SettingActivity activity) {
        return activity.containerView;
    }

    public static ArrayList<File> getCacheFiles(SettingActivity activity) {
        return activity.cacheFiles;
    }

    //递归
    public static long getFolderSize(File file){

        // Sums file lengths below the directory, recursing into subfolders. Any exception while
        // listing is printed, and the total gathered up to that point is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);

                }else{
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * 删除文件夹里面的文件
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Works depth-first: children are removed first, so a directory is deleted only after it
        // has been emptied, and a directory that still holds an entry stays. Nothing happens
        // unless StringUtil.valid accepts the path, and an exception stops work at that level
        // after it is printed.
        if (StringUtil.valid(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the largest unit for which the value stays at least 1 and rounds to two places,
     * half-up; e.g. 1536 gives kiloByte 1.5 and returns "1.50K", while 500 returns "500.0Byte(s)".
     */
    public static String getFormatSize(double size){
        double kiloByte = size/1024;
        if(kiloByte < 1){
            return size + "Byte(s)";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1){
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1){
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1){
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }


}
