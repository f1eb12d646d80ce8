/*
 * Starts StandInEngine once on a free port for all tests. Each plug-in call is a GET with the
 * class name and URL-encoded JSON args in the query. The tests check the plain-text lines that the
 * servlet writes back. base ends with the package prefix, so a test names only the sub-package and
 * class.
 */
package standin;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class StandInEngineTest {

	private static Server server;
	private static String base;

	@BeforeAll
	static void start() throws Exception {
		server = StandInEngine.start(0);
		// Port 0 lets Jetty choose a port, and the real one is read from the first connector.
		base = "http://127.0.0.1:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort() + "/?class=bios.report.dev.examples.";
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	@Test
	void customDataSet2ShowsTheRequestsSession() throws IOException {
		HttpURLConnection connection = call("dataset.CustomDataSet2", "[3,\"CN\"]");
		List<String> lines = lines(connection);
		String cookie = connection.getHeaderField("Set-Cookie");
		// The data set shows the session id as the cookie value between JSESSIONID= and the first
		// dot.
		String id = cookie.substring("JSESSIONID=".length(), cookie.indexOf('.'));
		// With 3 as the first argument there are three rows, each name followed by the session id.
		assertEquals(Arrays.asList("[代码, 名称]", "[0, 零 : " + id + "]", "[1, 一 : " + id + "]", "[2, 二 : " + id + "]"), lines);
		// Asking for 10 rows still gives 7 lines: a header and 6 data rows.
		assertEquals(7, lines(call("dataset.CustomDataSet2", "[10,\"CN\"]")).size());
		// A lower-case "cn" gives the English header.
		assertEquals("[CODE, NAME]", lines(call("dataset.CustomDataSet2", "[1,\"cn\"]")).get(0));
	}

	@Test
	void i18nReadsTheWebAppsFileForTheLanguage() throws IOException {
		// The language files are read from src/main/webapp, the resource base set in
		// StandInEngine.start.
		assertEquals(Arrays.asList("Hello"), lines(call("function.I18N", "[\"hello\",\"en\"]")));
		assertEquals(Arrays.asList("你好"), lines(call("function.I18N", "[\"hello\"]")));
		// An unknown key or an unknown language makes the function return null, which the servlet
		// prints as the text null.
		assertEquals(Arrays.asList("null"), lines(call("function.I18N", "[\"missing\",\"en\"]")));
		assertEquals(Arrays.asList("null"), lines(call("function.I18N", "[\"hello\",\"fr\"]")));
	}

	private static HttpURLConnection call(String plugIn, String args) throws IOException {
		// Only args is URL-encoded; the class name is appended as it is.
		return (HttpURLConnection)new URL(base + plugIn + "&args=" + URLEncoder.encode(args, "UTF-8")).openConnection();
	}

	private static List<String> lines(HttpURLConnection connection) throws IOException {
		List<String> lines = new ArrayList<String>();
		// Reading as UTF-8, the charset the servlet sets, keeps the Chinese text comparable with
		// the expected strings.
		try(BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
			for(String line = in.readLine(); line!=null; line = in.readLine()) {
				lines.add(line);
			}
		}
		return lines;
	}
}
