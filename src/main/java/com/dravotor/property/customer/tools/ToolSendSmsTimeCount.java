/*
 * Keeps one 60-second countdown per integer key in a shared static map, so callers asking for the
 * same key get the same instance and can check isFinish before sending again. Each instance wraps
 * an Android CountDownTimer that ticks every 500 ms and passes ticks and completion to a listener.
 * Calling finish ends a countdown early by swapping in a fresh timer.
 */
package com.dravotor.property.customer.tools;

import android.os.CountDownTimer;
import android.util.SparseArray;

/**
 * 短息验证码发送控制计时器
 */
public class ToolSendSmsTimeCount {
    /**
     * Entries stay until clear is called, so a running countdown outlives the screen that started
     * it.
     */
    private static SparseArray<ToolSendSmsTimeCount> counts         = new SparseArray<ToolSendSmsTimeCount>();                                                          // 此静态变量控制在规定间隔时间内不能重复发送，按key做不同发送控制

    private SmsCountDownTimer                        mSmsCountDownTimer;
    private OnTimeTick                               mOnTimeTick = null;

    /**
     * 计算机发送验证码时间器
     * 
     */
    static class SmsCountDownTimer extends CountDownTimer {
        private OnTimeTick       mOnTimeTick = null;
        private boolean          isFinish = true;                    // 是否完成.默认为true,在执行完成此类的startCountDown后,并且在没有onFinish前值为false

        /**
         * 总共倒数60秒,倒数间隔500毫秒
         */
        private SmsCountDownTimer() {
            // 60000 ms in total at a 500 ms interval gives about 120 ticks.
            super(60 * 1000, 500);
        }

        @Override
        public void onFinish() {                // 倒数完成
            this.isFinish = true;
            if (mOnTimeTick != null)
                mOnTimeTick.onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks are dropped once the timer is marked finished.
            if (mOnTimeTick != null && !this.isFinish) {
                mOnTimeTick.onTick(millisUntilFinished);
            }
        }

        public void setTimeTickListener(OnTimeTick l) {
            this.mOnTimeTick = l;
        }

        public void startCountDown() {
            this.isFinish = false;
            super.start();
        }

    }

    public interface OnTimeTick {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * 清理计时器
     * 
     */
    public static synchronized void clear() {
        counts.clear();
    }

    /**
     * 获取指定的计时器,不存在时创建
     * @param key　计时器的区分键
     */
    public synchronized static ToolSendSmsTimeCount getTimeCount(int key) {
        // Both the lookup and the creation run under the class lock, so two callers with the same
        // key get the same instance.
        if (counts.get(key) == null) {
            counts.put(key, new ToolSendSmsTimeCount());
        }
        return counts.get(key);
    }

    private ToolSendSmsTimeCount() {
        this.mSmsCountDownTimer = new SmsCountDownTimer();
    }

    /**
     * 完成计时
     */
    public void finish() {
        // Detaching the listener first means callbacks from the replaced timer no longer reach it.
        this.mSmsCountDownTimer.setTimeTickListener(null);
        this.mSmsCountDownTimer = new SmsCountDownTimer();
        this.mSmsCountDownTimer.setTimeTickListener(this.mOnTimeTick);
        // Calling onFinish directly marks the new timer finished and notifies the listener at
        // once, without starting it.
        this.mSmsCountDownTimer.onFinish();
    }

    /**
     * 检测计时器状态
     */
    public boolean isFinish() {
        return this.mSmsCountDownTimer.isFinish;
    }

    /**
     * 设置计时起监听
     */
    public void setTimeTickListener(OnTimeTick l) {
        // The listener is kept here as well, so finish can attach it to the replacement timer.
        this.mOnTimeTick = l;
        if (this.mSmsCountDownTimer != null)
            this.mSmsCountDownTimer.setTimeTickListener(l);
    }

    /**
     * 开始计时
     * 
     */
    public void start() {
        // This sets isFinish to false and then starts the underlying timer.
        mSmsCountDownTimer.startCountDown();
    }
}
