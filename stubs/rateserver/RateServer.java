// Stand-in for the real exchange-rate service, which can't be had here. It serves the protocol
// MoneyLogic speaks, computing every answer from a rate table file that it reads again on each
// request, so editing the file changes the next answer.
package rateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * GET ?base=B&symbols=S1,S2,... answers one line per asked symbol, "S value", the value of one
 * unit of S in B; an unknown or missing code answers 404. The table file has lines "CODE value",
 * each currency's value in one common unit; "#" starts a comment.
 */
public class RateServer {
	/** Starts a server on 127.0.0.1:port that reads table on each request. */
	public static HttpServer start(int port, final File table) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, table);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		File table = new File(args.length > 1 ? args[1] : "stubs/rateserver/rates.txt");
		start(port, table);
		System.out.println("RateServer listening on http://127.0.0.1:" + port + "/rates, table " + table);
	}

	static void answer(HttpExchange exchange, File table) throws IOException {
		Map<String, BigDecimal> values = new HashMap<String, BigDecimal>();
		for (String line : Files.readAllLines(table.toPath(), StandardCharsets.UTF_8)) {
			String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
			if (parts.length == 2)
				values.put(parts[0], new BigDecimal(parts[1]));
		}
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getQuery();
		for (String pair : (query == null ? "" : query).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				params.put(kv[0], kv[1]);
		}
		BigDecimal base = values.get(params.get("base"));
		String symbols = params.get("symbols");
		StringBuilder body = new StringBuilder();
		int status = 200;
		if (base == null || symbols == null) {
			status = 404;
			body.append("unknown or missing base or symbols\n");
		} else {
			for (String s : symbols.split(",")) {
				if (!values.containsKey(s)) {
					status = 404;
					body.setLength(0);
					body.append("unknown symbol ").append(s).append('\n');
					break;
				}
				body.append(s).append(' ').append(values.get(s).divide(base, MathContext.DECIMAL64)
						.stripTrailingZeros().toPlainString()).append('\n');
			}
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
