/*
 * Drives the whole start. doStart reads config, sets up logging from it and runs every startup
 * task in array order against one shared StartupContext. It then registers the graceful-shutdown
 * listener that one of the tasks produced. Tasks pass results to each other only through keys in
 * that context, so the array order is the contract between them. doStop runs the shutdown
 * listeners and then closes the context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The application that the framework's {@code Quarkus.run} loads by this name: it sets up config and logging, then
 * runs the startup tasks in the order their comments require; stopping it runs their shutdown tasks.
 */
public class ApplicationImpl extends Application {
    /**
     * Reordering breaks the hand-offs. For example, moving the thread-factory task after
     * ThreadPoolSetup leaves "proxykey30" unset when the pool task reads it. Likewise, the
     * security handler and web-root tasks must stay before the router tasks that install them.
     */
    private final StartupTask[] tasks = {
            new VertxCoreProcessor$createVertxContextHandlers784870001(),
            new VertxCoreProcessor$createVertxThreadFactory1036986175(),
            new ThreadPoolSetup$createExecutor2117483448(),
            new VertxCoreProcessor$build1776260624(),
            new VertxCoreProcessor$eventLoopCount1012482323(),
            new VertxProcessor$build609260703(),
            new VertxHttpProcessor$cors1355075351(),
            new HttpSecurityProcessor$authenticationMechanismHandler1463220915(),
            new HttpSecurityProcessor$permissionCheckHandler1461978731(),
            new ArcProcessor$generateResources1337887788(),
            new VertxHttpProcessor$preinitializeRouter1141331088(),
            new SmallRyeOpenApiProcessor$handler839556836(),
            new SwaggerUiProcessor$registerSwaggerUiHandler1166208104(),
            new StaticResourcesProcessor$runtimeInit734215666(),
            new StaticResourcesProcessor$webRootHandler2014710969(),
            new VertxHttpProcessor$initializeRouter1092737031(),
            new VertxHttpProcessor$finalizeRouter1136011590(),
            new VertxHttpProcessor$openSocket1866188241() };
    /**
     * All tasks share this as their key/value store, and doStop closes it.
     */
    private final StartupContext startupContext = new StartupContext();

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String... args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        // Config comes first: the logging setup and every task read the config it installs and the
        // static roots it fills.
        Config.readConfig();
        // Until this runs, the framework buffers every log record, errors included.
        new LoggingSetupRecorder(new RuntimeValue<>(ConfigInstantiator.handleObject(ConsoleRuntimeConfig::new)))
                .initializeLogging(ConfigInstantiator.handleObject(LogConfig::new),
                        ConfigInstantiator.handleObject(LogBuildTimeConfig::new), Map.of(), false, null, List.of(),
                        List.of(), List.of(), List.of(), new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL);
        startupContext.setCommandLineArguments(args);
        // A task that throws ends the loop, so later tasks never run and startup fails with that
        // exception.
        for (StartupTask task : tasks) {
            task.deploy(startupContext);
        }
        // The graceful shutdown filter stops taking requests when the application stops.
        new ShutdownRecorder(Config.ShutdownConfig)
                .setListeners(List.of((ShutdownListener) startupContext.getValue("proxykey151")));
        Timing.printStartupTime(getName(), "1.0.0", "2.12.3.Final",
                "cdi, security, smallrye-health, smallrye-openapi, swagger-ui, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Listeners run first, while everything the tasks set up is still open; closing the
        // context afterwards releases what they registered.
        ShutdownRecorder.runShutdown();
        startupContext.close();
    }

    @Override
    public String getName() {
        return "app";
    }
}
