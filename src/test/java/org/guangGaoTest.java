/*
 * Robolectric tests for the guangGao singleton that check which ads it shows and when its gate
 * flags reopen, using only logged output. Each test reads ShadowLog by tag: "MetaAd" for shows in
 * the ad SDK stub, "JSBridge" for scripts sent to the game, and "233" for init results.
 */
package org;

import static org.junit.Assert.*;

import android.app.Application;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.cocos2dx.MyApplication;
import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class guangGaoTest {
    private final guangGao ads = guangGao.getInstance();

    @After
    public void reset() {
        // Drops the shared instance so that flags and shortened times set in one test are not
        // carried into the next.
        guangGao.instance = null;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart (about 5 s in all), then asserts once more so that a
        // condition that never turns true fails the test.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void appStartCreatesApplicationAndInitsAds() {
        Application app = Robolectric.buildActivity(AppActivity.class).setup().get().getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.application);
        assertEquals(List.of("onInitSuccess"), logs("233"));
        // Right after init, the video interstitial gate is still closed.
        assertFalse(ads.canChaPingVideo);
    }

    @Test
    public void rewardedVideoRewardsEachShow() {
        ads.showVideo();
        ads.showVideo();
        assertEquals(List.of("show 999000000", "show 999000000"), logs("MetaAd"));
        assertEquals(List.of("cc.game.emit('reward')", "cc.game.emit('reward')"), logs("JSBridge"));
    }

    @Test
    public void videoInterstitialFallsBackDuringCooldownThenRestartsIt() throws InterruptedException {
        ads.chaPingVideo();
        assertEquals(List.of("show 999000003"), logs("MetaAd"));
        // Opens the gate by hand and shortens the cooldown value to 1, so that the reopen can be
        // awaited below.
        ads.canChaPingVideo = true;
        ads.chaPingVideoTime = 1;
        ads.chaPingVideo();
        // With the gate open, id 999000001 is shown in place of 999000003, and the gate closes
        // again at once.
        assertEquals(List.of("show 999000003", "show 999000001"), logs("MetaAd"));
        assertFalse(ads.canChaPingVideo);
        // Neither interstitial path emits a reward script.
        assertTrue(logs("JSBridge").isEmpty());
        await(() -> ads.canChaPingVideo);
    }

    @Test
    public void interstitialGateReopensAfterChaPingTime() throws InterruptedException {
        ads.chaPingTime = 1;
        ads.chaPing();
        // This second call comes while the gate is closed, so it shows nothing.
        ads.chaPing();
        assertEquals(List.of("show 999000003"), logs("MetaAd"));
        // Blocks until the shortened chaPingTime has run out and the gate reopens.
        await(() -> ads.canChaPing);
        ads.chaPing();
        assertEquals(List.of("show 999000003", "show 999000003"), logs("MetaAd"));
    }
}
