/*
 * Runs each org runnable or business call against a StandInServer that logs every request as one
 * line: method, host and path, sorted parameters and body. It checks that line together with the
 * listener's outcome, which the main looper delivers. The second test makes the server refuse or
 * fail, and checks that every call ends in the listener's failure branch.
 */
package com.nd.cloud.org;

import android.content.Context;
import android.os.Looper;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.org.business.UploadBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.ReqOrganizationTree;
import com.nd.cloud.org.runnable.DeleteMember;
import com.nd.cloud.org.runnable.ModifyMemberState;
import com.nd.cloud.org.runnable.MoveDepartment;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.org.runnable.QueryOrganizationTree;
import com.nd.cloud.org.runnable.QuitCompany;
import com.nd.cloud.org.runnable.ReInviteMember;
import com.nd.cloud.org.runnable.ReOrderMember;
import com.nd.cloud.org.runnable.SaveCompanyPrincipal;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.Reply;
import standin.StandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the org runnables send: method, path, parameters and body of each request, taken by a
 * server that answers every call with success.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgRequestTest {

    /**
     * Shared log in arrival order: the server's line for a request, then the listener's outcome.
     */
    private final List<String> mRequests = new ArrayList<String>();

    private final OnRequestFinishListener<AbstractReq> mListener = new OnRequestFinishListener<AbstractReq>() {
        @Override
        public void onRequestFinish(AbstractReq result) {
            // Records the reply's Code, so a success shows as "finished 1".
            mRequests.add("finished " + result.getCode());
        }

        @Override
        public void onRequestFailure(Throwable t) {
            mRequests.add("failed " + t.getMessage());
        }
    };

    private String last() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first delivers the listener callbacks posted to the main thread. The request line
        // and, where a listener ran, its outcome are taken off together, as in "… | finished 1"; a
        // call without a listener gives the request line alone.
        return mRequests.remove(0) + (mRequests.isEmpty() ? "" : " | " + mRequests.remove(0));
    }

    @Test
    public void runnablesBuildTheirRequests() throws Exception {
        OrgEditRulesTest.signedOut(RuntimeEnvironment.getApplication());
        StandInServer.start(Arrays.<StandIn>asList(new StandIn() {
            @Override
            public String[] hosts() {
                return new String[]{"work.example", "j.work.example"};
            }

            @Override
            public Reply answer(String method, String host, String path, Map<String, String> query,
                                Map<String, String> headers, byte[] body) throws Exception {
                // A TreeMap sorts the parameters so that the logged line does not depend on their
                // arrival order.
                Map<String, String> params = new TreeMap<String, String>(query);
                String text = new String(body, StandardCharsets.UTF_8);
                // A JSON object body is merged into the parameters, with its values read as
                // strings, and marked " as JSON". A form body is merged and dropped. Any other
                // body, such as a JSON array, stays appended as it came.
                if (text.startsWith("{")) {
                    JSONObject json = new JSONObject(text);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, json.getString(key));
                    }
                    text = " as JSON";
                } else if (text.contains("=") && !text.startsWith("[")) {
                    params.putAll(StandInServer.parseQuery(text));
                    text = "";
                }
                mRequests.add(method + " " + host + path + " " + params + text);
                // Every call gets Code 1; the path and session fields are what the upload-session
                // call reads back.
                return Reply.json(200, "{\"Code\":1,\"path\":\"/cocs3/7\",\"session\":\"s1\"}");
            }
        }));
        // Requests are addressed from this domain host; the server answers it and the second host
        // it lists.
        GlobalVariables.setDomainHost("http://work.example");
        Context context = RuntimeEnvironment.getApplication();

        new MoveDepartment(5, 9, mListener).run();
        String move = last();
        // The move body is a JSON array, so it stays raw in the line, with the ids and a
        // FollowDepId of 0 as strings.
        assertTrue(move, move.startsWith("POST work.example/OrganizationApi/WMoveOrgDepartment.ashx {}[{")
                && move.contains("\"CurrentDepId\":\"5\"") && move.contains("\"TargetDepId\":\"9\"")
                && move.contains("\"FollowDepId\":\"0\"") && move.endsWith("}] | finished 1"));

        new DeleteMember(context, Arrays.asList(person(3, 1), person(4, 1)), mListener).run();
        // The person ids go as one comma-joined form parameter.
        assertEquals("POST work.example/OrganizationApi/WDeleteMembers.ashx {mPersonIds=3,4} | finished 1", last());

        // a resigned person taken back to work is not activated again
        OrgPeople resigned = person(6, 2);
        // The state is changed from 2 to 1: the request carries 1, while the person object is left
        // at 0.
        new ModifyMemberState(context, resigned, 1, mListener).run();
        assertEquals("POST work.example/OrganizationApi/WModifyMemberState.ashx {mPersonIds=6, mState=1} | finished 1", last());
        assertEquals(0, resigned.getLState());

        // With a person id the call is a forced quit of that person; without one, the plain quit
        // carries no parameters.
        new QuitCompany(context, "8", mListener).run();
        assertEquals("GET work.example/UserApi/ForceQuitCompany.ashx {personId=8} | finished 1", last());
        new QuitCompany(context, mListener).run();
        assertEquals("GET work.example/UserApi/QuitCompany.ashx {} | finished 1", last());

        // There is no listener here, so only the request line is logged.
        SaveCompanyPrincipal.companyCharge(12);
        assertEquals("POST j.work.example/hr/api/org/companycharge/12 {}", last());

        // The session's path is the reply's path field. The request names the user and a content
        // path for each environment: /cocs3 for FORMAL and /dev_content_cocs3 for TEST.
        assertEquals("/cocs3/7", UploadBiz.getSession("7", ProtocolConstant.ENV_TYPE.FORMAL).getPath());
        assertEquals("POST work.example/UploadApi/Sessions.ashx {expires=2000, path=/cocs3, role=user, "
                + "service_id=<FORMAL_SERVICE_ID>, uid=7} as JSON", last());
        UploadBiz.getSession("7", ProtocolConstant.ENV_TYPE.TEST);
        assertEquals("POST work.example/UploadApi/Sessions.ashx {expires=2000, path=/dev_content_cocs3, role=user, "
                + "service_id=<DEV_SERVICE_ID>, uid=7} as JSON", last());
    }

    @Test
    public void aRefusedOrFailedRequestReachesTheListener() throws Exception {
        OrgEditRulesTest.signedOut(RuntimeEnvironment.getApplication());
        // An array, so that the server's anonymous class sees each round's code.
        final int[] status = {200};
        StandInServer.start(Arrays.<StandIn>asList(new StandIn() {
            @Override
            public String[] hosts() {
                return new String[]{"work.example"};
            }

            @Override
            public Reply answer(String method, String host, String path, Map<String, String> query,
                                Map<String, String> headers, byte[] body) {
                // 201: the company has no tree yet, and the template for a new one is refused
                if (status[0] == 201 && path.endsWith("/WGetOrganizationTree.ashx")) {
                    return Reply.json(200, "{\"Code\":1}");
                }
                // Code 0 with an error message is returned under 200, and for every call other
                // than the tree query under 201; under 500 the reply is an HTTP error instead.
                return status[0] != 500 ? Reply.json(200, "{\"Code\":0,\"ErrorMessage\":\"refused\"}")
                        : Reply.error(status[0], "DOWN", "down");
            }
        }));
        GlobalVariables.setDomainHost("http://work.example");
        Context context = RuntimeEnvironment.getApplication();
        // A second listener, because the tree query is typed on ReqOrganizationTree; it logs
        // failures without the message.
        OnRequestFinishListener<ReqOrganizationTree> treeListener = new OnRequestFinishListener<ReqOrganizationTree>() {
            @Override
            public void onRequestFinish(ReqOrganizationTree result) {
                mRequests.add("finished " + result.getCode());
            }

            @Override
            public void onRequestFailure(Throwable t) {
                mRequests.add("failed");
            }
        };

        // In each round the server logs nothing and three calls run, so the log must hold exactly
        // three outcomes, all of them failures.
        for (int code : new int[]{200, 201, 500}) {
            status[0] = code;
            new ReInviteMember(context, person(3, 0), mListener).run();
            new ReOrderMember(3, 4, mListener).run();
            new QueryOrganizationTree(context, treeListener).run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(code + ": " + mRequests, 3, mRequests.size());
            for (String outcome : mRequests) {
                assertTrue(code + ": " + mRequests, outcome.startsWith("failed"));
            }
            mRequests.clear();
        }
    }

    private static OrgPeople person(long id, int state) {
        OrgPeople people = new OrgPeople();
        people.setPersonId(id);
        people.setLState(state);
        return people;
    }
}
