/*
 * Sends real requests through the app's network stack to a local API server and checks the parsed
 * results. The servers start once per class. Each test runs the API start task again with the
 * first host pointed at that server, then calls a suspending request function inside runBlocking
 * and casts its Result to Success or Failure. The cast itself fails the test when the other kind
 * comes back. The tests cover loading the global config, a 401 answer without a session, and
 * uploading a file then reading it back over HTTP.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrerix.android.BuildConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.TestApp;
import app.api.ApiConfig;
import app.message.util.ChatUtilsKt;
import app.party.model.ConfigHolder;
import app.party.model.UserSession;
import app.result.Result;
import app.upload.UploadType;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pub.fury.base.init.ApiInitTask;
import pub.fury.im.common.error.ApiFailure;
import pub.fury.platform.conf.AppConfig;
import pub.fury.platform.conf.PaymentInfo;
import pub.fury.platform.conf.UploadResp;
import stubs.server.StubServers;

/**
 * Requests of the first commit through the app's own API set-up (the start task ApiInitTask on BuildConfig.bootHosts,
 * the encoding interceptors, Retrofit) to the stand-in API server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    /**
     * Started once for the class and shared by every test in it.
     */
    private static StubServers servers;

    @BeforeClass
    public static void startServers() {
        servers = StubServers.start();
    }

    private static void setUpApi() throws InterruptedException {
        // Must be set before the start task runs, so the hosts the task sets up point at the local
        // server.
        ApiConfig.HOSTS[0] = servers.api.url();
        ApiInitTask task = new ApiInitTask(BuildConfig.bootHosts, false, () -> null, code -> Unit.INSTANCE,
                apply -> Unit.INSTANCE);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> task.run(RuntimeEnvironment.getApplication(), cont));
    }

    @Test
    public void globalConfigIsLoadedAndKept() throws InterruptedException {
        setUpApi();
        Result<AppConfig> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                UserSession.requestConfig(null, "", "", "", "", "", "", "", "config/global", cont));
        // A Failure here ends the test with a ClassCastException.
        AppConfig config = ((Result.Success<AppConfig>) result).value;
        assertEquals("127.0.0.1", config.connectionInfo.host);
        assertEquals(servers.api.imPort, config.connectionInfo.port);
        // Read from ConfigHolder rather than from the result, which checks that the loaded config
        // is also stored.
        assertEquals(Integer.valueOf(10), ConfigHolder.Default.paramConf.voiceMatchCoinLimit);
        List<String> channels = new ArrayList<>();
        for (PaymentInfo info : config.paymentList) channels.add(info.channel);
        // Order matters: the channels must come back in the order the server lists them.
        assertEquals(Arrays.asList("wxpayh5", "alipay", "alipayh5"), channels);
        // The content host is derived from the API server's URL with "html" appended.
        assertEquals(servers.api.url() + "html", ApiEnvironment.contentHost);
    }

    @Test
    public void anAnswerWithAFailureCodeGivesApiFailure() throws InterruptedException {
        TestApp.loggedOut(); // no session: an earlier test's login stays in the JVM's objects
        setUpApi();
        Result<?> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                UserSession.fetchUserConfig(null, "", "", "", "", "", "", "", "config/user", cont));
        assertTrue(((Result.Failure<?>) result).failure instanceof ApiFailure);
        // Without a session the server answers with code 401, which surfaces as an ApiFailure
        // carrying that code.
        assertEquals(401, ((ApiFailure) ((Result.Failure<?>) result).failure).code);
    }

    @Test
    public void anUploadedFileIsServedBackAtItsUrl() throws Exception {
        setUpApi();
        // A new account is created and signed in just for this upload; its session id is passed
        // directly to uploadFile.
        String sid = servers.accounts.login(servers.accounts.create());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(file.toPath(), "image bytes".getBytes(StandardCharsets.UTF_8));
        Result<UploadResp> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ChatUtilsKt.uploadFile(RuntimeEnvironment.getApplication(), file.getPath(), sid, UploadType.IMAGE, cont));
        UploadResp resp = ((Result.Success<UploadResp>) result).value;
        assertTrue(resp.path.startsWith("image/"));
        // Downloads from the returned URL and compares the bytes with the text written to the
        // file.
        try (InputStream in = new URL(resp.url).openStream()) {
            assertEquals("image bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
