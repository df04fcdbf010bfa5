/*
 * Tests the construct against a local package index served by a Python stub script on a free
 * loopback port. The index is started once before all tests, and its process and URL are kept in
 * static fields that every test reads, mostly through the props helper. It is destroyed after the
 * last test. The tests synthesize into a per-test temp directory and inspect the template and
 * asset, read settings back through the getters, check props validation, JSON form and equality,
 * and expect construction to fail when a requirement is absent from the index.
 */
package io.github.lanrarex.EnterpriseUtils;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import software.amazon.awscdk.App;
import software.amazon.awscdk.Stack;

class PythonLambdaWithPrivatePypiTest {
    /**
     * Server process shared by every test; stopIndex destroys it once all tests have run.
     */
    private static Process index;
    private static String indexUrl;

    @TempDir
    Path outdir;

    @BeforeAll
    static void startIndex() throws Exception {
        final int port;
        // Binding port 0 lets the OS pick a free loopback port; the socket is closed at once so
        // the index script can bind that port.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        index = new ProcessBuilder("python3", "stubs/pypi/serve.py", String.valueOf(port)).inheritIO().start();
        indexUrl = "http://127.0.0.1:" + port + "/simple";
        // Polls with a connect attempt every 100 ms until the server accepts; after 100 retries,
        // about ten seconds, the last connection failure is rethrown and the class fails.
        for (int tries = 0; ; tries++) {
            try (Socket ignored = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (IOException notYet) {
                if (tries == 100) throw notYet;
                Thread.sleep(100);
            }
        }
    }

    @AfterAll
    static void stopIndex() {
        index.destroy();
    }

    /**
     * Fixes the index URL and loopback trusted host; a null handler leaves that prop unset.
     */
    private static PythonLambdaWithPrivatePypiProps props(final String codePath, final String handler) {
        return PythonLambdaWithPrivatePypiProps.builder()
                .codePath(codePath).indexUrl(indexUrl).trustedHost("127.0.0.1").handler(handler).build();
    }

    private App app() {
        return App.Builder.create().outdir(outdir.toString()).build();
    }

    @Test
    void synthesizesFunctionWithPackagesFromPrivateIndex() throws Exception {
        final App app = app();
        final Stack stack = new Stack(app, "Stack");
        PythonLambdaWithPrivatePypi.Builder.create(stack, "Given")
                .codePath("example").indexUrl(indexUrl).trustedHost("127.0.0.1").handler("index.main").build();
        PythonLambdaWithPrivatePypi.Builder.create(stack, "Default")
                .codePath("example").indexUrl(indexUrl).trustedHost("127.0.0.1").build();
        app.synth();

        // Stack id "Stack" gives the template file name Stack.template.json inside the temp
        // outdir.
        final JsonNode resources = new ObjectMapper().readTree(outdir.resolve("Stack.template.json").toFile()).get("Resources");
        final Set<String> handlers = new HashSet<>();
        for (final JsonNode resource : resources) {
            // Only function resources are checked, since synthesis also emits other resource
            // types.
            if (resource.get("Type").asText().equals("AWS::Lambda::Function")) {
                assertEquals("python3.12", resource.get("Properties").get("Runtime").asText());
                handlers.add(resource.get("Properties").get("Handler").asText());
            }
        }
        // A set makes the check independent of resource order; the function built without a
        // handler must synthesize with index.handler.
        assertEquals(Set.of("index.main", "index.handler"), handlers);

        try (var assets = Files.list(outdir)) {
            // The asset must hold the code files plus an installed greeter package and its
            // dist-info, which can only have come from the local index.
            final Path asset = assets.filter(path -> path.getFileName().toString().startsWith("asset.")).findFirst().orElseThrow();
            for (final String file : new String[] { "index.py", "requirements.txt", "greeter.py", "greeter-1.0.0.dist-info" }) {
                assertTrue(Files.exists(asset.resolve(file)), file);
            }
        }
    }

    @Test
    void readsSettingsBackFromTheKernel() {
        final Stack stack = new Stack(app(), "Stack");
        final PythonLambdaWithPrivatePypi given = new PythonLambdaWithPrivatePypi(stack, "Given", props("example", "index.main"));
        assertEquals("example", given.getCodePath());
        assertEquals(indexUrl, given.getIndexUrl());
        assertEquals("127.0.0.1", given.getTrustedHost());
        assertEquals("index.main", given.getHandler());
        // The getter returns null here even though synthesis uses index.handler, so it reports the
        // prop as given, not the default.
        assertNull(new PythonLambdaWithPrivatePypi(stack, "Default", props("example", null)).getHandler());
    }

    @Test
    void propsCheckRequiredFieldsSerializeAndCompare() {
        assertEquals("codePath is required", assertThrows(NullPointerException.class,
                () -> PythonLambdaWithPrivatePypiProps.builder().indexUrl("u").trustedHost("h").build()).getMessage());
        assertEquals("indexUrl is required", assertThrows(NullPointerException.class,
                () -> PythonLambdaWithPrivatePypiProps.builder().codePath("c").trustedHost("h").build()).getMessage());
        assertEquals("trustedHost is required", assertThrows(NullPointerException.class,
                () -> PythonLambdaWithPrivatePypiProps.builder().codePath("c").indexUrl("u").build()).getMessage());

        // Props serialize as a jsii struct wrapper holding the type name and a data object; the
        // unset handler is left out of data rather than written as null.
        final JsonNode struct = ((JsonNode) props("c", null).$jsii$toJson()).get("$jsii.struct");
        assertEquals("@lanrarex/enterprise-utils.PythonLambdaWithPrivatePypiProps", struct.get("fqn").asText());
        assertEquals("c", struct.get("data").get("codePath").asText());
        assertFalse(struct.get("data").has("handler"));

        assertEquals(props("c", "h"), props("c", "h"));
        assertEquals(props("c", "h").hashCode(), props("c", "h").hashCode());
        // Props that differ only in handler must not compare equal.
        assertNotEquals(props("c", "h"), props("c", null));
    }

    @Test
    void requirementMissingFromIndexFailsTheSynth(@TempDir final Path code) throws IOException {
        // This name is not served by the local index, so installing requirements fails while the
        // construct is being built, before any synth.
        Files.writeString(code.resolve("requirements.txt"), "not-on-this-index\n");
        final Stack stack = new Stack(app(), "Stack");
        final RuntimeException failure = assertThrows(RuntimeException.class,
                () -> new PythonLambdaWithPrivatePypi(stack, "Function", props(code.toString(), null)));
        assertTrue(failure.getMessage().contains("No matching distribution found for not-on-this-index"), failure.getMessage());
    }
}
