package com.nd.ele;

import android.content.Context;

import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;
import standin.ele.EleExamStandIn;
import standin.ele.EleNoteStandIn;

/**
 * Setup of the e-learning job tests: the UC stand-in with alice and bob, fresh exam and note
 * stand-ins (and any given), the app started and alice logged in.
 */
public final class EleTestSupport {

    public static final String QUIZ = "wv_quiz";

    private EleTestSupport() {
    }

    public static HostDriver startLoggedIn(StandIn... more) throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
        List<StandIn> standIns = new ArrayList<StandIn>(Arrays.asList(new EleExamStandIn(uc), new EleNoteStandIn(uc)));
        standIns.addAll(Arrays.asList(more));
        StandInServer.start(standIns);
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        return host;
    }

    /**
     * @return the correct choice of the quiz shown at the position, as the quiz page reads it
     */
    public static String correctChoice(HostDriver host, int position) throws Exception {
        JSONObject quiz = new JSONObject((String) host.js(QUIZ, "JsDataBridge", "getQuizJson", String.valueOf(position)));
        return quiz.getJSONArray("responses").getJSONObject(0).getJSONArray("corrects").getString(0);
    }

    /**
     * Chooses the choice of the single-choice quiz at the position, as the quiz page reports it.
     */
    public static void choose(HostDriver host, int position, String choice) throws Exception {
        host.js(QUIZ, "JsNotify", "onUserAnswerChange", String.valueOf(position),
                "{\"RESPONSE_1-1\":{\"value\":[\"" + choice + "\"]}}", "false");
    }

    /**
     * Puts a data analytics component (not in this build) in place that keeps the events it gets.
     */
    public static List<Map<String, Object>> recordAnalytics() throws Exception {
        Analytics analytics = new Analytics();
        Field components = AppFactory.class.getDeclaredField("mComponents");
        components.setAccessible(true);
        ((Map<String, ComponentBase>) components.get(AppFactory.instance())).put("com.nd.sdp.data_analysis_component", analytics);
        return analytics.events;
    }

    public static class Analytics extends ComponentBase {
        final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();

        public MapScriptable dealWithDataAnalyticsEvent(Context context, MapScriptable param) {
            events.add(param);
            return null;
        }
    }
}
