package com.example.BitelChess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import academy.AcademyServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the app's host gives it here: the academy stand-in, media info for the raw sounds (without
 * it Robolectric's MediaPlayer.create returns null), and activities started as Android starts them.
 */
final class Host {
    private Host() {
    }

    /** Brings up the stand-in and registers the raw sounds' media info. */
    static Context ready() throws Exception {
        AcademyServer.start();
        Context context = RuntimeEnvironment.getApplication();
        for (int sound : new int[] {R.raw.jugada_buena, R.raw.jugada_comer}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
        return context;
    }

    /** The launcher activity of the app, built from the intent Android's launcher sends. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = ready();
        return build(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The activity that the intent names. */
    static ActivityController<? extends Activity> build(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper while Volley's threads work, until done or 20 seconds have passed. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return true;
    }
}
