// Stand-in for the Quran web API and its audio host, for the tests and the start example: serves only the
// endpoints that QuranApiService calls, each answer computed from the request and stubs/sample-data.txt,
// and a short generated WAV tone for each audio URL. Run from the project root: java stubs/QuranApiStandIn.java <port>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class QuranApiStandIn {
  private final List<String[]> rows = new ArrayList<>();
  private final HttpServer server;

  public QuranApiStandIn(int port) throws IOException {
    for (String line : Files.readAllLines(Path.of("stubs", "sample-data.txt"))) {
      if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t"));
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    new QuranApiStandIn(Integer.parseInt(args[0]));
    System.out.println("Stand-in Quran API on http://127.0.0.1:" + args[0] + "/");
  }

  private void handle(HttpExchange exchange) throws IOException {
    String[] p = exchange.getRequestURI().getPath().substring(1).split("/");
    String query = exchange.getRequestURI().getQuery();
    byte[] body;
    try {
      body = p[0].equals("audio") ? audio(p[1], p[2]) : json(p, query).getBytes(StandardCharsets.UTF_8);
    } catch (RuntimeException e) {
      body = null;
    }
    exchange.getResponseHeaders().set("Content-Type", p[0].equals("audio") ? "audio/wav" : "application/json");
    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      if (body != null) out.write(body);
    }
  }

  private String json(String[] p, String query) {
    switch (p[0]) {
      case "chapters":
        return "{\"chapters\":" + list(find("chapter", null), r -> String.format(
            "{\"id\":%s,\"name_simple\":%s,\"name_arabic\":%s,\"verses_count\":%s}", r[1], str(r[2]), str(r[3]), r[4])) + "}";
      case "verses": // verses/by_chapter/{chapter}
        // All of a chapter's ayahs come back in one answer with no pagination, unlike the
        // Quran.com API, which pages verses by chapter. Ids here are the chapter times 1000 plus
        // the ayah, so 2:5 gets 2005, whereas the public API numbers verses consecutively across
        // the whole Quran.
        return "{\"verses\":" + list(keys(p[2]), k -> String.format("{\"id\":%d,\"verse_key\":\"%s\",\"text_uthmani\":%s}",
            Integer.parseInt(p[2]) * 1000 + Integer.parseInt(k.split(":")[1]), k, str(find("verse", null).get(0)[1].replace("%s", k)))) + "}";
      case "quran": { // quran/translations/{id}?chapter_number={chapter}
        String text = find("translation", p[2]).get(0)[2];
        return "{\"translations\":" + list(keys(query.replaceAll(".*chapter_number=(\\d+).*", "$1")),
            k -> String.format("{\"resource_id\":%s,\"text\":%s}", p[2], str(text.replace("%s", k)))) + "}";
      }
      case "recitations": { // recitations/{id}/by_chapter/{chapter}: lists every ayah, served or not
        find("reciter", p[1]).get(0);
        return "{\"audio_files\":" + list(keys(p[3]), k -> String.format("{\"verse_key\":\"%s\",\"url\":\"%s/%s.wav\"}",
            k, p[1], Arrays.stream(k.split(":")).map(n -> String.format("%03d", Integer.parseInt(n))).collect(Collectors.joining()))) + "}";
      }
      default: { // tafsirs/{id}/by_ayah/{key} or tafsirs/{id}/by_chapter/{chapter}
        String chapter = p[3].split(":")[0];
        String[] tafsir = find("tafsir", p[1]).get(0);
        if (!Arrays.asList(tafsir[2].split(",")).contains(chapter)) return null;
        Function<String, String> item = k -> String.format("{\"resource_id\":%s,\"resource_name\":null,\"text\":%s,\"verse_key\":\"%s\"}",
            p[1], str(tafsir[3].replace("%s", k)), k);
        return p[2].equals("by_ayah") ? keys(chapter).contains(p[3]) ? "{\"tafsir\":" + item.apply(p[3]) + "}" : null
            : "{\"tafsirs\":" + list(keys(chapter), item) + "}";
      }
    }
  }

  /** A 0.3 s 440 Hz tone as 16-bit mono PCM WAV, if the reciter has the chapter (file name: 3 digits chapter, 3 ayah). */
  private byte[] audio(String reciter, String file) {
    String chapter = String.valueOf(Integer.parseInt(file.substring(0, 3)));
    if (!Arrays.asList(find("reciter", reciter).get(0)[2].split(",")).contains(chapter)) return null;
    int rate = 8000, samples = rate * 3 / 10;
    ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
        .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
        .put("data".getBytes()).putInt(samples * 2);
    for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
    return b.array();
  }

  private List<String[]> find(String kind, String id) {
    List<String[]> found = rows.stream().filter(r -> r[0].equals(kind) && (id == null || r[1].equals(id))).collect(Collectors.toList());
    if (found.isEmpty()) throw new IllegalArgumentException(kind + " " + id);
    return found;
  }

  private List<String> keys(String chapter) {
    int count = Integer.parseInt(find("chapter", chapter).get(0)[4]);
    List<String> keys = new ArrayList<>();
    for (int i = 1; i <= count; i++) keys.add(chapter + ":" + i);
    return keys;
  }

  private static <T> String list(List<T> items, Function<T, String> json) {
    return items.stream().map(json).collect(Collectors.joining(",", "[", "]"));
  }

  private static String str(String s) {
    return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
