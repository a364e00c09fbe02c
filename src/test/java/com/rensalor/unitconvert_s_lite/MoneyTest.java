/*
 * Checks the refresh action against a local RateServer. The server is started on the port of the
 * address that the app's manifest meta-data holds under MoneyLogic.RATE_SERVER_KEY. setUp starts
 * the app on Money, sets both displays and enters an amount. Each test writes a temporary rate
 * table with its own euro figure, triggers refresh and waits for display 2. tearDown stops any
 * server and calls Config.Destory.
 */
package com.rensalor.unitconvert_s_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.MenuItem;

import com.rensalor.unitconvert_core.MoneyLogic;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;

import rateserver.RateServer;

/** The refresh action against the stand-in rate server, started where the app's setting points. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
	private App app;
	private int port;
	private File table;
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		app = new App(); // Money, on a first start
		String address = app.activity.getPackageManager().getApplicationInfo(app.activity.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString(MoneyLogic.RATE_SERVER_KEY);
		// Only the port is used, because RateServer always binds 127.0.0.1.
		port = new URL(address).getPort();
		table = File.createTempFile("rates", ".txt");
		table.deleteOnExit();
		app.content().getDisplayManager().onDragEnd(0, 0); // USD
		app.content().getDisplayManager().onDragEnd(1, 1); // EUR
		app.keys(R.id.key_20, R.id.key_31, R.id.key_31); // 100
	}

	@After
	public void tearDown() {
		if (server != null)
			server.stop(0);
		Config.Destory();
	}

	/** The stand-in's own table with another value for the euro. */
	private void rates(String eur) throws Exception {
		String rates = new String(Files.readAllBytes(new File("stubs/rateserver/rates.txt").toPath()), "UTF-8");
		// Each line containing "EUR " loses the rest of that line; "EUR 0.9" would become "EUR
		// 1.25", and every other currency is kept.
		Files.write(table.toPath(), rates.replaceAll("EUR .*", "EUR " + eur).getBytes("UTF-8"));
	}

	private MenuItem refresh() {
		return app.menu.findItem(R.id.action_refresh);
	}

	private int icon() {
		// The resource id the icon came from tells the plain, progress and error states apart.
		return shadowOf(refresh().getIcon()).getCreatedFromResId();
	}

	/** Waits until display 2 shows the value, then for the plain icon in place of the progress view. */
	private void shows(String value) throws Exception {
		assertTrue(app.waitFor(() -> value.equals(app.display(2, R.id.e))));
		app.idle();
		// No action view is left once the progress view is removed.
		assertNull(refresh().getActionView());
		assertEquals(R.drawable.refresh, icon());
	}

	@Test
	public void refreshTakesTheServersRates() throws Exception {
		rates("1.25");
		server = RateServer.start(port, table);
		app.activity.onOptionsItemSelected(refresh());
		// The expected values move inversely with the table's euro figure: 1.25 gives 80 and 0.5
		// gives 200. The second value also proves the table was read again.
		shows("80");
		rates("0.5");
		app.activity.onOptionsItemSelected(refresh());
		shows("200");
	}

	@Test
	public void failedRefreshShowsTheErrorIconAndKeepsTheRates() throws Exception {
		// No server is started in this test, so the request fails.
		String before = app.display(2, R.id.e);
		app.activity.onOptionsItemSelected(refresh());
		assertTrue(app.waitFor(() -> icon() == R.drawable.refresh_error));
		assertNull(refresh().getActionView());
		assertEquals(before, app.display(2, R.id.e));
	}

	@Test
	public void pressWhileSyncingStartsNothingMore() throws Exception {
		rates("2");
		server = RateServer.start(port, table);
		// An unfinished request holds the server, so the app's sync stays in flight.
		Socket hold = new Socket("127.0.0.1", port);
		OutputStream out = hold.getOutputStream();
		// The request is sent without its closing blank line, so the server stays busy reading it.
		out.write("GET /rates?base=USD&symbols=EUR HTTP/1.1\r\nHost: here\r\n".getBytes("UTF-8"));
		out.flush();
		app.activity.onOptionsItemSelected(refresh());
		app.frames(5);
		assertTrue(app.content().isSync());
		assertNotNull(refresh().getActionView());
		app.activity.onOptionsItemSelected(refresh());
		// A second press while syncing must not add another thread named MoneySync.
		assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("MoneySync")).count());
		// The blank line completes the held request, which frees the server to answer the app.
		out.write("\r\n".getBytes("UTF-8"));
		out.flush();
		shows("50");
		hold.close();
	}
}
