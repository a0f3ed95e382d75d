/*
 * Builds the route that answers the listed web-root paths and stores it in the startup context for
 * the finalize task. It reads the HTTP runtime and build-time config through the shared Config
 * fields, so Config.readConfig must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;

/**
 * Startup task that builds the default route, serving the files under META-INF/resources.
 */
public class StaticResourcesProcessor$runtimeInit734215666 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue(httpConfiguration);
        StaticResourcesRecorder staticResourcesRecorder = new StaticResourcesRecorder(runtimeValue, Config.HttpBuildTimeConfig);
        // The files the project ships under META-INF/resources, "/" standing for index.html.
        HashSet knownPaths = new HashSet();
        // The set is built once here and handed to the recorder. A page added under
        // META-INF/resources is not in it unless its path is added here too.
        knownPaths.add("/");
        knownPaths.add("/index.html");
        // "proxykey144" is installed by the finalize task as the default route.
        startupContext.putValue("proxykey144", staticResourcesRecorder.start(knownPaths));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
