package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the carrier's pay SDK (a billing service, not rebuilt): every payment fails unless a
 * test sets paid.
 */
public class EgamePay {
    /** Whether payments go through; only a test sets it. */
    public static boolean paid;

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, int index, EgamePayListener listener) {
        if (paid) {
            listener.paySuccess();
        } else {
            listener.payFailed();
        }
    }

    public static void exit(Activity activity, final EgameExitListener listener) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.exit();
                } else {
                    listener.cancel();
                }
            }
        };
        new AlertDialog.Builder(activity).setMessage("Exit the game?").setPositiveButton("Exit", answer)
                .setNegativeButton("Cancel", answer).show();
    }

    public static void moreGame(Activity activity) {
        Toast.makeText(activity, "More games", Toast.LENGTH_SHORT).show();
    }
}
