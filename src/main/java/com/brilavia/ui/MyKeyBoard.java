/*
 * Drives a custom numeric keypad that is already laid out in an activity under fixed view ids.
 * createKeyboardAndShow stores the target EditText and the listener, picks a fixed or shuffled
 * digit order, wires the twelve keys and slides the container in. The key listener classes are
 * handed this keyboard and reach its EditText, Vibrator and appendText through the static helpers.
 * The visible flag makes showing and hiding, and their listener callbacks, happen once per change
 * of state.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;

import java.util.Random;

import unnamed.KeyboardClearLongClickListener;
import unnamed.KeyboardConfirmTouchListener;
import unnamed.KeyboardDeleteTouchListener;
import unnamed.KeyboardKeyClickListener;

/**
 * 定制数字键盘<br>
 */
public class MyKeyBoard {
    /** log标记 **/
    private static final String logTag = ">>>>>MyKeyBoardCVV2<<<<<";
    /** 是否可见 **/
    private boolean visible = false;
    /**
     * Must be set before the keyboard is shown, since showKeyboard and hideKeyBoard call it
     * without a null check.
     */
    private MyKeyBoard.OnKeyboardListener listener; // 监听器
    /** 存放键盘按钮的id **/
    private int[] buttonIds = new int[] { 74, 75, 76, 77, 78, 79, 80, 81, 82,
            83, 84, 85 };
    /** 数字数组 **/
    private String[] digits;
    /** 输入框 **/
    private EditText editText;
    /** 键盘 **/
    private LinearLayout container;
    /** 字符串缓冲区 **/
    private StringBuffer inputBuffer = new StringBuffer();
    /** 震动器 **/
    private Vibrator vibrator;

    /**
     * Static accessors let the listener classes in another package read this keyboard's private
     * state.
     */
    public static EditText getEditText(MyKeyBoard keyBoard) {
        return keyBoard.editText;
    }

    public static Vibrator getVibrator(MyKeyBoard keyBoard) {
        return keyBoard.vibrator;
    }

    /****
     * 该方法用来创建并显示键盘<br>
     * @param activity
     *            上下文环境
     * @param editText
     *            输入框
     * @param listener
     *            监听器
     * @param isRandom
     *            是否随机显示
     */
    public void createKeyboardAndShow(Activity activity, EditText editText,
            MyKeyBoard.OnKeyboardListener listener, boolean isRandom) {
        // The visible flag belongs to this MyKeyBoard instance only.
        this.editText = editText;
        this.listener = listener;

        vibrator = (Vibrator) activity
                .getSystemService(Context.VIBRATOR_SERVICE);
        // All four branches look up the same container id 73, so screen size does not change which
        // view is used.
        if ((FusionField.mScreenWidth == 240 && FusionField.mScreenHeight == 320)) {
            container = (LinearLayout) activity.findViewById(73);
        } else if ((FusionField.mScreenWidth == 320 && FusionField.mScreenHeight == 480)) {
            container = (LinearLayout) activity.findViewById(73);
        } else if ((FusionField.mScreenWidth == 480 && FusionField.mScreenHeight >= 800)) {
            container = (LinearLayout) activity.findViewById(73);
        } else {
            container = (LinearLayout) activity.findViewById(73);
        }

        // 产生随机数字
        if (isRandom) {
            // The shuffled order is drawn fresh on every call. Otherwise the keys read 1 to 9 and
            // then 0.
            shuffleDigits();
        } else {
            digits = new String[] { "1", "2", "3", "4", "5", "6", "7", "8",
                    "9", "0" };
        }
        // 绑定事件
        bindKeys(activity);
        // 显示键盘
        showKeyboard();
    }

    /**
     * 洗牌并放进数组<br>
     */
    private void shuffleDigits() {
        // Draws digits by rejection: each draw is repeated until it matches none of rand[0] to
        // rand[8]. The result is ten distinct digits in digits[0] to digits[9].
        digits = new String[10];
        int[] rand = new int[10];
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            int a = random.nextInt(10);
            while (a == rand[0] || a == rand[1] || a == rand[2] || a == rand[3]
                    || a == rand[4] || a == rand[5] || a == rand[6]
                    || a == rand[7] || a == rand[8]) {
                a = random.nextInt(10);
            }
            rand[i] = a;
            digits[i] = String.valueOf(a);
        }
    }

    /**
     * 绑定事件<br>
     * @param activity
     *            上下文环境
     */
    private void bindKeys(final Activity activity) {
        ImageButton Delete;
        ImageButton confirm;
        Button theButton;
        String text;
        // 索引
        int index = 0;
        // Positions 9 and 11 of buttonIds are the confirm and delete keys. The other ten take
        // digits in order through a separate index. Example: digits[8] goes on buttonIds[8] (id
        // 82), and digits[9] skips ahead to buttonIds[10] (id 84).
        for (int i = 0; i < buttonIds.length; i++) {
            if (i == 9) {
                confirm = (ImageButton) activity.findViewById(buttonIds[i]);
                confirm
                        .setOnTouchListener(new KeyboardConfirmTouchListener(
                                this, confirm, activity));
            } else if (i == 11) {
                Delete = (ImageButton) activity.findViewById(buttonIds[i]);
                // Delete gets both a touch listener and a long-press listener, the latter being
                // the clear action.
                Delete.setOnTouchListener(new KeyboardDeleteTouchListener(this,
                        Delete, activity));
                Delete
                        .setOnLongClickListener(new KeyboardClearLongClickListener(
                                this));
            } else {
                text = digits[index];
                theButton = (Button) activity.findViewById(buttonIds[i]);
                theButton.setText(text);
                theButton
                        .setOnClickListener(new KeyboardKeyClickListener(this,
                                text));
                index++;
            }
        }
    }

    /** 显示键盘<br> **/
    private void showKeyboard() {
        // If this keyboard is already visible, this call shows nothing and the listener is not
        // told.
        if (!visible) {
            container.setVisibility(View.VISIBLE);
            visible = true;
            // Slides the container up from half the parent's height below its resting place, over
            // 200 ms.
            Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                    0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, 0.5F, Animation.RELATIVE_TO_PARENT,
                    0.0F);
            anim.setDuration(200);
            container.setAnimation(anim);
            listener.onKeyboardShowed();
        }
    }

    /** 隐藏键盘<br> **/
    public void hideKeyBoard() {
        // The guard keeps repeated hides from replaying the animation or calling onKeyboardHided
        // twice.
        if (visible) {
            visible = false;
            // Slides down by half the parent's height. The visibility is set to GONE at once,
            // alongside the animation.
            Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                    0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, -0.0F,
                    Animation.RELATIVE_TO_PARENT, 0.5F);
            anim.setDuration(200L);
            if (container != null) {
                container.setVisibility(View.GONE);
                container.setAnimation(anim);
                listener.onKeyboardHided();
            }
        }

    }

    /** 获取键盘显示状态<br> **/
    public boolean isKeyboardShowing() {
        return visible;
    }

    /**
     * 追加文本<br>
     * @param manager
     *            软键盘管理器
     * @param text
     *            文本
     */
    public static void appendText(MyKeyBoard manager, String text) {
        // Static entry point for the digit-key listener.
        manager.appendToInput(text);
    }

    /**
     * 追加文本<br>
     * @param text
     *            文本
     */
    private void appendToInput(String text) {
        // Rebuilds the text as the current content plus the new text, always at the end whatever
        // the cursor position. Example: "12" plus "3" gives "123" with the cursor at 3.
        inputBuffer.setLength(0);
        inputBuffer.append(editText.getText().toString());
        inputBuffer.append(text);
        editText.setText(inputBuffer.toString());
        editText.setSelection(editText.getText().length());
    }

	/** 监听器接口 **/
	public interface OnKeyboardListener {
		/**
		 * Called once each time the hidden keyboard becomes visible.
		 */
		void onKeyboardShowed();

		void onKeyboardHided();
	}
}
