/*
 * Reads the asset about.txt as UTF-8 and shows it in a dialog whose OK button only dismisses it.
 */
package com.lanzi.utils;

import android.app.AlertDialog;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the about dialog, whose text is the asset about.txt.
 */
public class HelpClass {
    private final Context context;

    public HelpClass(Context context) {
        this.context = context;
    }

    public void showDialog2() throws IOException {
        String text;
        // The asset stream is closed before the dialog is built, even when reading throws; an
        // IOException goes to the caller.
        try (InputStream in = context.getAssets().open("about.txt")) {
            text = new String(in.readAllBytes(), "UTF-8");
        }
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
