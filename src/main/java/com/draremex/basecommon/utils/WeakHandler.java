/*
 * Forwards sent messages to a Handler.Callback through a private Handler subclass that holds the
 * callback only weakly, while this wrapper keeps it strongly reachable for as long as the wrapper
 * itself lives. post and postDelayed hand Runnables straight to the inner handler, which runs them
 * as usual. sendEmptyMessage goes to handleMessage, which forwards a message only while a callback
 * is still reachable.
 */
package com.draremex.basecommon.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler 包装：消息队列只弱引用 Callback（Callback 由本对象强引用，随持有者一起释放）；
 * post 的 Runnable 在执行前一直被强引用，保证一定会执行
 */
public class WeakHandler {

    /**
     * Strong reference that stops the callback from being collected while this wrapper is
     * reachable; the inner handler keeps only a weak one.
     */
    private final Handler.Callback mCallback;
    private final ExecHandler mExec;

    public WeakHandler() {
        mCallback = null;
        mExec = new ExecHandler(Looper.myLooper(), null);
    }

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mExec = new ExecHandler(Looper.myLooper(), new WeakReference<>(callback));
    }

    public WeakHandler(Looper looper) {
        mCallback = null;
        mExec = new ExecHandler(looper, null);
    }

    public final boolean post(Runnable r) {
        return mExec.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(r, delayMillis);
    }

    public final boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    private static class ExecHandler extends Handler {

        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler(Looper looper, WeakReference<Handler.Callback> callback) {
            super(looper);
            mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // With no callback, or once it has been collected, messages are dropped.
            Handler.Callback callback = mCallback == null ? null : mCallback.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
