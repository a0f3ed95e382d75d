/*
 * Creates the main HTTP router from the Vert.x supplier under proxykey51 and stores it under
 * proxykey59, then wraps that same router as a Mutiny router under proxykey60. The order matters
 * because the second call reads proxykey59 back. The route-registration and finalize tasks read
 * both keys, so this task must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        HttpBuildTimeConfig httpBuildTimeConfig;
        HttpConfiguration httpConfiguration;
        RuntimeValue<HttpConfiguration> runtimeValue;
        VertxHttpRecorder vertxHttpRecorder;
        httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        httpConfiguration = Config.HttpConfiguration_2;
        // The runtime HTTP configuration is wrapped in a RuntimeValue because the recorder's
        // constructor takes it in that form.
        runtimeValue = new RuntimeValue(httpConfiguration);
        vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        startupContext.putValue("proxykey59", vertxHttpRecorder.initializeRouter(((Supplier)startupContext.getValue("proxykey51"))));
        startupContext.putValue("proxykey60", vertxHttpRecorder.createMutinyRouter(((RuntimeValue)startupContext.getValue("proxykey59"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
