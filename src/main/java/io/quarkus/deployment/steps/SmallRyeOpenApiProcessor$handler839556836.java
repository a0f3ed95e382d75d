/*
 * Builds the route handler for the OpenAPI document from the HTTP runtime config and the OpenAPI
 * runtime config, and stores it in the startup context. Config.OpenApiRuntimeConfig is filled by
 * hand in Config.readConfig, with its enable flag reading true when the property is unset.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

/**
 * Startup task that builds the handler serving the OpenAPI document.
 */
public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        // Like the other tasks, deploy_0 makes no use of the empty array it is given.
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue(httpConfiguration);
        OpenApiRecorder openApiRecorder = new OpenApiRecorder(runtimeValue);
        // "proxykey75" is routed by the router initialization task.
        startupContext.putValue("proxykey75", openApiRecorder.handler(Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
