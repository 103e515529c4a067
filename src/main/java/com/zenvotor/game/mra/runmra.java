/*
 * Cocos2d-x activity that hosts the native game library and bridges it to the payment SDK.
 * onCreate stores the static context that the static methods called from native code need, sets up
 * payment, and the GL view is built with a fixed config. Purchase and dialog calls are moved to
 * the handler or UI thread, and results are queued back onto the GL thread for the native
 * callbacks.
 */
package com.zenvotor.game.mra;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.lanzi.utils.HelpClass;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class runmra extends Cocos2dxActivity {
    static{
        // Loaded when the class initializes, before any native method can be called.
        System.loadLibrary("cocos2dcpp");
    }
    protected Cocos2dxGLSurfaceView glSurfaceView;
    public static runmra context;

    /**
     * Built with no looper argument, so it posts to the looper of the thread that initializes the
     * class.
     */
    static Handler handler=new Handler();
    private long exitTime = 0L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        EgamePay.init(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        this.glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB 5-6-5 color, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        this.glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.glSurfaceView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.glSurfaceView.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // The back key is always consumed here, so the default back handling never runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {  //按下返回键时弹出退出确认，确认后结束进程
            EgamePay.exit(context, new EgameExitListener() {

                @Override
                public void exit() {
                    // Confirming in the SDK's exit dialog kills this process; cancel leaves the
                    // game running.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

                @Override
                public void cancel() {

                }
            });
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Ends the process after destroy, so static state never outlives the activity.
        System.exit(0);
    }

    //购买商品
    public static void buy_product(final int type) {
        // The purchase is posted to the handler rather than run on the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("buy");
                zenvotorSdk.buy(type);
            }
        });

    }

    public static void about() {
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The dialog is built on the UI thread; an IOException from it is only
                    // printed.
                    new HelpClass(runmra.context).showDialog2();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        System.out.println("about");
    }

    public static void moreGame() {
        EgamePay.moreGame(context);
        System.out.println("moreGame");
    }

    public static void buySuccessJava(int id){
        // queueEvent runs the native callback on the GL render thread rather than the caller's
        // thread.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                sucCallBack(id);
            }
        });
    }

    public static void buyfailJava(int id){
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                failCallBack(id);
            }
        });
    }

    public static native void failCallBack(int id);

    public static native void sucCallBack(int id);

    public static native void exitCallBack(int chi);
}
