/*
 * Plays byte clips through TTService with Robolectric's ShadowMediaPlayer and records each
 * listener start and stop by task id. Each clip reports 100 ms, so idling the main looper for 150
 * ms lets exactly one clip finish.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTServiceTest {

    private final List<String> events = new ArrayList<>();
    private final TTServiceProvider.Listener listener = new TTServiceProvider.Listener() {
        @Override
        public void onStart(int taskId) {
            events.add("start " + taskId);
        }

        @Override
        public void onStop(int taskId) {
            events.add("stop " + taskId);
        }
    };

    @Before
    public void audioPlays100ms() {
        // MediaInfo(100, 0) gives a 100 ms duration and no preparation delay; resetStaticState
        // after each test clears this provider.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void reset() {
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void oneAtATimeHighestPriorityFirstCancelStopsOrDrops() {
        TTService tts = TTService.getInstance();
        // One clip plays at a time: a starts while b, c and d wait, and c's priority of 5 outranks
        // d's 1.
        int a = tts.playTts(new byte[]{1}, 1, listener, "a", null);
        int b = tts.playTts(new byte[]{2}, 1, listener, "b", null);
        int c = tts.playTts(new byte[]{3}, 5, listener, "c", "x");
        int d = tts.playTts(new byte[]{4}, 1, listener, "d", null);
        assertEquals(List.of("start " + a), events);

        // Cancelling a, which is playing, stops it and starts c at once, while cancelling b, which
        // is queued, drops it unheard. Each 150 ms idle then ends one clip: first c, then d.
        tts.cancel(a);
        tts.cancel(b);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(List.of("start " + a, "stop " + a, "start " + c, "stop " + c, "start " + d, "stop " + d), events);
    }

    @Test
    public void unplayableAudioStopsAndNextPlays() {
        int[] asked = {0};
        // The provider gives null for the first clip only, so a stops without ever starting and b
        // starts straight away.
        ShadowMediaPlayer.setMediaInfoProvider(source -> asked[0]++ == 0 ? null : new ShadowMediaPlayer.MediaInfo(100, 0));
        TTService tts = TTService.getInstance();
        int a = tts.playTts(new byte[0], 1, listener, "a", null);
        int b = tts.playTts(new byte[0], 1, listener, "b", null);
        assertEquals(List.of("stop " + a, "start " + b), events);
        // Leaves the shared TTService with nothing playing.
        tts.cancel(b);
    }
}
