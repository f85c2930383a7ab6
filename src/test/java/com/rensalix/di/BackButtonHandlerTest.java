/*
 * Checks how a back press in BackButtonHandler chooses between exiting the app and showing an
 * interstitial. setUp replaces Gdx.app with a proxy that counts exit calls. It also builds the
 * handler with ads off and gives it a Robolectric activity. The tests then swap in an h_2 whose b
 * returns a fixed flag, press back and count the exits.
 */
package com.rensalix.di;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appbrain.h_2;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.rensalix.util.RandomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackButtonHandlerTest {
    private int exits;
    private BackButtonHandler handler;

    @Before
    public void setUp() {
        // An application that only counts the exits asked of it.
        Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Application.class}, (proxy, method, args) -> {
                    if (method.getName().equals("exit")) {
                        exits++;
                    }
                    return null;
                });
        // With ads disabled the StartApp branch is never taken.
        handler = new BackButtonHandler(() -> false);
        // Robolectric builds and starts a real Activity, so the handler has one to pass to the
        // interstitial.
        handler.activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static h_2 interstitial(boolean shown) {
        return new h_2() {
            @Override
            public boolean b(Activity activity) {
                return shown;
            }
        };
    }

    @Test
    public void backExitsTheApp() {
        handler.onBackPressed();
        handler.interstitialAd = interstitial(false);
        handler.onBackPressed();
        // Both presses exit: the first because no interstitial is set, the second because b
        // returned false.
        assertEquals(2, exits);

        // With no activity the app exits once and no ad is asked.
        handler.activity = null;
        handler.onBackPressed();
        assertEquals(3, exits);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void interstitialShownTakesTheBackPressOnlyWithAdsEnabled() throws Exception {
        handler.interstitialAd = interstitial(true);
        handler.onBackPressed();
        // b returns true, yet the press still exits, because ads are off in this handler.
        assertEquals(1, exits);

        Activity activity = handler.activity;
        handler = new BackButtonHandler(() -> true);
        handler.activity = activity;
        handler.interstitialAd = interstitial(true);
        // StartApp's chance never comes up on this thread, so the interstitial is asked.
        Field random = RandomUtils.class.getDeclaredField("threadRandom");
        random.setAccessible(true);
        ThreadLocal<Random> threadRandom = (ThreadLocal<Random>) random.get(null);
        // Because nextInt(bound) returns bound - 1, every draw on this thread lands on the highest
        // value, whatever the bound.
        threadRandom.set(new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        });
        handler.onBackPressed();
        // Removing it keeps the forced Random from staying set on the test thread after this test.
        threadRandom.remove();
        // The count is still 1, left over from the first press; with ads on, the interstitial took
        // the press and nothing exited.
        assertEquals(1, exits);
    }
}
