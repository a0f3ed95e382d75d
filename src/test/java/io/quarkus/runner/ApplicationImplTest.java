/*
 * Starts one ApplicationImpl for the whole class on a fixed port, with system properties for CORS,
 * shutdown and two path permissions. It then checks the health, OpenAPI, Swagger UI, security and
 * static routes with the JDK HTTP client. All tests share the running application and its health
 * registries, so a test that changes shared state must undo it. The application is never stopped
 * here, so the port stays bound until the JVM exits.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import io.smallrye.health.api.HealthType;
import io.smallrye.health.registry.HealthRegistries;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the service once, as its main does, with the settings of every test, and calls it over HTTP. */
class ApplicationImplTest {
    /**
     * The default client does not follow redirects, so a redirect's status and Location header
     * reach the test.
     */
    static final HttpClient CLIENT = HttpClient.newHttpClient();

    @BeforeAll
    static void start() {
        // These properties must be set before start(), since Config.readConfig reads system
        // properties only then; port 18080 must be free.
        System.setProperty("quarkus.http.port", "18080");
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.http.cors.origins", "http://a.example");
        System.setProperty("quarkus.shutdown.timeout", "5S");
        // Two permission sets: anything under /private/ is denied outright, and /signed-in needs
        // an authenticated identity.
        System.setProperty("quarkus.http.auth.permission.closed.paths", "/private/*");
        System.setProperty("quarkus.http.auth.permission.closed.policy", "deny");
        System.setProperty("quarkus.http.auth.permission.signed-in.paths", "/signed-in");
        System.setProperty("quarkus.http.auth.permission.signed-in.policy", "authenticated");
        new ApplicationImpl().start(new String[0]);
    }

    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:18080" + path));
        // Headers come as name-value pairs; the guard skips the call when there are none, which
        // the builder would reject.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.method(method, HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path) throws Exception {
        return send("GET", path);
    }

    @Test
    void answersOnItsPort() throws Exception {
        assertEquals(200, get("/q/health/live").statusCode());
    }

    @Test
    void corsPreflightAnswersOnlyTheAllowedOrigin() throws Exception {
        // An OPTIONS request with Origin and Access-Control-Request-Method is a CORS preflight;
        // only the configured origin is echoed back.
        HttpResponse<String> allowed = send("OPTIONS", "/q/health", "Access-Control-Request-Method", "GET", "Origin", "http://a.example");
        HttpResponse<String> foreign = send("OPTIONS", "/q/health", "Access-Control-Request-Method", "GET", "Origin", "http://b.example");
        assertEquals("http://a.example", allowed.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        assertNull(foreign.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void healthRoutesAreUp() throws Exception {
        for (String path : new String[] { "", "/live", "/ready", "/started", "/well", "/group" }) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            // The check matches the reporter's formatting, with a space after the colon, not just
            // the value.
            assertTrue(response.body().contains("\"status\": \"UP\""), path);
        }
    }

    @Test
    void aDownLivenessCheckTurnsHealthAndLivenessDown() throws Exception {
        // A liveness check that reports DOWN turns the combined and liveness routes to 503.
        // Readiness has its own registry, so it stays at 200.
        HealthRegistries.getRegistry(HealthType.LIVENESS).register("broken",
                () -> HealthCheckResponse.named("broken").status(false).build());
        try {
            for (String path : new String[] { "/q/health", "/q/health/live" }) {
                HttpResponse<String> response = get(path);
                assertEquals(503, response.statusCode(), path);
                assertTrue(response.body().contains("\"status\": \"DOWN\"") && response.body().contains("broken"), path);
            }
            assertEquals(200, get("/q/health/ready").statusCode());
        } finally {
            // Removing the check restores UP for the other tests, which share the registry and may
            // run after this one.
            HealthRegistries.getRegistry(HealthType.LIVENESS).remove("broken");
        }
    }

    @Test
    void openApiDocumentAnswersAsJsonAndYaml() throws Exception {
        assertEquals("app", new ObjectMapper().readTree(get("/swagger.json").body()).at("/info/title").asText());
        // The format query parameter or a .json, .yaml or .yml suffix chooses the format; plain
        // /swagger answers in YAML.
        assertEquals("app", new ObjectMapper().readTree(get("/swagger?format=json").body()).at("/info/title").asText());
        for (String path : new String[] { "/swagger", "/swagger.yaml", "/swagger.yml" }) {
            assertEquals("app", new ObjectMapper(new YAMLFactory()).readTree(get(path).body()).at("/info/title").asText(), path);
        }
    }

    @Test
    void swaggerUiLoadsTheDocument() throws Exception {
        // Without the trailing slash the UI redirects, so the test checks the Location header
        // rather than the page.
        assertEquals("/swagger-ui/", get("/swagger-ui").headers().firstValue("Location").orElse(null));
        String page = get("/swagger-ui/").body();
        // The page's script stops short of the UI without its OAuth2 redirect page.
        assertTrue(page.contains("url: '/swagger'") && page.contains("var oar = \"/swagger-ui/oauth2-redirect.html\""));
        assertEquals(200, get("/swagger-ui/swagger-ui-bundle.js").statusCode());
        // A file absent from both the temp directory and the jar subtree returns 404.
        assertEquals(404, get("/swagger-ui/missing.js").statusCode());
    }

    @Test
    void deniedPathIsRefusedAndOpenPathServed() throws Exception {
        assertEquals(403, get("/private/x").statusCode());
        assertEquals(200, get("/swagger.yaml").statusCode());
    }

    @Test
    void authenticatedPolicyRefusesAnAnonymousRequest() throws Exception {
        // No credentials are sent, so the identity is anonymous, and the authenticated policy
        // answers 403.
        assertEquals(403, get("/signed-in").statusCode());
    }

    @Test
    void webRootServesItsPageAndNothingElse() throws Exception {
        HttpResponse<String> page = get("/");
        // "/" is answered with the web root's index page as HTML, while a path that is no file
        // gets 404.
        assertTrue(page.headers().firstValue("Content-Type").orElse("").startsWith("text/html"));
        assertTrue(page.body().contains("href=\"/swagger-ui/\"") && page.body().contains("href=\"/q/health\""));
        assertEquals(404, get("/missing").statusCode());
    }
}
