package com.rensalor.unitconvert_core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import com.rensalor.unitconvert_s_lite.R;

/**
 * Currency conversion. The rate table is shared by every instance, since the app builds a new
 * MoneyLogic each time Money is picked, and a sync on any instance changes what all of them use.
 * A sync fetches rates from the rate service named in the manifest, on a background thread.
 */
public class MoneyLogic extends RatioLogic {
	private static final String TAG = "MoneyLogic";

	/** Application meta-data holding the rate service address, e.g. http://127.0.0.1:8089/rates. */
	public static final String RATE_SERVER_KEY = "com.rensalor.unitconvert_core.RATE_SERVER";

	/** A full sync is skipped while the last successful one is younger than this. */
	private static final long FULL_SYNC_INTERVAL = 60L * 60L * 1000L;
	private static final int TIMEOUT = 5000;
	private static final String BASE = "USD";

	/**
	 * ISO codes in the order of l, mTitles and mUnits. They are what the rate service is asked
	 * for, whatever names the language plug shows.
	 */
	private static final String[] CODES = new String[] { "USD", "EUR", "GBP", "JPY", "CNY",
			"CAD", "AUD", "CHF", "HKD", "INR", "KRW", "RUB" };

	/**
	 * Value of one unit of each currency in US dollars, in the order of CODES. A sync never
	 * writes into the array: it replaces it with an updated copy, so readers take l once and use
	 * that copy.
	 */
	private static volatile double[] l = new double[] {
			Utils.money.USD,
			Utils.money.EUR,
			Utils.money.GBP,
			Utils.money.JPY,
			Utils.money.CNY,
			Utils.money.CAD,
			Utils.money.AUD,
			Utils.money.CHF,
			Utils.money.HKD,
			Utils.money.INR,
			Utils.money.KRW,
			Utils.money.RUB
	};
	/** currentTimeMillis of the last successful full sync, 0 when there was none. */
	private static volatile long lastFullSync = 0;
	/** Only one sync runs at a time, for all instances, since they share the table. */
	private static final AtomicBoolean syncing = new AtomicBoolean(false);

	private volatile MoneySyncListener mListener;

	public interface MoneySyncListener {
		void MoneySyncInit();
		void MoneySyncStart();
		void MoneySyncFailed();
		void MoneySyncSuccess();
	}

	public MoneyLogic(Context c, boolean MutiLauPlug) {
		super(c,MutiLauPlug,l);
		ID = 3;
		NAME = "Money";
	}
	@Override
	double[] sizes() {
		return l;
	}
	@Override
	protected void InitTitlesAndUnits() {
		this.ArrayItemId = R.array.money;
		// The hard-coded names apply only when MutiLauPlug is false.
		if (!MutiLauPlug) {
			mTitles = new String[] { "US Dollar", "Euro", "British Pound",
					"Japanese Yen", "Chinese Yuan", "Canadian Dollar",
					"Australian Dollar", "Swiss Franc", "Hong Kong Dollar",
					"Indian Rupee", "South Korean Won", "Russian Ruble"};
			mUnits = CODES.clone();
		}
		cansetting = false;
	}

	/** Stores the listener and tells it MoneySyncInit at once. */
	public void setMoneySyncListener(MoneySyncListener l) {
		mListener = l;
		if (l != null) {
			l.MoneySyncInit();
		}
	}

	/** True from the moment a sync is accepted until it has ended. */
	public boolean isSync() {
		return syncing.get();
	}

	/**
	 * Fetches the whole table, unless a full sync succeeded within the last hour or a sync is
	 * running, in which case nothing starts. notify says whether the listener hears Start and
	 * then Success or Failed.
	 */
	public void startSync(boolean notify) {
		if (lastFullSync != 0 && System.currentTimeMillis() - lastFullSync < FULL_SYNC_INTERVAL) {
			return;
		}
		int[] all = new int[CODES.length];
		for (int i = 0; i < all.length; i++) {
			all[i] = i;
		}
		start(notify, all, true);
	}

	/**
	 * Fetches only the rates of currencies from and to. Nothing starts when either index is out
	 * of range or a sync is running.
	 */
	public void startSync1(boolean notify, int from, int to) {
		if (from < 0 || from >= CODES.length || to < 0 || to >= CODES.length) {
			return;
		}
		int[] pair = from == to ? new int[] { from } : new int[] { from, to };
		start(notify, pair, false);
	}

	private void start(final boolean notify, final int[] indexes, final boolean full) {
		if (!syncing.compareAndSet(false, true)) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				MoneySyncListener s = mListener;
				if (notify && s != null)
					s.MoneySyncStart();
				try {
					String[] codes = new String[indexes.length];
					for (int i = 0; i < indexes.length; i++) {
						codes[i] = CODES[indexes[i]];
					}
					double[] values = fetch(rateServer(), codes);
					double[] t = l.clone();
					for (int i = 0; i < indexes.length; i++) {
						t[indexes[i]] = values[i];
					}
					l = t;
					if (full) {
						lastFullSync = System.currentTimeMillis();
					}
					ok = true;
				} catch (Exception e) {
					LOG.e(TAG, "sync failed: " + e);
				}
				// Cleared before the listener hears the end, so it sees isSync() false.
				syncing.set(false);
				if (notify && s != null) {
					if (ok)
						s.MoneySyncSuccess();
					else
						s.MoneySyncFailed();
				}
			}
		}, "MoneySync").start();
	}

	/** The rate service address, from the application meta-data. */
	private String rateServer() throws Exception {
		Bundle meta = mContext.getPackageManager().getApplicationInfo(
				mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
		String address = meta == null ? null : meta.getString(RATE_SERVER_KEY);
		if (address == null)
			throw new IOException("no " + RATE_SERVER_KEY + " meta-data");
		return address;
	}

	/**
	 * Asks address for the value of one unit of each code in US dollars and returns the values
	 * in the order of codes. The answer must be 200 with one "CODE value" line per code.
	 */
	private static double[] fetch(String address, String[] codes) throws IOException {
		StringBuilder query = new StringBuilder(address).append("?base=").append(BASE).append("&symbols=");
		for (int i = 0; i < codes.length; i++) {
			if (i > 0)
				query.append(',');
			query.append(codes[i]);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(query.toString()).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("status " + conn.getResponseCode());
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null)
				body.append(line).append('\n');
			return parse(body.toString(), codes);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Reads one "CODE value" line per asked code. A malformed line, a code left unanswered or a
	 * value that is not a finite positive number fails the whole answer.
	 */
	static double[] parse(String body, String[] codes) throws IOException {
		double[] values = new double[codes.length];
		for (String line : body.split("\n")) {
			String[] parts = line.trim().split("\\s+");
			for (int i = 0; i < codes.length; i++) {
				if (parts.length == 2 && codes[i].equals(parts[0]))
					values[i] = Double.parseDouble(parts[1]);
			}
		}
		for (int i = 0; i < codes.length; i++) {
			if (!(values[i] > 0) || Double.isInfinite(values[i]))
				throw new IOException("missing or bad rate: " + codes[i]);
		}
		return values;
	}
}
