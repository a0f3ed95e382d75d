/*
 * Starts the HTTP server using the Vert.x supplier under proxykey51 and a supplier under
 * proxykey37, together with the shutdown context and NORMAL launch mode. A failure of any kind,
 * checked or not, leaves deploy unchanged through the rethrow helper instead of being wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        try {
            HttpBuildTimeConfig httpBuildTimeConfig;
            HttpConfiguration httpConfiguration;
            RuntimeValue<HttpConfiguration> runtimeValue;
            VertxHttpRecorder vertxHttpRecorder;
            httpBuildTimeConfig = Config.HttpBuildTimeConfig;
            httpConfiguration = Config.HttpConfiguration_2;
            runtimeValue = new RuntimeValue<HttpConfiguration>(httpConfiguration);
            vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);

            // An empty list goes to startServer; nothing is added to it here.
            ArrayList list = new ArrayList();
            ShutdownContext shutdownContext = (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchMode = LaunchMode.NORMAL;
            vertxHttpRecorder.startServer(((Supplier)startupContext.getValue("proxykey51")),shutdownContext,launchMode,false,true,((Supplier)startupContext.getValue("proxykey37")),list,false);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original Throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow$(...); the method never returns normally.
        throw (T) thrown;
    }
}
