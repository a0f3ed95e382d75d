/*
 * Creates and configures the Vert.x instance at startup, then publishes three suppliers into the
 * StartupContext: the configured instance under proxykey51, and the main and boss suppliers under
 * proxykey52 and proxykey53. The executor stored by the thread-pool task under proxykey46 is
 * handed to configureVertx, so that task must run first. The router, socket and Vert.x tasks read
 * proxykey51.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // An empty list is passed to configureVertx; nothing is added to it here.
        ArrayList list = new ArrayList();
        LaunchMode launchMode = LaunchMode.NORMAL;
        ShutdownContext shutdownContext = ((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        ExecutorService executorService = ((ExecutorService)startupContext.getValue("proxykey46"));
        startupContext.putValue("proxykey51", vertxCoreRecorder.configureVertx(vertxConfiguration,launchMode,shutdownContext,list,executorService));
        startupContext.putValue("proxykey52", vertxCoreRecorder.mainSupplier());
        startupContext.putValue("proxykey53", vertxCoreRecorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
