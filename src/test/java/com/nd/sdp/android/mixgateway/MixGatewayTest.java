/*
 * Runs MixGateway against StandInServer with MixGatewayStandIn and EchoStandIn, so calls to
 * echo.example pass through the gateway's batching and come back as echoes. startGateway starts
 * the server, configures the gateway's host, period and max batch size, and starts the gateway.
 * The @After method stops the gateway and the statistics event center. The tests cover the
 * batching of concurrent requests and transactions that route each result or error to its own
 * callbacks. They also cover a subscriber to a pending request, failures of the gateway host
 * itself, and the rest client's helper.
 */
package com.nd.sdp.android.mixgateway;

import android.support.v4.util.Pair;

import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.sdp.android.mixgateway.exeception.GatewayException;
import com.nd.sdp.android.mixgateway.exeception.InternalException;
import com.nd.sdp.android.mixgateway.gateway.RequestX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;
import com.nd.sdp.android.mixgateway.statistics.IStatisticsCallback;
import com.nd.sdp.android.mixgateway.statistics.StatisticsEventCenter;
import com.nd.sdp.android.mixgateway.transaction.TransactionManager;
import com.nd.smartcan.core.restful.MixGatewayHelper;
import com.nd.smartcan.core.restful.ResourceException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import standin.MixGatewayStandIn;
import standin.Reply;
import standin.StandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Requests batched through the mix gateway and its stand-in, which forwards each one to an echo host.
 */
@RunWith(RobolectricTestRunner.class)
public class MixGatewayTest {

    /** Test helper: answers each forwarded call with its method, path and body, 404 for /missing, or a 503 page for /busy. */
    static class EchoStandIn extends StandIn {
        @Override
        public String[] hosts() {
            // All test URLs point at this host.
            return new String[]{"echo.example"};
        }

        @Override
        public Reply answer(String method, String host, String path, Map<String, String> query,
                            Map<String, String> headers, byte[] body) {
            // The error code ECHO/NOT_FOUND is read back from the InternalException in the
            // transaction test.
            if (path.equals("/missing")) {
                return Reply.error(404, "ECHO/NOT_FOUND", "no " + path);
            }
            if (path.equals("/busy")) {
                // A 503 with an HTML body and no error body;
                // anErrorWithoutAnErrorBodyReachesTheErrorCallback relies on this case.
                return new Reply(503, "text/html", "<html>busy</html>".getBytes());
            }
            // For POST /a with body x/a, the echo reads "POST /a x/a", which is the text the
            // batching test looks for in each response.
            return Reply.json(200, "{\"echo\":\"" + method + " " + path + " " + new String(body) + "\"}");
        }
    }

    /**
     * The order is server first, then init with the config, then start. Each test calls this
     * before any request.
     */
    private void startGateway(String host, int maxSize) throws Exception {
        StandInServer.start(Arrays.<StandIn>asList(new MixGatewayStandIn(), new EchoStandIn()));
        MixGateway.init(RuntimeEnvironment.getApplication(), new Config.Builder()
                .setEnabled(true).setHost(host).setPeriod(300).setMaxSize(maxSize).build());
        MixGateway.instance().start();
    }

    @After
    public void stop() {
        // Both are reached through static instance() calls, so stopping them here keeps one test's
        // gateway and listeners out of the next test.
        MixGateway.instance().stop();
        StatisticsEventCenter.instance().stop();
    }

    private static RequestX get(String path) {
        // A bodiless GET to echo.example; its echo contains "GET " plus the path.
        return new RequestX.Builder().method("GET").url("https://echo.example" + path).create();
    }

    @Test
    public void requestsOfOnePeriodGoTogetherUpToMaxSize() throws Exception {
        // A max size of 2 forces three requests in one period into two batches.
        startGateway(Config.DEFAULT_HOST, 2);
        // Synchronized, because the statistics callbacks may run on gateway threads.
        final Set<String> groups = Collections.synchronizedSet(new HashSet<String>());
        // One count per request that enters a batch.
        final CountDownLatch begun = new CountDownLatch(3);
        StatisticsEventCenter.instance().registerEvent(new IStatisticsCallback() {
            public void requestBegin(RequestX request) {
            }

            public void mixRequestBegin(String mixGroupId, RequestX request) {
                groups.add(mixGroupId);
                begun.countDown();
            }

            public void mixRequestEnd(String alias, ResponseX response) {
            }

            public void mixRequestEnd(String alias, GatewayException err) {
            }

            public void requestEnd(String groupId) {
            }
        });
        // Three threads keep the three blocking request calls in flight together, so they can fall
        // into the same period.
        ExecutorService callers = Executors.newFixedThreadPool(3);
        List<Future<ResponseX>> answers = new ArrayList<>();
        for (final String path : new String[]{"/a", "/b", "/c"}) {
            answers.add(callers.submit(new Callable<ResponseX>() {
                @Override
                public ResponseX call() throws Exception {
                    return MixGateway.instance().request(new RequestX.Builder().method("POST")
                            .url("https://echo.example" + path).body("x" + path).create());
                }
            }));
        }
        for (int i = 0; i < 3; i++) {
            // Each response is matched by index to its own path, so a mix-up between batched
            // requests would fail the contains check. Each wait is bounded at 10 s.
            ResponseX response = answers.get(i).get(10, TimeUnit.SECONDS);
            assertEquals(200, response.getStatus());
            String path = new String[]{"/a", "/b", "/c"}[i];
            assertTrue(response.getBody(), response.getBody().contains("POST " + path + " x" + path));
        }
        // The listener may still be counting after the responses return, so the test waits for all
        // three begins before counting groups.
        assertTrue(begun.await(5, TimeUnit.SECONDS));
        // three requests in one period, at most two a batch: two gateway calls
        assertEquals(2, groups.size());
        callers.shutdown();
    }

    @Test
    public void transactionHandsEachResultToItsOwnCallbacks() throws Exception {
        startGateway(Config.DEFAULT_HOST, 8);
        final List<String> successes = Collections.synchronizedList(new ArrayList<String>());
        final List<Throwable> errors = Collections.synchronizedList(new ArrayList<Throwable>());
        final CountDownLatch done = new CountDownLatch(1);
        Transaction transaction = MixGateway.transaction();
        for (String path : new String[]{"/a", "/missing"}) {
            // TransactionManager.request creates the request that the transaction then pairs with
            // its own success and error callbacks.
            transaction.request(TransactionManager.request(get(path)), new Transaction.Callback1<ResponseX>() {
                @Override
                public void call(ResponseX response) {
                    successes.add(response.getBody());
                }
            }, new Transaction.Callback1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    errors.add(error);
                }
            });
        }
        // The commit callback releases the latch once the transaction has finished.
        transaction.commit(new Transaction.Callback0() {
            @Override
            public void call() {
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        // /a succeeds and /missing fails, one each.
        assertEquals(1, successes.size());
        assertTrue(successes.get(0).contains("GET /a"));
        assertEquals(1, errors.size());
        InternalException error = (InternalException) errors.get(0);
        assertEquals(404, error.getStatus().getCode());
        // This is the code EchoStandIn put in its error reply, so the reply's error body reached
        // the callback.
        assertEquals("ECHO/NOT_FOUND", error.getErrorX().getCode());
    }

    @Test
    public void anErrorWithoutAnErrorBodyReachesTheErrorCallback() throws Exception {
        startGateway(Config.DEFAULT_HOST, 8);
        final List<Throwable> errors = Collections.synchronizedList(new ArrayList<Throwable>());
        final CountDownLatch done = new CountDownLatch(1);
        Transaction transaction = MixGateway.transaction();
        // No success callback: only the error path is expected.
        transaction.request(TransactionManager.request(get("/busy")), null, new Transaction.Callback1<Throwable>() {
            @Override
            public void call(Throwable error) {
                errors.add(error);
            }
        });
        transaction.commit(new Transaction.Callback0() {
            @Override
            public void call() {
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, errors.size());
        // The status still arrives even though the reply carries no error body.
        assertEquals(503, ((InternalException) errors.get(0)).getStatus().getCode());
    }

    @Test
    public void aSubscriberOfARequestGetsItsResultWhenTheTransactionCommits() throws Exception {
        startGateway(Config.DEFAULT_HOST, 8);
        Transaction transaction = MixGateway.transaction();
        // The future is taken before commit; the test expects its result only after the
        // transaction commits.
        Future<Pair<String, ResponseX>> answer = TransactionManager.request(get("/a")).toBlocking().toFuture();
        // The last registered request is the one just made, and its id must come back as the first
        // element of the result pair.
        String id = TransactionManager.getRequests().getLast().first;
        transaction.commit();

        Pair<String, ResponseX> result = answer.get(10, TimeUnit.SECONDS);
        assertEquals(id, result.first);
        assertTrue(result.second.getBody().contains("GET /a"));
    }

    @Test
    public void anErrorOfTheGatewayItselfFailsTheWaitingRequest() throws Exception {
        // The gateway host has no StandIn behind it, so the gateway call itself receives the
        // server's 404 reply with the code STANDIN/NO_HOST.
        startGateway("https://no-gateway.example", 8);
        try {
            MixGateway.instance().request(get("/a"));
            fail();
        } catch (GatewayException e) {
            // Marks a failure of the gateway call, as opposed to one forwarded request's error;
            // the server's reply is kept as the cause.
            assertTrue(e.isGatewayError());
            assertTrue(e.getCause() instanceof InternalException);
            assertEquals(404, e.getStatus().getCode());
            assertEquals("STANDIN/NO_HOST", e.getErrorX().getCode());
        }
    }

    @Test
    public void theRestClientsHelperSendsThroughTheGateway() throws Exception {
        startGateway(Config.DEFAULT_HOST, 8);
        NetworkRequest request = new NetworkRequest();
        request.resetUrl("https://echo.example/a");
        // The helper has to accept this URL before it sends the request.
        assertTrue(MixGatewayHelper.isSupportMixGateway(request));
        HttpResponse response = MixGatewayHelper.performMixGatewayRequest(request);
        assertEquals(200, response.getStatusLine().getStatusCode());
        assertTrue(EntityUtils.toString(response.getEntity()).contains("GET /a"));

        // Stopped before re-init, so the new config takes effect.
        MixGateway.instance().stop();
        try {
            // No period or max size is given, so the builder's defaults apply.
            MixGateway.init(RuntimeEnvironment.getApplication(), new Config.Builder().setEnabled(true)
                    .setHost("https://no-gateway.example").build());
            MixGateway.instance().start();
            MixGatewayHelper.performMixGatewayRequest(request);
            fail();
        } catch (GatewayException e) {
            // The conversion carries the status and the error code over into the rest client's
            // ResourceException.
            ResourceException error = MixGatewayHelper.toResourceException(e);
            assertEquals(404, error.getStatus().getCode());
            assertEquals("STANDIN/NO_HOST", error.getExtraErrorInfo().getCode());
        }
    }

    @Test
    public void aGatewayWithoutAHostFailsTheWaitingRequest() throws Exception {
        // An empty host.
        startGateway("", 8);
        Future<ResponseX> answer = Executors.newSingleThreadExecutor().submit(new Callable<ResponseX>() {
            @Override
            public ResponseX call() throws Exception {
                // Runs off the test thread because request blocks, which lets the wait below be
                // bounded.
                return MixGateway.instance().request(get("/a"));
            }
        });
        try {
            // The failure surfaces from the future as an ExecutionException that wraps the
            // GatewayException.
            answer.get(10, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof GatewayException);
        }
    }
}
