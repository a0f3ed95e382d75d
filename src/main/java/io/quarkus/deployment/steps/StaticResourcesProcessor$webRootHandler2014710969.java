/*
 * Creates a Vert.x StaticHandler rooted at META-INF/resources and stores it in the startup
 * context. It reads no config, so it needs no recorder. Text files such as the HTML index are sent
 * with the UTF-8 default encoding set here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.vertx.ext.web.handler.StaticHandler;

/**
 * Startup task that builds the handler for the rest of the web root under META-INF/resources.
 */
public class StaticResourcesProcessor$webRootHandler2014710969 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("StaticResourcesProcessor.webRootHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // "proxykey147" is routed on "/" and "/*" right after the default route; a path that is no file goes on to
        // the router's 404.
        startupContext.putValue("proxykey147", StaticHandler.create(StaticResourcesRecorder.META_INF_RESOURCES).setDefaultContentEncoding("UTF-8"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
