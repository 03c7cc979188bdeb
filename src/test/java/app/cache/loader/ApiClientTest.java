/*
 * Sends real requests through CacheLoader to a local server and checks that its success and error
 * answers reach the matching callback, and how far execute gets on its own. setUp starts the
 * server, defines the echo endpoint and reports a logger config named with the server's base URL.
 * tearDown stops the server after each test.
 */
package app.cache.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.device.AppInfo;
import app.logging.ConfigReporter;
import app.logging.LoggerConfig;
import app.logging.callback.Callback2;
import app.logging.callback.Listener;
import app.scope.response.BaseResponse;
import app.task.callback.CancelableCallback;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    interface EchoApi {
        @POST("test/echo")
        Call<BaseResponse<Map<String, String>>> echo(@Body ArrayMap<String, Object> params);
    }

    /**
     * fillMap adds a fixed step parameter, while load posts only the sent map, so the echo holds
     * just what the test put there.
     */
    static final class EchoRequest extends CacheLoader<Map<String, String>> {
        final ArrayMap<String, Object> sent = new ArrayMap<>();

        @Override
        public void fillMap(ArrayMap<String, Object> map) {
            map.put("step", 42);
        }

        @Override
        public Call<BaseResponse<Map<String, String>>> load(Retrofit retrofit) {
            return retrofit.create(EchoApi.class).echo(sent);
        }
    }

    private StandInServer server;
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppInfo.init(RuntimeEnvironment.getApplication(), null);
        server = StandInServer.start(0);
        // The echo endpoint answers code 0 with what it was sent, or code 7 when told to fail.
        server.addPath("/test/echo", (method, path, query, body) -> new StandInServer.Answer(200,
                body.contains("fail") ? "{\"code\":7,\"message\":\"refused\",\"data\":null}"
                        : "{\"code\":0,\"message\":\"ok\",\"data\":" + body + "}"));
        // Clears the reported flag so this test's report, with this test's server URL, is taken
        // again.
        ConfigReporter.reported.set(false);
        LoggerConfig.Builder options = LoggerConfig.Builder.defaults;
        // The shared default builder is given the server's base URL as its name before it is built
        // and reported.
        options.setName(server.baseUrl());
        ConfigReporter.reporter.report(options.build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void run(EchoRequest request) throws InterruptedException {
        // An anonymous subclass; its delegate records each result or error as one line in answers.
        CancelableCallback<BaseResponse<Map<String, String>>> listener =
                new CancelableCallback<BaseResponse<Map<String, String>>>(new Listener.Params()) {};
        listener.setDelegate(new Callback2<BaseResponse<Map<String, String>>>() {
            @Override
            public void onResult(BaseResponse<Map<String, String>> result) {
                answers.add("result " + result.getData());
            }

            @Override
            public void onError(BaseResponse<Map<String, String>> result, int code, String message) {
                answers.add("error " + code + " " + message);
            }
        });
        // Calls createCall directly instead of execute, which stops before anything is sent, as
        // the last test shows.
        request.createCall().execute(listener);
        // The answer comes asynchronously: polls up to 100 times, 50 ms apart (about 5 seconds),
        // draining the main looper each time, and stops as soon as one answer is in.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void requestReachesTheServerAndItsAnswerReachesTheCallback() throws Exception {
        EchoRequest request = new EchoRequest();
        // The echo returns the body as data, so the result is exactly the map sent.
        request.sent.put("city", "Male");
        run(request);
        assertEquals("POST", server.received.get(0).method);
        assertEquals("[result {city=Male}]", answers.toString());
    }

    @Test
    public void errorAnswerReachesTheErrorPath() throws Exception {
        EchoRequest request = new EchoRequest();
        // A body containing "fail" makes the server answer code 7, which arrives on the error path
        // with that code and message.
        request.sent.put("mode", "fail");
        run(request);
        assertEquals("[error 7 refused]", answers.toString());
    }

    @Test
    public void executeBuildsTheParametersAndStopsAtTheHiddenMineChannelPath() {
        EchoRequest request = new EchoRequest();
        try {
            request.execute(new Callback2<BaseResponse<Map<String, String>>>() {
                @Override
                public void onResult(BaseResponse<Map<String, String>> result) {
                }

                @Override
                public void onError(BaseResponse<Map<String, String>> result, int code, String message) {
                }
            });
            // Reached only if execute returned without throwing.
            fail("the signature needs IMineChannel, looked up under a hidden router path");
        } catch (RuntimeException expected) {
            // buildRequest ran up to signParams: fillMap's values and the common parameters are in.
            assertEquals(42, request.getParams().get("step"));
            assertTrue(request.getParams().containsKey(""));
            // No request builder exists yet because signing did not finish.
            assertNull(request.getRequestBuilder());
        }
    }
}
