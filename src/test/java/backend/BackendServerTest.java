package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The backend stand-in over HTTP: user state, an order paid only by the test, route groups. */
public class BackendServerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void buyingNeedsCoinsThatOnlyAPaidOrderGives() throws Exception {
        String token = post("User/init", null, "").getAsJsonObject("result").get("token").getAsString();

        JsonObject buy = post("WechatPay/buyVideosDrama", token, "{\"vid\":\"d1\",\"id\":\"5\"}");
        assertEquals(0, buy.getAsJsonObject("result").get("status").getAsInt());
        assertEquals(1005, post("VideoCenter/getVideoDramaSite", token, "{\"vid\":\"d1\",\"id\":\"5\"}").get("code").getAsInt());

        String orderId = post("WechatPay/getPrePayId", token, "{\"pay_id\":\"p1\"}")
                .getAsJsonObject("result").get("orderId").getAsString();
        assertEquals("0", post("WechatPay/getOrderRet", token, "{\"order_id\":\"" + orderId + "\"}")
                .getAsJsonObject("result").get("status").getAsString());
        assertTrue(server.markOrderPaid(orderId));
        assertFalse(server.markOrderPaid(orderId));
        JsonObject ret = post("WechatPay/getOrderRet", token, "{\"order_id\":\"" + orderId + "\"}").getAsJsonObject("result");
        assertEquals("1", ret.get("status").getAsString());
        assertEquals(600, ret.get("gold").getAsInt());

        buy = post("WechatPay/buyVideosDrama", token, "{\"vid\":\"d1\",\"id\":\"5\"}").getAsJsonObject("result");
        assertEquals(1, buy.get("status").getAsInt());
        assertEquals(570, buy.get("gold").getAsInt());
        assertEquals(0, post("VideoCenter/getVideoDramaSite", token, "{\"vid\":\"d1\",\"id\":\"5\"}").get("code").getAsInt());

        assertEquals("1", post("WechatPay/userSign", token, "").getAsJsonObject("result").get("status").getAsString());
        assertEquals("0", post("WechatPay/userSign", token, "").getAsJsonObject("result").get("status").getAsString());
    }

    @Test
    public void routeGroupsUseTheirOwnEnvelope() throws Exception {
        server.group("/api", Envelope.of("status", 200, "msg", "ok", "data"))
                .route("/sms", req -> server.store().requestCode(req.required("mobile")));
        JsonObject answer = post("api/sms", null, "{\"mobile\":\"13800000000\"}");
        assertEquals(200, answer.get("status").getAsInt());
        assertEquals(server.smsCode("13800000000"), answer.get("data").getAsString());
        assertEquals(4, server.smsCode("13800000000").length());
        assertEquals(1001, post("api/sms", null, "{}").get("status").getAsInt());
    }
}
