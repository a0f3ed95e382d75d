/*
 * Builds the authentication handler from the HTTP build-time and runtime config and publishes it
 * in the startup context for the router tasks that run later. The recorder is made from the shared
 * Config fields, so Config.readConfig must run before deploy. Its one setting, the proactive flag,
 * is passed as a plain boolean, so later config changes do not reach the handler.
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
 * Startup task that builds the authentication filter.
 */
public class HttpSecurityProcessor$authenticationMechanismHandler1463220915 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.authenticationMechanismHandler");
        // deploy_0 never reads its array argument; the empty array only fills the parameter.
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
        httpSecurityRecorder = new HttpSecurityRecorder(runtimeValue, httpBuildTimeConfig);
        // Stored as "proxykey26", which the finalize task wraps as the filter with priority 200, so this task
        // must run first.
        startupContext.putValue("proxykey26", httpSecurityRecorder.authenticationMechanismHandler(httpBuildTimeConfig.auth.proactive));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
