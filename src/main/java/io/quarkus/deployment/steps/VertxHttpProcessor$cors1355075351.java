/*
 * Builds the CORS handler from the runtime HTTP configuration and stores it under proxykey41. The
 * router finalization task reads that key and wraps the handler in a filter with priority 300, the
 * highest of its three filters.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        HttpConfiguration httpConfiguration;
        CORSRecorder corsRecorder;
        httpConfiguration = Config.HttpConfiguration_2;
        corsRecorder = new CORSRecorder(httpConfiguration);
        startupContext.putValue("proxykey41", corsRecorder.corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
