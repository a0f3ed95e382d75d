/*
 * Configures the Vert.x integration with the instance supplier under proxykey51, the shutdown
 * context and NORMAL launch mode, then force-starts it and stores the result under proxykey90.
 * Both maps passed to configureVertx are created empty here, so this task supplies no message
 * consumer configurations or codecs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        VertxRecorder vertxRecorder = new VertxRecorder();

        HashMap messageConsumerConfigurations = new HashMap();
        HashMap codecByClass = new HashMap();
        vertxRecorder.configureVertx(((Supplier)startupContext.getValue("proxykey51")),messageConsumerConfigurations,LaunchMode.NORMAL,((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext")),codecByClass);
        // Runs after configureVertx on the same supplier from proxykey51.
        startupContext.putValue("proxykey90", vertxRecorder.forceStart(((Supplier)startupContext.getValue("proxykey51"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
