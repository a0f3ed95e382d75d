/*
 * Writes a generated Swagger UI index page to a fresh temporary directory and finds the jar that
 * holds the UI's static files. It passes both locations to the recorder, which builds the handler
 * served under "/swagger-ui". The page's options point the UI at the OpenAPI document path and at
 * the OAuth2 redirect page inside the UI. A new directory is made on every start and removed when
 * the JVM exits. Any I/O or URI failure is rethrown unwrapped by rethrow$.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration;
import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Startup task that builds the Swagger UI handler: the UI's files from its jar, with an index page that loads the
 * document from "/swagger".
 */
public class SwaggerUiProcessor$registerSwaggerUiHandler1166208104 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        try {
            // The framework's build writes this page beside a copy of the UI's files; here it has a directory of
            // its own, searched before the jar.
            File index = Files.createTempDirectory("swagger-ui").resolve("index.html").toFile();
            // deleteOnExit runs in reverse registration order, so the file registered next is
            // deleted first and the directory is empty when its turn comes.
            index.getParentFile().deleteOnExit();
            index.deleteOnExit();
            Files.write(index.toPath(), IndexHtmlCreator.createIndexHtml(new HashMap(Map.of(Option.url, "/swagger", Option.oauth2RedirectUrl, "/swagger-ui/oauth2-redirect.html"))));
            // Calling toURI before Path.of turns the code-source URL into a file path with escapes
            // such as %20 decoded. The result is the jar, or the class directory when the code
            // does not run from a jar.
            String jar = Path.of(IndexHtmlCreator.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
            ArrayList webRootConfigurations = new ArrayList();
            // The empty prefix serves the temp directory's files from its root, while the jar
            // entry serves only its META-INF/resources/openapi-ui subtree.
            webRootConfigurations.add(new StaticWebRootConfiguration(index.getParent(), ""));
            webRootConfigurations.add(new StaticWebRootConfiguration(jar, "META-INF/resources/openapi-ui"));
            SwaggerUiRecorder swaggerUiRecorder = new SwaggerUiRecorder();
            ShutdownContext shutdownContext = ((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
            // "proxykey67" is routed by the router initialization task.
            startupContext.putValue("proxykey67", swaggerUiRecorder.handler(index.getParent(),"/swagger-ui",webRootConfigurations,Config.SwaggerUiRuntimeConfig,shutdownContext));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
