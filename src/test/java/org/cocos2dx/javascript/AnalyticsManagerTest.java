/*
 * Routes AnalyticsManager calls to a Robolectric shadow of FlurryAgent that records every event,
 * then checks the recorded strings: which custom events carry a parameter, how a JSON object
 * becomes parameters, and how a level becomes a grouped event.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Flurry package must be instrumented for the shadow to replace FlurryAgent's static methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsManagerTest.ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public class AnalyticsManagerTest {

    /** Records each event that reaches Flurry as "id {params}". */
    @Implements(FlurryAgent.class)
    public static class ShadowFlurryAgent {
        /**
         * The list is static, so setUp clears it before each test.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String id) {
            // Events without parameters are recorded with an empty map, which prints as {}.
            return logEvent(id, Collections.<String, String>emptyMap());
        }

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String id, Map<String, String> params) {
            // Copying into a HashMap fixes the printed form, and it gives the same entry order as
            // the HashMap that the JSON test builds for its expected string.
            events.add(id + " " + new HashMap<>(params));
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }
    }

    @Before
    public void setUp() {
        ShadowFlurryAgent.events.clear();
        AnalyticsManager.init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void customEventsCarryTheirParameterAndDropAnEmptyOrRepeatedValue() {
        AnalyticsManager.logEventCustom("start");
        AnalyticsManager.logEventCustom("shop", "coins");
        // An empty value and a value equal to the event id are both expected to send the event
        // with no parameter.
        AnalyticsManager.logEventCustom("shop", "");
        AnalyticsManager.logEventCustom("shop", "shop");
        AnalyticsManager.logEventCustom("win", "stars", "3");

        assertEquals(List.of("start {}", "shop {shop=coins}", "shop {}", "shop {}", "win {stars=3}"),
                ShadowFlurryAgent.events);
    }

    @Test
    public void jsonEventSendsEachPairAndMalformedJsonSendsNothing() {
        AnalyticsManager.logEventCustomJson("buy", "{\"item\":\"bomb\",\"count\":2}");
        // Malformed JSON is expected to send nothing.
        AnalyticsManager.logEventCustomJson("buy", "{item:");

        assertEquals(List.of("buy " + new HashMap<>(Map.of("item", "bomb", "count", "2"))), ShadowFlurryAgent.events);
    }

    @Test
    public void levelEventGoesToItsGroupAndARefusedLevelSendsNothing() {
        // 23 / 10 = 2 and 23 % 10 = 3, which gives event level_2 with parameter params_3; level 0
        // is expected to be refused and to send nothing.
        AnalyticsManager.logEventLevel("level", "23");
        AnalyticsManager.logEventLevel("level", "0");

        assertEquals(List.of("level_2 {params_3=23}"), ShadowFlurryAgent.events);
    }
}
