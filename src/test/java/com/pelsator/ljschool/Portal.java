package com.pelsator.ljschool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Test helper: the school's web service as a MockWebServer on 127.0.0.1 port 80 (or 443), where stubs/hosts
 * points the portal's host names. Each web method (the path's last part) answers its given body.
 */
public class Portal {

    public static MockWebServer start(final Map<String, String> bodies) throws IOException {
        MockWebServer server = serve(bodies);
        server.start(InetAddress.getByName("127.0.0.1"), 80);
        return server;
    }

    /** The same over TLS on port 443, with a certificate for school-portal.example that the JVM trusts. */
    public static MockWebServer startHttps(final Map<String, String> bodies) throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("school-portal.example").build();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        MockWebServer server = serve(bodies);
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        return server;
    }

    private static MockWebServer serve(final Map<String, String> bodies) {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().split("\\?")[0];
                String body = bodies.get(path.substring(path.lastIndexOf('/') + 1));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        return server;
    }

    /** The next request the server received for the given web method, passing over the others. */
    public static RecordedRequest take(MockWebServer server, String method) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (!request.getPath().contains(method));
        return request;
    }

    /** Runs the main looper, where the responses arrive, until done answers true (10 s at most). */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
