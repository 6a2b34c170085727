/*
 * Checks what starting the application sets up. The React host must already have an instance
 * manager holding the splash screen, Interactable and Pelrerel packages, and OkHttpClientProvider
 * must give a client with certificate pins. The second test proves the pins act: one self-signed
 * certificate, trusted and valid for two names, is served over HTTPS on loopback. A request to the
 * pinned name then fails only on pinning, while a request to localhost gets the body.
 */
package com.cyrafen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.soloader.SoLoader;
import com.wix.interactable.Interactable;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainApplicationTest {

  private static final String PINNED_HOST = "www.rosterapp.example";

  @Before
  public void startApplication() {
    SoLoader.setInTestMode();
    // LazyApplication ON defers creating the application until it is first asked for, so this call
    // makes onCreate run before each test body.
    RuntimeEnvironment.getApplication();
  }

  private static boolean holds(List<ReactPackage> packages, Class<?> type) {
    return packages.stream().anyMatch(type::isInstance);
  }

  @Test
  public void startBuildsReactHostWithPackagesAndPinnedClients() {
    ReactNativeHost host = ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
    // True only if the instance manager was built during start, since getReactInstanceManager
    // would otherwise build it on first use.
    assertTrue(host.hasInstance());
    List<ReactPackage> packages = host.getReactInstanceManager().getPackages();
    assertTrue(holds(packages, SplashScreenReactPackage.class));
    assertTrue(holds(packages, Interactable.class));
    assertTrue(holds(packages, MainApplication.PelrerelPackage.class));
    assertFalse(OkHttpClientProvider.createClient().certificatePinner().getPins().isEmpty());
  }

  @Test
  public void pinnedHostIsRefusedWhileOtherNamesOfTheServerAreReached() throws Exception {
    HeldCertificate certificate = new HeldCertificate.Builder()
        .addSubjectAlternativeName(PINNED_HOST)
        .addSubjectAlternativeName("localhost")
        .build();
    HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
        .heldCertificate(certificate).build();
    HandshakeCertificates clientCertificates = new HandshakeCertificates.Builder()
        .addTrustedCertificate(certificate.certificate()).build();
    try (MockWebServer server = new MockWebServer()) {
      server.useHttps(serverCertificates.sslSocketFactory(), false);
      // One response is enough, because the pinned call fails in the TLS handshake before any
      // request reaches the server, which leaves the response for the localhost call.
      server.enqueue(new MockResponse().setBody("ok"));
      // Port 0 takes any free port, and server.url later supplies it.
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      Dns loopback = hostname -> PINNED_HOST.equals(hostname)
          ? Collections.singletonList(InetAddress.getByName("127.0.0.1"))
          : Dns.SYSTEM.lookup(hostname);
      // newBuilder keeps the pinner from createClient and swaps only trust and DNS, so pinning is
      // the sole difference between the two names.
      OkHttpClient client = OkHttpClientProvider.createClient().newBuilder()
          .sslSocketFactory(clientCertificates.sslSocketFactory(), clientCertificates.trustManager())
          .dns(loopback)
          .build();

      try {
        client.newCall(new Request.Builder().url(server.url("/").newBuilder().host(PINNED_HOST).build())
            .build()).execute().close();
        // fail throws AssertionError, which the catch below does not take, so reaching the pinned
        // host ends the test.
        fail("the pinned host was reached with a certificate that matches neither pin");
      } catch (SSLPeerUnverifiedException expected) {
        assertTrue(expected.getMessage().contains("Certificate pinning failure"));
      }
      // localhost has no pin, so the same certificate and server return the queued body.
      try (Response response = client.newCall(new Request.Builder()
          .url(server.url("/").newBuilder().host("localhost").build()).build()).execute()) {
        assertEquals("ok", response.body().string());
      }
    }
  }
}
