/*
 * Implements press-back-twice-to-exit: a first back press shows a toast and opens a two-second
 * window, and a second press inside it calls removeAll on the application context. The Activity
 * forwards onKeyDown here, and isOnKeyBacking is shared with a reset task posted on a main-looper
 * Handler.
 */
package com.dravotor.property.customer.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dravotor.property.customer.base.BaseApplication;

/**
 * 双击退出
 */
public class ToolDoubleClickExit {

    private final Activity mActivity;

    /**
     * 是否已点击过一次后退，等待第二次
     */
    private boolean isOnKeyBacking;

    private Handler mHandler;

    /**
     * Toast 消息框，第一次点击后退时显示
     */
    private Toast mBackToast;

    /**
     * Ends the window after the delay, so a later single press only warns again.
     */
    private Runnable onBackTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
            if(mBackToast!=null){
            	mBackToast.cancel();
            }
        }
    };

    public ToolDoubleClickExit(Activity activity) {
        mActivity = activity;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 两次连续点击后退
     * <p/>
     * 在 Activity 的 onKeyDown 方法中 return onKeyDown(int keyCode, KeyEvent
     * event)
     * 
     * @param keyCode
     * @param event
     * @return 是否已处理该按键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isHandled = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {// 双击退出应用

            if (isOnKeyBacking) {// 退出程序

                // 取消关闭
                mHandler.removeCallbacks(onBackTimeRunnable);
                if (mBackToast != null) {
                    mBackToast.cancel();
                }

                // The pending reset was just cancelled, so it cannot fire after removeAll runs.
                BaseApplication.gainContext().removeAll();
            } else {// 消息提醒

                isOnKeyBacking = true;

                // 在 2 秒后还原点击消息
                if (mBackToast == null) {
                    mBackToast = Toast.makeText(mActivity, "再按一次返回，退出程序",
                            2000);
                }
                mBackToast.show();

                mHandler.postDelayed(onBackTimeRunnable, 2000);
            }

        } else {
            // Non-back keys return false, so the caller can fall back to default handling.
            isHandled = false;
        }

        return isHandled;
    }

}
