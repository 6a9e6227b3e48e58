/*
 * Robolectric tests of the name-test screen against a local HTTP check service. setUp starts a JDK
 * HttpServer on the loopback, points Config.current.checkTextUrl at it and builds the activity.
 * submit fills both name fields, clicks and waits for the outcome. The tests check the strokes,
 * grids and score of a passed name, the toast for a refused or empty name, and the input filters.
 * tearDown stops the server and clears the config.
 */
package com.evrenia.compass.tools.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cc.common.SharePrefInstance;
import com.cc.common.help.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestNameActTest {
    private HttpServer server;
    private TestNameAct act;

    @Before
    public void setUp() throws Exception {
        // Clearing the static preference holder makes each test's activity create a new one.
        SharePrefInstance.instance = null;
        // A check service on the loopback that refuses any text containing 坏.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" serves every path, so the "/check" path in the URL reaches this handler.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = ("{\"result\":\"" + (body.contains("坏") ? "refuse" : "pass") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length given is the UTF-8 byte count, not the character count. Chinese
            // characters take three bytes each, so the two differ.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Config is set before the activity is built and cleared in tearDown, so no other test
        // sees this port.
        Config.current = new Config();
        Config.current.checkTextUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/check";
        act = Robolectric.buildActivity(TestNameAct.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        Config.current = null;
    }

    private void submit(String surname, String given) throws InterruptedException {
        act.surnameInput.setText(surname);
        act.givenNameInput.setText(given);
        act.submitButton.performClick();
        // This runs up to 200 rounds. Each round moves the main looper clock 50 ms and sleeps 20
        // ms for the request thread. It stops once the button is enabled again or the result is
        // visible. If the click never disabled the button, it stops at once.
        for (int i = 0; i < 200 && !act.submitButton.isEnabled() && act.resultScroll.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void passedNameShowsStrokesGridsSanCaiAndScore() throws Exception {
        submit("张", "三");
        assertEquals(View.VISIBLE, act.resultScroll.getVisibility());
        assertEquals("张", act.firstJtText.getText().toString());
        // The strokes are counted on the traditional form 張, which has 11.
        assertEquals("張", act.firstCharText.getText().toString());
        assertEquals("11", act.firstStrokesText.getText().toString());
        assertEquals("3", act.secondStrokesText.getText().toString());
        // The expected numbers fit 11 + 1 = 12 for 天格, 11 + 3 = 14 for 人格 and 总格, and 3 + 1 = 4
        // for 地格.
        assertEquals("天格 -> 12(木)", act.sumText1.getText().toString());
        assertEquals("人格 -> 14(火)", act.sumText2.getText().toString());
        assertEquals("地格 -> 4(火)", act.sumText3.getText().toString());
        assertEquals("外格 -> 2(木)", act.sumText4.getText().toString());
        assertEquals("总格 -> 14(火)", act.sumText5.getText().toString());
        assertEquals("木火火", act.totalNameText.getText().toString());
        // 12, 14, 4, 2, 14 are 凶 (25 each) and 木火火 is 吉 (100): (5 * 25 + 100) / 6 = 37.5.
        assertEquals("38.0", act.scoreView.getText().toString());
    }

    @Test
    public void refusedNameShowsTheRefusal() throws Exception {
        submit("张", "坏");
        // A refused name keeps the result hidden and enables the button again for another try.
        assertEquals("输入的内容疑似含有敏感词，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, act.resultScroll.getVisibility());
        assertTrue(act.submitButton.isEnabled());
    }

    @Test
    public void emptyGivenNameIsRefusedByTheScreen() throws Exception {
        submit("张", "");
        // The empty given name is caught on the screen, before the check service is reached.
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inputFiltersKeepAtMostTwoChineseCharacters() {
        act.surnameInput.setText("ab");
        // Latin letters are dropped entirely. A third Chinese character is cut off, so 欧阳娜 becomes
        // 欧阳.
        assertEquals("", act.surnameInput.getText().toString());
        act.givenNameInput.setText("欧阳娜");
        assertEquals("欧阳", act.givenNameInput.getText().toString());
    }
}
