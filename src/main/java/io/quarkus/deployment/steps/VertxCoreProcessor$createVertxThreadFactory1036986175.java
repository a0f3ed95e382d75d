/*
 * Creates the Vert.x thread factory and shares it through the startup context. It reads no Config
 * fields, so unlike most tasks it does not depend on config having been read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // The launch mode is fixed at NORMAL here rather than taken from how the process was
        // started.
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        // "proxykey30" is read by the thread pool task, so this task has to run before it.
        startupContext.putValue("proxykey30", vertxCoreRecorder.createThreadFactory(LaunchMode.NORMAL));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
