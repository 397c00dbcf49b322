/*
 * Injects a single back-key press from a background thread, started by CommentBackClickListener
 * for each accepted click; if the injection fails, the exception is logged and not rethrown.
 */
package com.tencent.gamebible.game.commentlist;

import android.app.Instrumentation;
import android.util.Log;

class BackKeyThread extends Thread
    {
        final CommentBackClickListener clickListener;

        BackKeyThread(CommentBackClickListener clickListener)
        {
            super();
            this.clickListener = clickListener;
        }

        public void run()
        {
            try
            {
                // simulate a press of the back key
                Instrumentation instrumentation = new Instrumentation();
                // 4 is KeyEvent.KEYCODE_BACK; the key-down and key-up events are sent in one
                // synchronous call.
                instrumentation.sendKeyDownUpSync(4);
                return;
            }
            catch (Exception e)
            {
                Log.e("Exception when onBack", e.toString());
            }
        }
    }
