/*
 * Tests four custom functions by calling calc directly: MySum, MyUUID, FlashChart and UrlImage.
 * FlashChart gets a cell size before calc, and its HTML output is turned back into XML before the
 * chart markup is checked. UrlImage reads from a JDK HttpServer on a free local port.
 */
package bios.report.dev.examples.function;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class FunctionsTest {

	@Test
	void mySumAddsNumbersAndListsOnly() {
		// 11.0 = 1 + 2.5 + 3 + 4.5: top-level numbers and numbers inside a list are added, while
		// the strings "4" and "7" and the null add nothing.
		assertEquals(11.0, new MySum().calc(new Object[]{1, 2.5, Arrays.asList(3, "4", 4.5), "7", null}));
	}

	@Test
	void myUuidGivesANewIdEachCall() {
		String first = (String)new MyUUID().calc(null);
		String second = (String)new MyUUID().calc(null);
		// 36 characters is the hyphenated text form of a UUID.
		assertEquals(36, first.length());
		assertEquals(36, second.length());
		assertNotEquals(first, second);
	}

	@Test
	void flashChartBarHasEverySeriesAndPieTheFirst() {
		String bar = chart("bar", "Sales \"Q1\" <b>", Arrays.asList(1, 2), Arrays.asList(3, 4));
		assertTrue(bar.contains("new FusionCharts(\"charts/MSColumn3D.swf\", \"ChartId\", \"500\", \"320\")"));
		// The raw page must not contain the title's <b>, so the chart XML, title included, has to
		// be escaped for a JavaScript string.
		assertFalse(bar.contains("<b>"));
		String xml = unescapeJs(bar);
		// Even after the JavaScript escapes are undone, the title's quotes and angle brackets stay
		// XML-escaped inside the attribute.
		assertTrue(xml.contains("caption='Sales &quot;Q1&quot; &lt;b&gt;'"));
		assertTrue(xml.contains("<categories><category name='Jan' /><category name='Feb' /></categories>"));
		assertTrue(xml.contains("<dataset seriesName='2023' color='1D8BD1' parentYAxis='S'><set value='1' /><set value='2' /></dataset>"));
		assertTrue(xml.contains("<dataset seriesName='2024' color='F1683C' parentYAxis='S'><set value='3' /><set value='4' /></dataset>"));

		String pie = unescapeJs(chart("pie", "Sales", Arrays.asList(5, 6), Arrays.asList(7, 8)));
		assertTrue(pie.contains("charts/Pie3D.swf"));
		// The pie keeps only the first series (5, 6) and puts each category name on its own set.
		assertTrue(pie.contains("><set name='Jan' value='5' /><set name='Feb' value='6' /></graph>"));
	}

	private static String chart(String type, String title, Object first, Object second) {
		FlashChart chart = new FlashChart();
		// 500 and 320 reach the FusionCharts constructor as the width and height checked in the
		// bar assertion.
		chart.setCellSize(500, 320);
		return (String)chart.calc(new Object[]{type, title, "Month", "Amount", Arrays.asList("Jan", "Feb"), "2023", first, "2024", second});
	}

	/**
	 * 还原图表XML在JavaScript字符串中的转义
	 */
	private static String unescapeJs(String html) {
		return html.replace("\\u003C", "<").replace("\\u003E", ">").replace("\\'", "'");
	}

	@Test
	void urlImageFetchesTheWholeImage() throws IOException {
		byte[] image = new byte[5000];
		new Random(1).nextBytes(image);
		// Port 0 lets the system choose a free port, which is read back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/image.jpg", exchange -> {
			exchange.sendResponseHeaders(200, image.length);
			exchange.getResponseBody().write(image);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			assertArrayEquals(image, (byte[])new UrlImage().calc(new Object[]{base + "/image.jpg"}));
			// No context serves /missing.jpg, so the server answers 404, and calc must give null.
			assertNull(new UrlImage().calc(new Object[]{base + "/missing.jpg"}));
		} finally {
			server.stop(0);
		}
	}
}
