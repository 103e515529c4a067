package com.lanzi.utils;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.zenvotor.game.mra.runmra;

/**
 * Charges for one item through the pay SDK and reports the outcome back to the game.
 */
public class Ready {
    private final Activity activity;
    private final int index;

    public Ready(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void pay() {
        // The same index names the item to the pay SDK and identifies the order in both callbacks.
        EgamePay.pay(activity, index, new EgamePayListener() {
            @Override
            public void paySuccess() {
                runmra.buySuccessJava(index);
            }

            @Override
            public void payFailed() {
                // A failure reports the same index, so the game can match it to its attempt.
                runmra.buyfailJava(index);
            }
        });
    }
}
