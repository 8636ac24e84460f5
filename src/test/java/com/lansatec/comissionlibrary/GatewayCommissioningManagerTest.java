package com.lansatec.comissionlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_request.GetNetworkConfigurationRequest;
import com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response.GetNetworkConfigurationResponse;
import com.lansatec.comissionlibrary.pojo.request_response.get_property_request.GetPropertyRequest;
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse;
import com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions;
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest;

import gateway.GatewayStandIn;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library as the app calls it, against the gateway stand-in on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public class GatewayCommissioningManagerTest {

    /**
     * Stored as the result when internalError fires, so it cannot be mistaken for a JSON reply.
     */
    private static final String ERROR = "internalError";

    private GatewayStandIn gateway;

    @Before
    public void startGateway() throws IOException {
        gateway = new GatewayStandIn("abcd1234");
        // start() returns the bound port. The property gets host and port only, with no scheme.
        System.setProperty("gateway.base_url", "127.0.0.1:" + gateway.start());
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    /** Sends one request and returns the reply's JSON, or ERROR if internalError() was called. */
    private static String send(Object request) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The one-element array lets the anonymous listener hand back a value. The countDown/await
        // pair also makes that write visible to the test thread.
        String[] result = new String[1];
        new GatewayCommissioningManager().sendRequest(new Gson().toJson(request),
                new GatewayCommissioningManager.GetResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        result[0] = response;
                        done.countDown();
                    }

                    @Override
                    public void internalError() {
                        result[0] = ERROR;
                        done.countDown();
                    }
                });
        // Waits at most ten seconds, so a listener that never fires fails the test instead of
        // hanging it.
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    private static PropertyRequest setProperty(String key, String value) {
        Map<String, String> list = new HashMap<>();
        // Both helpers put "type" = "3" next to the key.
        list.put("type", "3");
        list.put(key, value);
        MessageOptions options = new MessageOptions();
        options.setPropertyList(list);
        return new PropertyRequest().withMessageType("setProperty").withMessageOptions(options);
    }

    private static GetPropertyRequest getProperty(String key) {
        Map<String, String> list = new HashMap<>();
        list.put("type", "3");
        // A get lists the wanted key with an empty value, and the reply fills it in.
        list.put(key, "");
        // get_property_request has its own MessageOptions class. It is named in full to avoid a
        // clash with the imported property_request one.
        com.lansatec.comissionlibrary.pojo.request_response.get_property_request.MessageOptions options =
                new com.lansatec.comissionlibrary.pojo.request_response.get_property_request.MessageOptions();
        options.setPropertyList(list);
        return new GetPropertyRequest().withMessageType("getProperty").withMessageOptions(options);
    }

    @Test
    public void security1SetThenGetReturnsTheStoredValue() throws Exception {
        GatewayCommissioningManager.setNetworkInfo(GatewayCommissioningManager.ConnectionMode.WIFI,
                GatewayCommissioningManager.SecurityMode.SECURITY1);
        GatewayCommissioningManager.setPin("abcd1234");

        String set = send(setProperty("CP_name", "Charger 7"));
        // The set reply is parsed as GetPropertyResponse only to read its resultCode. "1" is the
        // value every passing case here asserts.
        assertEquals("1", new Gson().fromJson(set, GetPropertyResponse.class).getResultCode());
        assertEquals("Charger 7", gateway.getProperty("CP_name"));

        GetPropertyResponse got = new Gson().fromJson(send(getProperty("CP_name")), GetPropertyResponse.class);
        assertEquals("1", got.getResultCode());
        assertEquals("Charger 7", got.getMessageOptions().getPropertyList().get("CP_name"));
    }

    @Test
    public void wrongPinEndsInInternalError() throws Exception {
        GatewayCommissioningManager.setNetworkInfo(GatewayCommissioningManager.ConnectionMode.WIFI,
                GatewayCommissioningManager.SecurityMode.SECURITY1);
        GatewayCommissioningManager.setPin("wrong-pin");

        assertEquals(ERROR, send(setProperty("CP_name", "Charger 7")));
        assertEquals("EVSE-22", gateway.getProperty("CP_name"));
    }

    @Test
    public void aReplyWithoutJsonEndsInInternalError() throws Exception {
        // RawGateway's handler returns an empty reply to every request, so the manager has no JSON
        // to parse.
        RawGateway raw = new RawGateway(request -> "");
        try {
            assertEquals(ERROR, send(getProperty("CP_name")));
        } finally {
            // Runs even when the assertion fails, so RawGateway does not outlive the test.
            raw.stop();
        }
    }

    @Test
    public void security0RoundTrip() throws Exception {
        GatewayCommissioningManager.setNetworkInfo(GatewayCommissioningManager.ConnectionMode.WIFI,
                GatewayCommissioningManager.SecurityMode.SECURITY0);
        GetNetworkConfigurationRequest request = new GetNetworkConfigurationRequest();
        // getNetworkConfig carries no message options; only the type is set.
        request.setMessageType("getNetworkConfig");

        GetNetworkConfigurationResponse response =
                new Gson().fromJson(send(request), GetNetworkConfigurationResponse.class);
        assertEquals("1", response.getResultCode());
        assertEquals("SiteWiFi", response.getMessageOptions().getWlan0().getWlanInfo().getSsid());
    }
}
