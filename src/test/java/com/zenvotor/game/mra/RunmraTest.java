/*
 * Launches the game activity under Robolectric and checks what it offers the game: the engine's
 * view as content, purchases through the pay SDK, an exit dialog on back, the more-games call and
 * the about dialog. Each call is followed by idling the main looper, so anything posted there has
 * run before the checks.
 */
package com.zenvotor.game.mra;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RunmraTest {

    private static runmra launch() {
        return Robolectric.buildActivity(runmra.class).create().start().resume().get();
    }

    @Test
    public void launchesTheGame() {
        // After a pause and a second resume, runmra.context must still be this activity and the
        // engine's view the first child of the content.
        runmra activity = Robolectric.buildActivity(runmra.class).create().start().resume().pause().resume().get();
        assertSame(activity, runmra.context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
    }

    @Test
    public void buysItemsThroughThePaySdk() {
        launch();
        // With paid false the payment fails, and the test expects order id 3 and the failCallBack
        // property "3".
        runmra.buy_product(3);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, zenvotorSdk.mOrder_Id);
        assertEquals("3", System.getProperty("failCallBack"));

        // paid is a static, so it is set only around this purchase and cleared at once for the
        // other tests.
        EgamePay.paid = true;
        runmra.buy_product(5);
        shadowOf(getMainLooper()).idle();
        EgamePay.paid = false;
        assertEquals(5, zenvotorSdk.mOrder_Id);
        assertEquals("5", System.getProperty("sucCallBack"));
    }

    @Test
    public void backKeyAsksBeforeExiting() {
        runmra activity = launch();
        // Keys other than back are not consumed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // Cancel leaves the process alive; Exit kills it, which ShadowProcess records rather than
        // ending the test run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moreGamesReachesThePaySdk() {
        launch();
        runmra.moreGame();
        // In the pay SDK, moreGame only shows this toast.
        assertEquals("More games", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheAboutText() throws Exception {
        launch();
        runmra.about();
        shadowOf(getMainLooper()).idle();
        // The expected text is the asset file on disk, decoded the same way, as UTF-8.
        String text = new String(Files.readAllBytes(Paths.get("src/main/assets/about.txt")), "UTF-8");
        assertEquals(text, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
