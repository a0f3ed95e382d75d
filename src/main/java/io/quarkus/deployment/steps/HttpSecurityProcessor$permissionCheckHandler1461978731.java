/*
 * Builds the authorization handler, which checks each request against the path permissions set up
 * when the bean container starts, and stores it in the startup context. The recorder takes the
 * HTTP config from the shared Config fields, so it depends on Config.readConfig having run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup task that builds the authorization filter, which checks the path permissions.
 */
public class HttpSecurityProcessor$permissionCheckHandler1461978731 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.permissionCheckHandler");
        // deploy_0 ignores its array argument; the empty array only fills it.
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        HttpBuildTimeConfig httpBuildTimeConfig;
        HttpConfiguration httpConfiguration;
        RuntimeValue<HttpConfiguration> runtimeValue;
        HttpSecurityRecorder httpSecurityRecorder;
        httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        httpConfiguration = Config.HttpConfiguration_2;
        runtimeValue = new RuntimeValue(httpConfiguration);
        // Each task makes its own recorder, but all are given the same Config objects, so every
        // recorder sees one configuration.
        httpSecurityRecorder = new HttpSecurityRecorder(runtimeValue, httpBuildTimeConfig);
        // Stored as "proxykey31", which the finalize task wraps as the filter with priority 100, so this task
        // must run first.
        startupContext.putValue("proxykey31", httpSecurityRecorder.permissionCheckHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
