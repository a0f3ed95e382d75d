/*
 * Starts the bean container from recorded steps. It assembles the HTTP security config, builds the
 * name-to-policy map and turns it into a listener through HttpSecurityRecorder.initPermissions. It
 * then creates the container and initializes the bean container with that listener. deploy() names
 * the build step on the startup context and runs deploy_0 with an empty array; any failure leaves
 * deploy_0 unwrapped through rethrow$. The Config fields it reads are null until Config.readConfig
 * has run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Startup task that starts the bean container, whose listener sets up the path permissions.
 */
public class ArcProcessor$generateResources1337887788 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        try {
            HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
            HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
            RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue(httpConfiguration);
            HttpSecurityRecorder httpSecurityRecorder = new HttpSecurityRecorder(runtimeValue, httpBuildTimeConfig);
            // The built-in policies, and a roles-allowed one for each "quarkus.http.auth.policy.<name>".
            HashMap policies = new HashMap();
            policies.put("deny", new SupplierImpl(DenySecurityPolicy.INSTANCE));
            policies.put("permit", new SupplierImpl(new PermitSecurityPolicy()));
            policies.put("authenticated", new SupplierImpl(new AuthenticatedHttpSecurityPolicy()));
            // Roles-allowed entries go in after the built-ins, so a role policy named, say,
            // "permit" replaces the built-in permit policy in this HashMap. An empty rolePolicy
            // map leaves just the three built-ins.
            for (Map.Entry<String, PolicyConfig> policy : httpBuildTimeConfig.auth.rolePolicy.entrySet()) {
                policies.put(policy.getKey(), new SupplierImpl(new RolesAllowedHttpSecurityPolicy(policy.getValue().rolesAllowed)));
            }
            ArrayList listeners = new ArrayList();
            // This single permissions listener is all the listener list carries into the bean
            // container initialization below.
            listeners.add(httpSecurityRecorder.initPermissions(httpBuildTimeConfig, policies));
            ArcRecorder arcRecorder = new ArcRecorder();
            // The shutdown context is read from the startup context under its class name; the cast
            // passes null on if no such value is stored.
            ShutdownContext shutdownContext = ((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
            ArcContainer arcContainer = arcRecorder.initContainer(shutdownContext,null);
            // "proxykey137" is read by the finalize task.
            startupContext.putValue("proxykey137", arcRecorder.initBeanContainer(arcContainer,listeners));
        } catch (Throwable undeclared) {
            // rethrow$ never returns; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw rethrow$(undeclared);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the caught exception, checked or not,
        // propagates as the same object.
        throw (T) thrown;
    }
}
