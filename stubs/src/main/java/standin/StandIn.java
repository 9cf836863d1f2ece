// The backend stand-in (not the app, and not any vendor's server): one in-memory server on 127.0.0.1 that
// serves the app's gRPC services (TrackService, SessionService, ProfileService, SessionTelemetryService) and
// its HTTP sign-in API on ONE TLS port, with a self-signed certificate for the app's own host names.
//   java -jar stubs/target/standin.jar [--port 443] [--dir DIR] [--token-ttl 300] [--refresh-ttl 2592000]
//        [--catalog-page 2] [--team-code PITLANE7] [--user EMAIL:PASSWORD]... [--host NAME]... [--prepare]
// It writes into DIR (default target/standin): standin.pem (its certificate), truststore.p12 (the certificate as
// the one trusted entry, password "changeit") and hosts (the app's host names on 127.0.0.1, for
// -Djdk.net.hosts.file); --prepare writes them and exits. It prints "STANDIN READY port=NNNN" once it listens
// (--port 0 takes a free port), verification codes as "STANDIN CODE email=... code=...", and the seeded team
// as "STANDIN TEAM id=... code=...".
package standin;

import com.linecorp.armeria.common.SessionProtocol;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.grpc.GrpcService;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import track.v1.TrackOuterClass.Track;

public final class StandIn {
    static final String BIND = "127.0.0.1";
    static final List<String> APP_HOSTS =
        List.of("mobile.service.example", "mobile.racing-app.example", "mobile.lapservice.example");

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(env("STANDIN_PORT", "443"));
        File dir = new File(env("STANDIN_DIR", "target/standin"));
        boolean prepare = false;
        long tokenTtl = Long.parseLong(env("STANDIN_TOKEN_TTL", "300"));
        long refreshTtl = 30L * 24 * 3600;
        int catalogPage = 2;
        String teamCode = "PITLANE7";
        List<String> users = new ArrayList<>();
        List<String> hosts = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--dir" -> dir = new File(args[++i]);
                case "--prepare" -> prepare = true;
                case "--token-ttl" -> tokenTtl = Long.parseLong(args[++i]);
                case "--refresh-ttl" -> refreshTtl = Long.parseLong(args[++i]);
                case "--catalog-page" -> catalogPage = Integer.parseInt(args[++i]);
                case "--team-code" -> teamCode = args[++i];
                case "--user" -> users.add(args[++i]);
                case "--host" -> hosts.add(args[++i]);
                default -> throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        if (hosts.isEmpty()) hosts.addAll(APP_HOSTS);

        Tls tls = Tls.loadOrCreate(dir, hosts);
        Tls.writeHosts(new File(dir, "hosts"), BIND, hosts);
        say("STANDIN FILES cert=" + new File(dir, "standin.pem").getAbsolutePath()
            + " truststore=" + new File(dir, "truststore.p12").getAbsolutePath() + " password=changeit"
            + " hosts=" + new File(dir, "hosts").getAbsolutePath());
        if (prepare) return;

        Accounts accounts = new Accounts(tokenTtl, refreshTtl);
        Grpc.accounts = accounts;
        for (String spec : users) {
            int colon = spec.indexOf(':');
            Accounts.User user = accounts.register(spec.substring(0, colon), spec.substring(colon + 1));
            user.verified = true;
            say("STANDIN USER email=" + user.email + " id=" + user.id);
        }
        Accounts.Team team = new Accounts.Team(seedId("team"), "Stand-in Racing Club", teamCode);
        accounts.teams.put(team.id, team);
        Tracks tracks = new Tracks(accounts, catalogPage);
        seedCatalog(tracks);

        Server server = Server.builder()
            .https(new InetSocketAddress(InetAddress.getByName(BIND), port))
            .tls(tls.key, tls.cert)
            .maxRequestLength(8L * 1024 * 1024)
            .requestTimeoutMillis(0)
            .service(GrpcService.builder()
                .addService(tracks)
                .addService(new Sessions(accounts))
                .addService(new Profiles(accounts))
                .addService(new Telemetry())
                .build())
            .serviceUnder("/auth/", new SignInApi(accounts))
            .serviceUnder("/api/v1/", new SignInApi(accounts))
            .build();
        server.start().join();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop().join()));
        say("STANDIN TEAM id=" + team.id + " name=\"" + team.name + "\" code=" + team.code);
        say("STANDIN READY port=" + server.activeLocalPort(SessionProtocol.HTTPS));
    }

    static synchronized void say(String line) {
        System.out.println(line);
        System.out.flush();
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String seedId(String name) {
        return UUID.nameUUIDFromBytes(("standin/" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Made-up system tracks. "Stand-in Oval" has its start/finish line where the feeder's lap file
     * (standin/lap.nmea, an oval around 56.2000 N 38.1000 E) crosses it, so laps can be timed from that feed.
     */
    private static void seedCatalog(Tracks tracks) {
        tracks.seedSystem(system("oval", "Stand-in Oval", 56.2000, 38.10209925, 56.2000, 38.10274518, 20,
            "Made-up 300 x 140 m oval for the NMEA feeder's lap"));
        tracks.seedSystem(system("ring", "Stand-in Ring", 56.2100, 38.1300, 56.2102, 38.1300, 30,
            "Made-up ring"));
        tracks.seedSystem(system("hill", "Stand-in Hill", 56.1900, 38.0700, 56.1900, 38.0703, 45,
            "Made-up hill climb"));
    }

    private static Track system(String key, String name, double rightLat, double rightLon, double leftLat,
                                double leftLon, int minLap, String description) {
        String config = "[{\"id\":\"main\",\"direction\":\"COUNTERCLOCKWISE\",\"sectors\":[{\"type\":\"FLAG\","
            + "\"rightPoint\":{\"latitude\":" + rightLat + ",\"longitude\":" + rightLon + "},"
            + "\"leftPoint\":{\"latitude\":" + leftLat + ",\"longitude\":" + leftLon + "},"
            + "\"crossingDirection\":\"BOTH\"}],\"minLapTimeSeconds\":" + minLap + ",\"crossingsPerLap\":1}]";
        return Track.newBuilder().setId(seedId("track/" + key)).setName(name).setDescription(description)
            .setCountry("Stand-in").setCity("Stand-in").setConfigurationsJson(config).setMinLapTimeSeconds(minLap)
            .setCrossingsPerLap(1).build();
    }
}
