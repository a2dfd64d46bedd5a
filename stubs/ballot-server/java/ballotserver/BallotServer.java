/* Stand-in for the app's ballot server (which cannot be had here): a small HTTP server on a free
 * loopback port that answers every endpoint the app calls (api/service), with its rules. It starts
 * from ballot-data.json beside it; every figure is computed from the votes and poll answers it
 * holds, and those cast while it runs are kept in memory. Test-side code: it never ships in the app. */
package ballotserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class BallotServer {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer server;
    private final Map<Integer, JsonObject> regions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> parties = new LinkedHashMap<>();
    private final JsonObject question;
    /** Device code to its answer (true = yes) for the current question. */
    private final Map<String, Boolean> answers = new HashMap<>();
    private final List<CastVote> votes = new ArrayList<>();

    private static class CastVote {
        int id, partyId, cityId;
        String device, description;
        LocalDateTime time;
    }

    private BallotServer() throws IOException {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(
                BallotServer.class.getResourceAsStream("/ballot-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("Regions")) {
            regions.put(e.getAsJsonObject().get("ID").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("Cities")) {
            cities.put(e.getAsJsonObject().get("ID").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("Parties")) {
            parties.put(e.getAsJsonObject().get("ID").getAsInt(), e.getAsJsonObject());
        }
        question = data.getAsJsonObject("Question");
        for (JsonElement e : data.getAsJsonArray("Answers")) {
            JsonObject a = e.getAsJsonObject();
            answers.put(a.get("IMEIcode").getAsString(), a.get("IsYes").getAsBoolean());
        }
        for (JsonElement e : data.getAsJsonArray("Votes")) {
            JsonObject v = e.getAsJsonObject();
            addVote(v.get("PartyID").getAsInt(), v.get("CityID").getAsInt(), v.get("IMEIcode").getAsString(),
                    v.get("Description").getAsString(), LocalDate.now().minusDays(v.get("DaysAgo").getAsInt())
                            .atTime(LocalTime.parse(v.get("Time").getAsString())));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server with the data file's state on a free loopback port. */
    public static BallotServer start() throws IOException {
        BallotServer ballot = new BallotServer();
        ballot.server.start();
        return ballot;
    }

    /** The base URL for Global.BASE_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void addVote(int partyId, int cityId, String device, String description, LocalDateTime time) {
        CastVote vote = new CastVote();
        vote.id = votes.size() + 1;
        vote.partyId = partyId;
        vote.cityId = cityId;
        vote.device = device;
        vote.description = description;
        vote.time = time;
        votes.add(vote);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            switch (path) {
                case "AllParties":
                    answer = ok();
                    answer.add("Parties", array(parties.values(), p -> true));
                    break;
                case "CountryArea":
                    answer = countryArea(number(query, "areatype"), number(query, "regionid"));
                    break;
                case "LiveVotes":
                    answer = liveVotes(inArea(number(query, "filter"), number(query, "id")));
                    break;
                case "TodayLiveVotes":
                    answer = liveVotes(this::isToday);
                    break;
                case "TodaysTotalVotes":
                    answer = ok();
                    answer.addProperty("TodaysVoteCount", count(this::isToday));
                    break;
                case "TodaysVotesByParty":
                    answer = todaysVotes(number(query, "partyID"));
                    break;
                case "Livepartystats":
                    answer = partyStats(number(query, "partyid"));
                    break;
                case "LastQuestion":
                    answer = ok();
                    answer.add("Question", questionWithCounts());
                    answer.addProperty("Voted", answers.containsKey(query.getOrDefault("imeicode", "")));
                    break;
                case "PostAnswer":
                    answer = postAnswer(body(exchange));
                    break;
                case "PostVote":
                    answer = postVote(body(exchange));
                    break;
                default:
                    send(exchange, 404, fail("No such endpoint: " + path));
                    return;
            }
        } catch (RuntimeException e) {
            answer = fail("Bad request: " + e.getMessage());
        }
        send(exchange, 200, answer);
    }

    private JsonObject countryArea(int areaType, int regionId) {
        JsonObject answer = ok();
        if (areaType == 1) {
            answer.add("Areas", array(regions.values(), r -> true));
        } else if (areaType == 4) {
            answer.add("Areas", array(cities.values(), c -> c.get("RegionID").getAsInt() == regionId));
        } else {
            return fail("Unknown area type " + areaType + ".");
        }
        return answer;
    }

    /** filter 1: the votes in region id; 2: in city id; else every vote. */
    private Predicate<CastVote> inArea(int filter, int id) {
        if (filter == 1) {
            return v -> cities.get(v.cityId).get("RegionID").getAsInt() == id;
        } else if (filter == 2) {
            return v -> v.cityId == id;
        }
        return v -> true;
    }

    private boolean isToday(CastVote vote) {
        return vote.time.toLocalDate().equals(LocalDate.now());
    }

    private int count(Predicate<CastVote> which) {
        int n = 0;
        for (CastVote v : votes) {
            if (which.test(v)) {
                n++;
            }
        }
        return n;
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(100f * part / whole);
    }

    /** One row per party, most votes first, with its share of the votes chosen. */
    private JsonObject liveVotes(Predicate<CastVote> which) {
        int total = count(which);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject party : parties.values()) {
            int id = party.get("ID").getAsInt();
            int n = count(which.and(v -> v.partyId == id));
            JsonObject row = new JsonObject();
            row.addProperty("PartyName", party.get("Name").getAsString());
            row.addProperty("VoteCount", n);
            row.addProperty("Percent", percent(n, total));
            for (String key : new String[]{"ShortName", "SymbolName", "Image", "IsLocalPath", "Color"}) {
                row.add(key, party.get(key));
            }
            row.addProperty("PartyID", id);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("VoteCount").getAsInt()));
        JsonObject answer = ok();
        answer.addProperty("TotalVoteCount", total);
        answer.add("Votes", array(rows, r -> true));
        return answer;
    }

    /** Today's votes of one party (0: of every party), newest first. */
    private JsonObject todaysVotes(int partyId) {
        List<CastVote> today = new ArrayList<>();
        for (CastVote v : votes) {
            if (isToday(v) && (partyId == 0 || v.partyId == partyId)) {
                today.add(v);
            }
        }
        today.sort(Comparator.comparing((CastVote v) -> v.time).thenComparingInt(v -> v.id).reversed());
        JsonArray rows = new JsonArray();
        for (CastVote v : today) {
            JsonObject party = parties.get(v.partyId);
            JsonObject row = new JsonObject();
            row.addProperty("ID", v.id);
            row.add("ShortName", party.get("ShortName"));
            row.add("Image", party.get("Image"));
            row.add("CityName", cities.get(v.cityId).get("Name"));
            row.addProperty("VoteDateTime", v.time.format(DATE_TIME));
            row.addProperty("Description", v.description);
            rows.add(row);
        }
        JsonObject answer = ok();
        answer.add("TodayVotes", rows);
        answer.addProperty("TodaysVoteCount", today.size());
        return answer;
    }

    private JsonObject partyStats(int partyId) {
        JsonObject party = parties.get(partyId);
        if (party == null) {
            return fail("No party with ID " + partyId + ".");
        }
        int mine = count(v -> v.partyId == partyId);
        int position = 1;
        for (int other : parties.keySet()) {
            if (count(v -> v.partyId == other) > mine) {
                position++;
            }
        }
        JsonObject stats = party.deepCopy();
        stats.remove("ID");
        stats.add("PartyName", stats.remove("Name"));
        stats.addProperty("PartyID", partyId);
        stats.addProperty("FoundedYear", party.get("FoundedYear").getAsString());
        stats.addProperty("VoteCount", mine);
        stats.addProperty("Percent", percent(mine, votes.size()));
        stats.addProperty("Position", position);
        JsonArray byRegion = new JsonArray();
        for (JsonObject region : regions.values()) {
            int regionId = region.get("ID").getAsInt();
            int n = count(inArea(1, regionId).and(v -> v.partyId == partyId));
            JsonObject row = new JsonObject();
            row.addProperty("RegionID", regionId);
            row.add("Name", region.get("Name"));
            row.add("ShortName", region.get("ShortName"));
            row.addProperty("VoteCount", n);
            row.addProperty("Percent", percent(n, mine));
            byRegion.add(row);
        }
        stats.add("RegionStatsList", byRegion);
        JsonObject answer = ok();
        answer.add("LivePartyStats", stats);
        return answer;
    }

    private JsonObject questionWithCounts() {
        int yes = 0, no = 0;
        for (boolean answer : answers.values()) {
            if (answer) {
                yes++;
            } else {
                no++;
            }
        }
        JsonObject q = question.deepCopy();
        q.addProperty("Yes", yes);
        q.addProperty("No", no);
        q.addProperty("YesP", yes + no == 0 ? 0 : Math.round(1000.0 * yes / (yes + no)) / 10.0);
        q.addProperty("NoP", yes + no == 0 ? 0 : Math.round(1000.0 * no / (yes + no)) / 10.0);
        return q;
    }

    /** One answer per device to the current question. */
    private JsonObject postAnswer(JsonObject info) {
        String device = text(info, "IMEIcode");
        if (device.isEmpty()) {
            return fail("The device code is missing.");
        }
        if (!info.has("QuestionID") || info.get("QuestionID").getAsInt() != question.get("ID").getAsInt()) {
            return fail("This poll is closed.");
        }
        if (answers.containsKey(device)) {
            return fail("You have already answered this poll.");
        }
        answers.put(device, info.has("IsYes") && info.get("IsYes").getAsBoolean());
        JsonObject answer = ok();
        answer.add("Question", questionWithCounts());
        return answer;
    }

    /** One vote per device a day, for a known party in a known city. */
    private JsonObject postVote(JsonObject info) {
        int partyId = info.has("PartyID") ? info.get("PartyID").getAsInt() : 0;
        int cityId = info.has("CityID") ? info.get("CityID").getAsInt() : 0;
        String device = text(info, "IMEIcode");
        if (!parties.containsKey(partyId)) {
            return fail("Please choose a valid party.");
        }
        if (!cities.containsKey(cityId)) {
            return fail("Please choose a valid city.");
        }
        if (device.isEmpty()) {
            return fail("The device code is missing.");
        }
        if (count(v -> v.device.equals(device) && isToday(v)) > 0) {
            return fail("You have already cast your vote today. You can vote again tomorrow.");
        }
        addVote(partyId, cityId, device, text(info, "Description"), LocalDateTime.now().withNano(0));
        JsonObject answer = ok();
        answer.addProperty("Message", "Thank you for your vote for " + parties.get(partyId).get("Name").getAsString()
                + " from " + cities.get(cityId).get("Name").getAsString() + ".");
        return answer;
    }

    private static String text(JsonObject info, String key) {
        return info.has(key) && !info.get(key).isJsonNull() ? info.get(key).getAsString() : "";
    }

    private static int number(Map<String, String> query, String key) {
        return Integer.parseInt(query.getOrDefault(key, "0"));
    }

    private static JsonArray array(Iterable<JsonObject> items, Predicate<JsonObject> which) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            if (which.test(item)) {
                array.add(item);
            }
        }
        return array;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.addProperty("Message", "");
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", false);
        answer.addProperty("Message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
