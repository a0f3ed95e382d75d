/*
 * Registers HTTP routes on two routers at startup. The Swagger UI, Swagger document and catch-all
 * routes go on the main router that the preinitialize task stored under proxykey59. A second
 * router is created from the Vert.x supplier in proxykey51, stored under proxykey149, and given
 * six health endpoints with blocking handlers. Apart from the health handlers built here, route
 * handlers come from the context under proxykey67, proxykey75 and proxykey147. The finalize task
 * later mounts proxykey149 under /q/, so this task must run between preinitialize and finalize.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        HttpBuildTimeConfig httpBuildTimeConfig;
        HttpConfiguration httpConfiguration;
        RuntimeValue<HttpConfiguration> runtimeValue;
        VertxHttpRecorder vertxHttpRecorder;
        // Twelve route variables are declared up front; basicRoute and basicRoute1 are reassigned
        // further down for the catch-all routes.
        BasicRoute basicRoute11;
        BasicRoute basicRoute10;
        BasicRoute basicRoute9;
        BasicRoute basicRoute8;
        BasicRoute basicRoute7;
        BasicRoute basicRoute6;
        BasicRoute basicRoute5;
        BasicRoute basicRoute4;
        BasicRoute basicRoute3;
        BasicRoute basicRoute2;
        BasicRoute basicRoute1;
        BasicRoute basicRoute;
        httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        httpConfiguration = Config.HttpConfiguration_2;
        // The recorder is built from the build-time config and the runtime HTTP config wrapped in
        // a RuntimeValue, in the same way as in the other HTTP tasks.
        runtimeValue = new RuntimeValue(httpConfiguration);
        vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        basicRoute11 = new BasicRoute();
        // This exact path and the wildcard path on the next route share the handler under
        // proxykey67, so /swagger-ui and anything that begins with it reach the same handler.
        basicRoute11.setPath("/swagger-ui");
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey59")),basicRoute11,((Handler)startupContext.getValue("proxykey67")),HandlerType.NORMAL);
        basicRoute10 = new BasicRoute();
        basicRoute10.setPath("/swagger-ui*");
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey59")),basicRoute10,((Handler)startupContext.getValue("proxykey67")),HandlerType.NORMAL);
        // A fresh router for the health endpoints. It is stored before the health routes are added
        // because each addRoute call below reads it back from proxykey149.
        startupContext.putValue("proxykey149", vertxHttpRecorder.initializeRouter(((Supplier)startupContext.getValue("proxykey51"))));
        basicRoute9 = new BasicRoute();
        basicRoute9.setPath("/health");
        // Each health handler is a new instance made here rather than one taken from the context.
        SmallRyeHealthHandler smallRyeHealthHandler = new SmallRyeHealthHandler();
        // Every health route uses HandlerType.BLOCKING, while the swagger-ui and catch-all routes
        // use NORMAL.
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey149")),basicRoute9,smallRyeHealthHandler,HandlerType.BLOCKING);
        basicRoute8 = new BasicRoute();
        basicRoute8.setPath("/health/live");
        SmallRyeLivenessHandler smallRyeLivenessHandler = new SmallRyeLivenessHandler();
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey149")),basicRoute8,smallRyeLivenessHandler,HandlerType.BLOCKING);
        basicRoute7 = new BasicRoute();
        basicRoute7.setPath("/health/ready");
        SmallRyeReadinessHandler smallRyeReadinessHandler = new SmallRyeReadinessHandler();
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey149")),basicRoute7,smallRyeReadinessHandler,HandlerType.BLOCKING);
        basicRoute6 = new BasicRoute();
        basicRoute6.setPath("/health/group");
        SmallRyeHealthGroupHandler smallRyeHealthGroupHandler = new SmallRyeHealthGroupHandler();
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey149")),basicRoute6,smallRyeHealthGroupHandler,HandlerType.BLOCKING);
        basicRoute5 = new BasicRoute();
        basicRoute5.setPath("/health/well");
        SmallRyeWellnessHandler smallRyeWellnessHandler = new SmallRyeWellnessHandler();
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey149")),basicRoute5,smallRyeWellnessHandler,HandlerType.BLOCKING);
        basicRoute4 = new BasicRoute();
        basicRoute4.setPath("/health/started");
        SmallRyeStartupHandler smallRyeStartupHandler = new SmallRyeStartupHandler();
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey149")),basicRoute4,smallRyeStartupHandler,HandlerType.BLOCKING);
        basicRoute3 = new BasicRoute();
        basicRoute3.setPath("/swagger");
        // The four Swagger document routes share the handler under proxykey75. Only /swagger
        // itself is registered as BLOCKING; the .json, .yaml and .yml variants are NORMAL.
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey59")),basicRoute3,((Handler)startupContext.getValue("proxykey75")),HandlerType.BLOCKING);
        basicRoute2 = new BasicRoute();
        basicRoute2.setPath("/swagger.json");
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey59")),basicRoute2,((Handler)startupContext.getValue("proxykey75")),HandlerType.NORMAL);
        basicRoute1 = new BasicRoute();
        basicRoute1.setPath("/swagger.yaml");
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey59")),basicRoute1,((Handler)startupContext.getValue("proxykey75")),HandlerType.NORMAL);
        basicRoute = new BasicRoute();
        basicRoute.setPath("/swagger.yml");
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey59")),basicRoute,((Handler)startupContext.getValue("proxykey75")),HandlerType.NORMAL);
        // basicRoute gets a new route object; the /swagger.yml route above has already been passed
        // to addRoute.
        basicRoute = new BasicRoute();
        basicRoute.setPath("/");
        basicRoute.setOrder(10001);
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey59")),basicRoute,((Handler)startupContext.getValue("proxykey147")),HandlerType.NORMAL);
        // basicRoute1 likewise gets a new object rather than changing the /swagger.yaml route.
        basicRoute1 = new BasicRoute();
        basicRoute1.setPath("/*");
        basicRoute1.setOrder(10001);
        vertxHttpRecorder.addRoute(((RuntimeValue)startupContext.getValue("proxykey59")),basicRoute1,((Handler)startupContext.getValue("proxykey147")),HandlerType.NORMAL);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
