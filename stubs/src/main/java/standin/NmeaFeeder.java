// Part of the backend stand-in (not the app): an NMEA-over-TCP feeder on 127.0.0.1 for the app's TCP GPS job.
// Each client gets the shipped made-up lap (standin/lap.nmea) or a given file, one epoch (the sentences that
// share a time field) per interval, looping, with time and date re-stamped to now and checksums recomputed.
//   java -cp stubs/target/standin.jar standin.NmeaFeeder [--port 10110] [--interval-ms 1000] [--file lap.nmea]
// Prints "FEEDER READY port=NNNN" once it listens (--port 0 takes a free port).
package standin;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class NmeaFeeder {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss.SS");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("ddMMyy");

    public static void main(String[] args) throws Exception {
        int port = 10110;
        long interval = 1000;
        String file = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--interval-ms" -> interval = Long.parseLong(args[++i]);
                case "--file" -> file = args[++i];
                default -> throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        List<List<String>> epochs = epochs(file == null
            ? new String(resource(), StandardCharsets.US_ASCII) : Files.readString(Path.of(file)));
        ServerSocket server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        System.out.println("FEEDER READY port=" + server.getLocalPort() + " epochs=" + epochs.size());
        System.out.flush();
        long pause = interval;
        while (true) {
            Socket client = server.accept();
            Thread t = new Thread(() -> play(client, epochs, pause), "nmea-" + client.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    private static byte[] resource() throws Exception {
        try (InputStream in = NmeaFeeder.class.getResourceAsStream("/standin/lap.nmea")) {
            return in.readAllBytes();
        }
    }

    /** Sentences grouped by their time field, in file order; comment and blank lines are skipped. */
    static List<List<String>> epochs(String text) {
        List<List<String>> epochs = new ArrayList<>();
        String time = null;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (!line.startsWith("$")) continue;
            String[] fields = body(line).split(",", -1);
            String t = fields.length > 1 ? fields[1] : "";
            if (epochs.isEmpty() || !t.equals(time)) epochs.add(new ArrayList<>());
            epochs.get(epochs.size() - 1).add(line);
            time = t;
        }
        return epochs;
    }

    private static void play(Socket client, List<List<String>> epochs, long pause) {
        try (client; OutputStream out = client.getOutputStream()) {
            while (true) {
                for (List<String> epoch : epochs) {
                    ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
                    StringBuilder chunk = new StringBuilder();
                    for (String line : epoch) chunk.append(restamp(line, now.format(TIME), now.format(DATE))).append("\r\n");
                    out.write(chunk.toString().getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    Thread.sleep(pause);
                }
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    /** The sentence with its time (and, for RMC, date) replaced and a fresh checksum. */
    static String restamp(String line, String time, String date) {
        String[] f = body(line).split(",", -1);
        if (f.length > 1 && !f[1].isEmpty()) f[1] = time;
        if (f[0].endsWith("RMC") && f.length > 9) f[9] = date;
        String body = String.join(",", f);
        int sum = 0;
        for (int i = 0; i < body.length(); i++) sum ^= body.charAt(i);
        return "$" + body + String.format("*%02X", sum);
    }

    private static String body(String line) {
        int star = line.indexOf('*');
        return line.substring(1, star < 0 ? line.length() : star);
    }
}
