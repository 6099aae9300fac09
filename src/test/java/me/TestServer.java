package me;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;

/**
 * Starts the stand-in server in a new folder under target/ with the packaged plug-in, a MySQL.yml
 * naming the test database, and the given plug-in files; then types console lines into it.
 */
class TestServer implements AutoCloseable {

	static final String URL = "jdbc:mysql://localhost:3306/knockout_test", USER = "knockout";

	/** Spawn at y 100 facing 45.5/10.25, the clear zone at y 90 and the death zone at y 50. */
	static final String ZONES = "Spawn:\n  world: world\n  x: 0.5\n  y: 100.0\n  z: 0.5\n  yaw: 45.5\n  pitch: 10.25\n"
			+ "Clearzone:\n  world: world\n  y: 90.0\nTodeszone:\n  world: world\n  y: 50.0\n";

	final Path dir;
	final String started;
	private final Process process;
	private final Writer in;
	private final BufferedReader out;

	/** Files as pairs of name and text; a null text leaves that file out. */
	TestServer(String... files) throws Exception {
		sql("DROP TABLE IF EXISTS Knockout");
		dir = Files.createTempDirectory(Paths.get("target"), "server");
		Path folder = Files.createDirectories(dir.resolve("plugins/Knockout"));
		Files.copy(Paths.get("target/Knockout.jar"), dir.resolve("plugins/Knockout.jar"));
		Files.write(folder.resolve("MySQL.yml"), "host: localhost\nport: 3306\ndatabase: knockout_test\nusername: knockout\npassword: ''\n".getBytes(StandardCharsets.UTF_8));
		for (int i = 0; i < files.length; i += 2) {
			if (files[i + 1] == null) {
				Files.delete(folder.resolve(files[i]));
			} else {
				Files.write(folder.resolve(files[i]), files[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		String host = new File(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", host, "standin.Host")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
		out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		started = send();
	}

	/** Types the lines and returns what the server printed for them. */
	String send(String... lines) throws Exception {
		for (String line : lines) {
			in.write(line + "\n");
		}
		// "tick 0" does nothing; its echo tells that every line before it is done
		in.write("tick 0\n");
		in.flush();
		StringBuilder text = new StringBuilder();
		for (String line = out.readLine(); !line.equals("> tick 0"); line = out.readLine()) {
			text.append(line).append('\n');
		}
		return text.toString();
	}

	String file(String name) throws Exception {
		return new String(Files.readAllBytes(dir.resolve("plugins/Knockout/" + name)), StandardCharsets.UTF_8);
	}

	@Override
	public void close() throws Exception {
		in.write("stop\n");
		in.flush();
		if (!process.waitFor(20, TimeUnit.SECONDS)) {
			process.destroyForcibly();
		}
	}

	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	static void sql(String sql, Object... values) throws SQLException {
		try (Connection con = DriverManager.getConnection(URL, USER, ""); PreparedStatement st = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				st.setObject(i + 1, values[i]);
			}
			st.execute();
		}
	}

	/** One column of the player's row: KILLS, TODE or COINS. */
	static int stat(String column, String name) throws SQLException {
		try (Connection con = DriverManager.getConnection(URL, USER, "");
				PreparedStatement st = con.prepareStatement("SELECT " + column + " FROM Knockout WHERE UUID = ?")) {
			st.setString(1, uuid(name));
			ResultSet rs = st.executeQuery();
			return rs.next() ? rs.getInt(1) : -1;
		}
	}
}
