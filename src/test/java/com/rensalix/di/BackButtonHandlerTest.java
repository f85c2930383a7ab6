package com.rensalix.di;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appbrain.h_2;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.lang.reflect.Proxy;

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

        assertEquals(2, exits);
    }

    @Test
    public void interstitialShownTakesTheBackPress() {
        handler.interstitialAd = interstitial(true);
        handler.onBackPressed();

        assertEquals(0, exits);
    }
}
