/*
 * Completes HTTP routing: it creates a graceful shutdown handler, mounts the framework router
 * under /q/ on the main router, builds three filters and passes everything to the recorder's
 * finalizeRouter. Most inputs come from the StartupContext. The preinitialize and initialize
 * router tasks (proxykey59, proxykey60, proxykey149), the Vert.x core build (proxykey51), the
 * thread-pool task (proxykey46) and the CORS task (proxykey41) must therefore all run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        HttpBuildTimeConfig httpBuildTimeConfig;
        HttpConfiguration httpConfiguration;
        RuntimeValue<HttpConfiguration> runtimeValue;
        VertxHttpRecorder vertxHttpRecorder;
        httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        httpConfiguration = Config.HttpConfiguration_2;
        runtimeValue = new RuntimeValue(httpConfiguration);
        vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        // Stored first because finalizeRouter below reads it back from proxykey151 as the
        // GracefulShutdownFilter.
        startupContext.putValue("proxykey151", vertxHttpRecorder.createGracefulShutdownHandler());
        // Mounts the router under proxykey149, which holds the health routes, beneath the /q/
        // prefix of the main router under proxykey59.
        vertxHttpRecorder.mountFrameworkRouter(((RuntimeValue)startupContext.getValue("proxykey59")),((RuntimeValue)startupContext.getValue("proxykey149")),"/q/");
        // Capacity 3 matches the three filters added next. Each filter pairs a handler from the
        // context with a priority (200, 100, 300), and the list is not sorted here.
        ArrayList routerFilters = new ArrayList(3);
        Filters.SimpleFilter simpleFilter = new Filters.SimpleFilter();
        simpleFilter.setHandler(((Handler)startupContext.getValue("proxykey26")));
        simpleFilter.setPriority(200);
        routerFilters.add(simpleFilter);
        Filters.SimpleFilter simpleFilter1 = new Filters.SimpleFilter();
        simpleFilter1.setHandler(((Handler)startupContext.getValue("proxykey31")));
        simpleFilter1.setPriority(100);
        routerFilters.add(simpleFilter1);
        Filters.SimpleFilter simpleFilter2 = new Filters.SimpleFilter();
        simpleFilter2.setHandler(((Handler)startupContext.getValue("proxykey41")));
        simpleFilter2.setPriority(300);
        routerFilters.add(simpleFilter2);
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        // No separate main router is supplied, so an empty Optional is passed on.
        Optional mainRouterRuntimeValue = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        vertxHttpRecorder.finalizeRouter(((BeanContainer)startupContext.getValue("proxykey137")),((Consumer)startupContext.getValue("proxykey144")),routerFilters,((Supplier)startupContext.getValue("proxykey51")),liveReloadConfig,mainRouterRuntimeValue,((RuntimeValue)startupContext.getValue("proxykey59")),((RuntimeValue)startupContext.getValue("proxykey60")),"/",LaunchMode.NORMAL,false,null,((GracefulShutdownFilter)startupContext.getValue("proxykey151")),shutdownConfig,((Executor)startupContext.getValue("proxykey46")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
