/*
 * Holds the config roots as static fields shared by every startup task. readConfig installs the
 * application's config as the global one and then fills each root from it. It must therefore run
 * before any task reads these fields, which are null until then. Calling it again replaces every
 * field with a new object, while tasks that already read a field keep the old one.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The config roots that the startup tasks read, filled from the framework's config (application.properties,
 * system properties, environment) with each root's defaults.
 */
public class Config {
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;
    public static HttpConfiguration HttpConfiguration_2;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig;

    public static void readConfig() {
        // The framework's builder leaves out the default of "quarkus.http.host"; its own source gives it.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(new HttpHostConfigSource(Integer.MIN_VALUE + 100)).build());
        // Each root is created, assigned, then filled in place. The assignment inside the call is
        // what makes the field non-null.
        ConfigInstantiator.handleObject(ThreadPoolConfig = new ThreadPoolConfig());
        ConfigInstantiator.handleObject(VertxConfiguration = new VertxConfiguration());
        ConfigInstantiator.handleObject(HttpConfiguration_2 = new HttpConfiguration());
        ConfigInstantiator.handleObject(HttpBuildTimeConfig = new HttpBuildTimeConfig());
        ConfigInstantiator.handleObject(LiveReloadConfig_2 = new LiveReloadConfig());
        ConfigInstantiator.handleObject(ShutdownConfig = new ShutdownConfig());
        // Its other item is a Set, which the instantiator can't fill; the document service reads that one itself.
        OpenApiRuntimeConfig = new OpenApiRuntimeConfig();
        // An unset property reads as true, so the document handler stays on unless it is turned
        // off explicitly.
        OpenApiRuntimeConfig.enable = ConfigProvider.getConfig().getOptionalValue("quarkus.smallrye-openapi.enable", Boolean.class).orElse(true);
        ConfigInstantiator.handleObject(SwaggerUiRuntimeConfig = new SwaggerUiRuntimeConfig());
    }
}
