/*
 * Registers a fixed set of framework objects as beans without annotation scanning: getComponents
 * lists them, and bean() wraps each supplier with the types it is found under. Suppliers run
 * lazily inside get(), so those that call lookup() or Arc.container().select() pull in the beans
 * they depend on at that moment, through the same container. A first authorizer lookup therefore
 * nests the authenticator's get(), which in turn nests the manager's get(). Each get() is
 * synchronized on its own bean, and the chain between them has no cycle.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.runtime.AnonymousIdentityProvider;
import io.quarkus.security.runtime.QuarkusIdentityProviderManagerImpl;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.SmallRyeHealthReporter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The beans that the framework's handlers look up in the bean container. Each is made on its first lookup, and
 * every later lookup gets the same instance, but for the identity association, which is made anew for each.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    @Override
    public Components getComponents() {
        return new Components(List.of(
                bean(true, () -> {
                    // The reporter is built with new rather than by the container, so its
                    // postConstruct step runs here before the first lookup receives it.
                    SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
                    reporter.postConstruct();
                    return reporter;
                }, SmallRyeHealthReporter.class),
                bean(true, () -> new OpenApiDocumentService(null, ConfigProvider.getConfig()), OpenApiDocumentService.class),
                bean(true, PathMatchingHttpSecurityPolicy::new, PathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class),
                bean(true, () -> QuarkusIdentityProviderManagerImpl.builder().addProvider(new AnonymousIdentityProvider())
                        .setBlockingExecutor(ExecutorRecorder.getCurrent()).build(), IdentityProviderManager.class),
                bean(true, AuthorizationController::new, AuthorizationController.class),
                bean(true, () -> new HttpAuthenticator(lookup(IdentityProviderManager.class),
                        Arc.container().select(PathMatchingHttpSecurityPolicy.class),
                        Arc.container().select(HttpAuthenticationMechanism.class),
                        (Instance) Arc.container().select(IdentityProvider.class)), HttpAuthenticator.class),
                bean(true, () -> {
                    try {
                        // Its constructor is package-private.
                        Constructor<HttpAuthorizer> constructor = HttpAuthorizer.class.getDeclaredConstructor(
                                HttpAuthenticator.class, IdentityProviderManager.class, AuthorizationController.class,
                                Instance.class);
                        constructor.setAccessible(true);
                        // Arguments are looked up in order: the authenticator comes first and
                        // itself creates the manager, so the later manager lookup returns that
                        // same shared instance.
                        return constructor.newInstance(lookup(HttpAuthenticator.class),
                                lookup(IdentityProviderManager.class), lookup(AuthorizationController.class),
                                Arc.container().select(HttpSecurityPolicy.class));
                    } catch (ReflectiveOperationException e) {
                        // This covers a missing constructor and an exception thrown inside it. The
                        // instance field stays null, so the next lookup runs the supplier again.
                        throw new IllegalStateException(e);
                    }
                }, HttpAuthorizer.class),
                bean(false, SecurityIdentityAssociation::new, CurrentIdentityAssociation.class)),
                List.of(), List.of(), Map.of());
    }

    /**
     * Resolves through the container. For the types listed here, that calls back into the matching
     * bean's get(), so it returns the shared instance and creates it on first use.
     */
    private static <T> T lookup(Class<T> type) {
        return Arc.container().instance(type).get();
    }

    /**
     * types[0] names the bean and is its bean class, so at least one type is required. Set.of in
     * getTypes rejects duplicate or null types. shared decides whether get() caches the supplier's
     * result.
     */
    private static <T> InjectableBean<T> bean(boolean shared, Supplier<T> supplier, Class<?>... types) {
        return new InjectableBean<T>() {
            // Guarded by the bean's monitor through the synchronized get(), and never set for
            // unshared beans.
            private T instance;

            @Override
            public String getIdentifier() {
                return types[0].getName();
            }

            @Override
            public Set<Type> getTypes() {
                return Set.of(types);
            }

            @Override
            public Class<?> getBeanClass() {
                return types[0];
            }

            @Override
            public synchronized T get(CreationalContext<T> creationalContext) {
                // Unshared beans return a new object on every call and leave instance untouched.
                if (!shared) {
                    return supplier.get();
                }
                // If the supplier returns null or throws, instance stays null and the next call
                // tries again.
                if (instance == null) {
                    instance = supplier.get();
                }
                return instance;
            }

            @Override
            public T create(CreationalContext<T> creationalContext) {
                // Delegating to get() means a container-driven creation also receives the cached
                // instance instead of a second object.
                return get(creationalContext);
            }
        };
    }
}
