/*
 * Builds the REST model for the recorder. resource() appends one ResourceClass per API class to a
 * shared list, and endpoint() attaches one ServerResourceMethod per route, built from the path,
 * query, header, form and body helpers via parameter(). Every endpoint gets the authenticated name
 * binding and a trailing SecurityContext parameter; getToken is then changed to read a form body
 * and carry no binding. filter() registers the request filters, one mapper handles Throwable, and
 * everything goes into a DeploymentInfo from which the deployment and its handlers are created.
 * Inputs and outputs pass through the startup context by string key.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveInitialiser;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityCustomizer;
import io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityIntegrationRecorder;
import io.quarkus.resteasy.reactive.server.runtime.security.SecurityContextOverrideHandler;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.core.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.resteasy.reactive.common.ResteasyReactiveConfig;
import org.jboss.resteasy.reactive.common.model.ParameterType;
import org.jboss.resteasy.reactive.common.model.ResourceClass;
import org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptor;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptors;
import org.jboss.resteasy.reactive.server.core.DeploymentInfo;
import org.jboss.resteasy.reactive.server.core.ExceptionMapping;
import org.jboss.resteasy.reactive.server.core.ServerSerialisers;
import org.jboss.resteasy.reactive.server.model.ContextResolvers;
import org.jboss.resteasy.reactive.server.model.DynamicFeatures;
import org.jboss.resteasy.reactive.server.model.Features;
import org.jboss.resteasy.reactive.server.model.ParamConverterProviders;
import org.jboss.resteasy.reactive.server.model.ServerMethodParameter;
import org.jboss.resteasy.reactive.server.model.ServerResourceMethod;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Startup task that builds the REST deployment from the factories and invokers that setupEndpoints
 * stored (keys 421-500) and the serialisers under "proxykey502", and stores the deployment (565),
 * the REST route handler (568, routed by initializeRouter) and the two failure handlers (569, 577).
 * Runs in static init after setupEndpoints and before addDefaultAuthFailureHandler. Every route of
 * the REST API is declared here, one endpoint per line.
 */
public class ResteasyReactiveProcessor$setupDeployment1321560931 implements StartupTask {
    /**
     * Class-level path of the catalog resources; endpoint paths are appended to it, so getConfig
     * is served at /api/catalog/v1/config.
     */
    private static final String CATALOG = "/api/catalog";
    /**
     * Class-level path of the three management resources; for example listPrincipals resolves to
     * /api/management/v1/principals.
     */
    private static final String MANAGEMENT = "/api/management/v1";
    /**
     * Namespace route template; every endpoint built on it declares path parameters named prefix
     * and namespace to fill both placeholders.
     */
    private static final String NS = "/v1/{prefix}/namespaces/{namespace}";
    /**
     * Same template under /ext, used by the generic-table and policy resources.
     */
    private static final String EXT_NS = "/ext/v1/{prefix}/namespaces/{namespace}";
    private static final String ROLES = "/catalogs/{catalogName}/catalog-roles";
    /**
     * ROLE adds one segment to ROLES, giving
     * /catalogs/{catalogName}/catalog-roles/{catalogRoleName}; routes built on it take both
     * catalogName and catalogRoleName as path parameters.
     */
    private static final String ROLE = ROLES + "/{catalogRoleName}";
    /**
     * Package prefixes joined to simple names to give fully qualified resource class names.
     */
    private static final String CATALOG_API = "org.apache.polaris.service.catalog.api.";
    private static final String ADMIN_API = "org.apache.polaris.service.admin.api.";
    /**
     * Prefixes for request body types; ADMIN and EXT end in $ because those types are nested, so
     * joining gives binary names such as AdminModel$CreatePrincipalRequest.
     */
    private static final String REQ = "org.apache.iceberg.rest.requests.";
    private static final String ADMIN = "org.apache.polaris.service.admin.model.AdminModel$";
    private static final String EXT = "org.apache.polaris.service.catalog.model.CatalogModel$";
    /**
     * Every endpoint produces this type, and consumes it only when it has a body parameter.
     */
    private static final String JSON = "application/json";
    // Name binding of the bearer-token filter: every endpoint but getToken carries it.
    private static final String AUTHENTICATED = "authenticated";

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * The order of route declarations here only decides the order of the resource and method
     * lists; the numeric keys are what tie each declaration to its stored factory or invoker.
     */
    public void deploy_0(StartupContext context, Object[] proxies) {
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // Passed to every factory and to the factory creator made below, so it must be in the
        // context before this task runs.
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey413");
        List<ResourceClass> resources = new ArrayList<>();
        // 421 is the factory key for this class; each endpoint key after it, such as 423, names
        // one stored invoker.
        ResourceClass oauth = resource(resources, context, 421, CATALOG_API + "IcebergRestOAuth2Api", CATALOG);
        // Kept in a variable because its consumes type and name binding are overwritten after all
        // routes are declared.
        ServerResourceMethod token = endpoint(oauth, context, 423, "POST", "/v1/oauth/tokens", "getToken", form("grant_type"), form("client_id"), form("client_secret"), form("scope"));

        // Keys need not follow declaration order: this class uses 460 and 461 though it is
        // declared before the block using 434 to 459.
        ResourceClass config = resource(resources, context, 460, CATALOG_API + "IcebergRestConfigurationApi", CATALOG);
        endpoint(config, context, 461, "GET", "/v1/config", "getConfig", query("warehouse"));

        // Factory under 434; its 25 endpoints use invoker keys 435 through 459 in order.
        ResourceClass iceberg = resource(resources, context, 434, CATALOG_API + "IcebergRestCatalogApi", CATALOG);
        endpoint(iceberg, context, 435, "POST", "/v1/{prefix}/transactions/commit", "commitTransaction", path("prefix"), body(REQ + "CommitTransactionRequest"));
        endpoint(iceberg, context, 436, "POST", "/v1/{prefix}/namespaces", "createNamespace", path("prefix"), body(REQ + "CreateNamespaceRequest"));
        // Has a body, so endpoint() sets it to consume JSON; the header parameter is read as a
        // plain String.
        endpoint(iceberg, context, 437, "POST", NS + "/tables", "createTable", path("prefix"), path("namespace"), header("X-Iceberg-Access-Delegation"), body(REQ + "CreateTableRequest"));
        endpoint(iceberg, context, 438, "POST", NS + "/views", "createView", path("prefix"), path("namespace"), body(REQ + "CreateViewRequest"));
        endpoint(iceberg, context, 439, "POST", NS + "/register", "registerTable", path("prefix"), path("namespace"), body(REQ + "RegisterTableRequest"));
        endpoint(iceberg, context, 440, "POST", "/v1/{prefix}/tables/rename", "renameTable", path("prefix"), body(REQ + "RenameTableRequest"));
        endpoint(iceberg, context, 441, "POST", "/v1/{prefix}/views/rename", "renameView", path("prefix"), body(REQ + "RenameTableRequest"));
        endpoint(iceberg, context, 442, "POST", NS + "/views/{view}", "replaceView", path("prefix"), path("namespace"), path("view"), body(REQ + "UpdateTableRequest"));
        endpoint(iceberg, context, 443, "POST", NS + "/tables/{table}/metrics", "reportMetrics", path("prefix"), path("namespace"), path("table"), body(REQ + "ReportMetricsRequest"));
        endpoint(iceberg, context, 444, "POST", NS + "/tables/{table}/notifications", "sendNotification", path("prefix"), path("namespace"), path("table"), body(EXT + "NotificationRequest"));
        endpoint(iceberg, context, 445, "POST", NS + "/properties", "updateProperties", path("prefix"), path("namespace"), body(REQ + "UpdateNamespacePropertiesRequest"));
        endpoint(iceberg, context, 446, "POST", NS + "/tables/{table}", "updateTable", path("prefix"), path("namespace"), path("table"), body(REQ + "UpdateTableRequest"));
        // HEAD routes have no body parameter, so consumes is left null while produces is still
        // JSON.
        endpoint(iceberg, context, 447, "HEAD", NS, "namespaceExists", path("prefix"), path("namespace"));
        endpoint(iceberg, context, 448, "HEAD", NS + "/tables/{table}", "tableExists", path("prefix"), path("namespace"), path("table"));
        endpoint(iceberg, context, 449, "HEAD", NS + "/views/{view}", "viewExists", path("prefix"), path("namespace"), path("view"));
        endpoint(iceberg, context, 450, "DELETE", NS, "dropNamespace", path("prefix"), path("namespace"));
        // Query values, like every parameter these helpers build except bodies, are typed as
        // java.lang.String.
        endpoint(iceberg, context, 451, "DELETE", NS + "/tables/{table}", "dropTable", path("prefix"), path("namespace"), path("table"), query("purgeRequested"));
        endpoint(iceberg, context, 452, "DELETE", NS + "/views/{view}", "dropView", path("prefix"), path("namespace"), path("view"));
        endpoint(iceberg, context, 453, "GET", "/v1/{prefix}/namespaces", "listNamespaces", path("prefix"), query("pageToken"), query("pageSize"), query("parent"));
        endpoint(iceberg, context, 454, "GET", NS + "/tables", "listTables", path("prefix"), path("namespace"), query("pageToken"), query("pageSize"));
        endpoint(iceberg, context, 455, "GET", NS + "/views", "listViews", path("prefix"), path("namespace"), query("pageToken"), query("pageSize"));
        endpoint(iceberg, context, 456, "GET", NS + "/tables/{table}/credentials", "loadCredentials", path("prefix"), path("namespace"), path("table"));
        endpoint(iceberg, context, 457, "GET", NS, "loadNamespaceMetadata", path("prefix"), path("namespace"));
        endpoint(iceberg, context, 458, "GET", NS + "/tables/{table}", "loadTable", path("prefix"), path("namespace"), path("table"), header("X-Iceberg-Access-Delegation"), query("snapshots"));
        endpoint(iceberg, context, 459, "GET", NS + "/views/{view}", "loadView", path("prefix"), path("namespace"), path("view"));

        // Factory under 487; endpoints 488 to 491 sit under EXT_NS, so their full paths start with
        // /api/catalog/ext/v1/.
        ResourceClass genericTables = resource(resources, context, 487, CATALOG_API + "PolarisCatalogGenericTableApi", CATALOG);
        endpoint(genericTables, context, 488, "POST", EXT_NS + "/generic-tables", "createGenericTable", path("prefix"), path("namespace"), body(EXT + "CreateGenericTableRequest"));
        endpoint(genericTables, context, 489, "DELETE", EXT_NS + "/generic-tables/{genericTable}", "dropGenericTable", path("prefix"), path("namespace"), path("genericTable"));
        endpoint(genericTables, context, 490, "GET", EXT_NS + "/generic-tables", "listGenericTables", path("prefix"), path("namespace"), query("pageToken"), query("pageSize"));
        endpoint(genericTables, context, 491, "GET", EXT_NS + "/generic-tables/{genericTable}", "loadGenericTable", path("prefix"), path("namespace"), path("genericTable"));

        // Factory under 492, invokers 493 to 500.
        ResourceClass policies = resource(resources, context, 492, CATALOG_API + "PolarisCatalogPolicyApi", CATALOG);
        endpoint(policies, context, 493, "POST", EXT_NS + "/policies", "createPolicy", path("prefix"), path("namespace"), body(EXT + "CreatePolicyRequest"));
        // Same path as attachPolicy below; only the HTTP method, POST here and PUT there, tells
        // the two routes apart.
        endpoint(policies, context, 494, "POST", EXT_NS + "/policies/{policyName}/mappings", "detachPolicy", path("prefix"), path("namespace"), path("policyName"), body(EXT + "DetachPolicyRequest"));
        endpoint(policies, context, 495, "DELETE", EXT_NS + "/policies/{policyName}", "dropPolicy", path("prefix"), path("namespace"), path("policyName"), query("detachAll"));
        // Not under EXT_NS: here namespace is a query value rather than a path segment.
        endpoint(policies, context, 496, "GET", "/ext/v1/{prefix}/applicable-policies", "getApplicablePolicies", path("prefix"), query("pageToken"), query("pageSize"), query("namespace"), query("target-name"), query("policyType"));
        endpoint(policies, context, 497, "GET", EXT_NS + "/policies", "listPolicies", path("prefix"), path("namespace"), query("pageToken"), query("pageSize"), query("policyType"));
        endpoint(policies, context, 498, "GET", EXT_NS + "/policies/{policyName}", "loadPolicy", path("prefix"), path("namespace"), path("policyName"));
        endpoint(policies, context, 499, "PUT", EXT_NS + "/policies/{policyName}/mappings", "attachPolicy", path("prefix"), path("namespace"), path("policyName"), body(EXT + "AttachPolicyRequest"));
        endpoint(policies, context, 500, "PUT", EXT_NS + "/policies/{policyName}", "updatePolicy", path("prefix"), path("namespace"), path("policyName"), body(EXT + "UpdatePolicyRequest"));

        // Factory under 424, invokers 425 to 433; paths are relative to MANAGEMENT, not CATALOG.
        ResourceClass principals = resource(resources, context, 424, ADMIN_API + "PolarisPrincipalsApi", MANAGEMENT);
        endpoint(principals, context, 425, "POST", "/principals", "createPrincipal", body(ADMIN + "CreatePrincipalRequest"));
        endpoint(principals, context, 426, "POST", "/principals/{principalName}/rotate", "rotateCredentials", path("principalName"));
        endpoint(principals, context, 427, "DELETE", "/principals/{principalName}", "deletePrincipal", path("principalName"));
        endpoint(principals, context, 428, "DELETE", "/principals/{principalName}/principal-roles/{principalRoleName}", "revokePrincipalRole", path("principalName"), path("principalRoleName"));
        endpoint(principals, context, 429, "GET", "/principals/{principalName}", "getPrincipal", path("principalName"));
        endpoint(principals, context, 430, "GET", "/principals/{principalName}/principal-roles", "listPrincipalRolesAssigned", path("principalName"));
        // No declared parameters, so its only parameter is the SecurityContext that endpoint()
        // appends, and consumes is null.
        endpoint(principals, context, 431, "GET", "/principals", "listPrincipals");
        endpoint(principals, context, 432, "PUT", "/principals/{principalName}/principal-roles", "assignPrincipalRole", path("principalName"), body(ADMIN + "PrincipalRoleRequest"));
        endpoint(principals, context, 433, "PUT", "/principals/{principalName}", "updatePrincipal", path("principalName"), body(ADMIN + "UpdateEntityRequest"));

        // Factory under 462, invokers 463 to 471.
        ResourceClass principalRoles = resource(resources, context, 462, ADMIN_API + "PolarisPrincipalRolesApi", MANAGEMENT);
        endpoint(principalRoles, context, 463, "POST", "/principal-roles", "createPrincipalRole", body(ADMIN + "PrincipalRoleRequest"));
        endpoint(principalRoles, context, 464, "DELETE", "/principal-roles/{principalRoleName}", "deletePrincipalRole", path("principalRoleName"));
        // Three path parameters, one per placeholder in the route.
        endpoint(principalRoles, context, 465, "DELETE", "/principal-roles/{principalRoleName}/catalog-roles/{catalogName}/{catalogRoleName}", "revokeCatalogRoleFromPrincipalRole", path("principalRoleName"), path("catalogName"), path("catalogRoleName"));
        endpoint(principalRoles, context, 466, "GET", "/principal-roles/{principalRoleName}", "getPrincipalRole", path("principalRoleName"));
        endpoint(principalRoles, context, 467, "GET", "/principal-roles/{principalRoleName}/principals", "listAssigneePrincipalsForPrincipalRole", path("principalRoleName"));
        endpoint(principalRoles, context, 468, "GET", "/principal-roles/{principalRoleName}/catalog-roles/{catalogName}", "listCatalogRolesForPrincipalRole", path("principalRoleName"), path("catalogName"));
        endpoint(principalRoles, context, 469, "GET", "/principal-roles", "listPrincipalRoles");
        endpoint(principalRoles, context, 470, "PUT", "/principal-roles/{principalRoleName}/catalog-roles/{catalogName}", "assignCatalogRoleToPrincipalRole", path("principalRoleName"), path("catalogName"), body(ADMIN + "CatalogRoleRequest"));
        endpoint(principalRoles, context, 471, "PUT", "/principal-roles/{principalRoleName}", "updatePrincipalRole", path("principalRoleName"), body(ADMIN + "UpdateEntityRequest"));

        // Factory under 472, invokers 473 to 486.
        ResourceClass catalogs = resource(resources, context, 472, ADMIN_API + "PolarisCatalogsApi", MANAGEMENT);
        endpoint(catalogs, context, 473, "POST", "/catalogs", "createCatalog", body(ADMIN + "CreateCatalogRequest"));
        endpoint(catalogs, context, 474, "POST", ROLES, "createCatalogRole", path("catalogName"), body(ADMIN + "CatalogRoleRequest"));
        // ROLE + "/grants" carries three routes: POST maps to revokeGrantFromCatalogRole, PUT to
        // addGrantToCatalogRole and GET to listGrantsForCatalogRole, told apart by HTTP method
        // only.
        endpoint(catalogs, context, 475, "POST", ROLE + "/grants", "revokeGrantFromCatalogRole", path("catalogName"), path("catalogRoleName"), query("cascade"), body(ADMIN + "GrantRequest"));
        endpoint(catalogs, context, 476, "DELETE", "/catalogs/{catalogName}", "deleteCatalog", path("catalogName"));
        endpoint(catalogs, context, 477, "DELETE", ROLE, "deleteCatalogRole", path("catalogName"), path("catalogRoleName"));
        endpoint(catalogs, context, 478, "GET", "/catalogs/{catalogName}", "getCatalog", path("catalogName"));
        endpoint(catalogs, context, 479, "GET", ROLE, "getCatalogRole", path("catalogName"), path("catalogRoleName"));
        endpoint(catalogs, context, 480, "GET", ROLE + "/principal-roles", "listAssigneePrincipalRolesForCatalogRole", path("catalogName"), path("catalogRoleName"));
        endpoint(catalogs, context, 481, "GET", ROLES, "listCatalogRoles", path("catalogName"));
        endpoint(catalogs, context, 482, "GET", "/catalogs", "listCatalogs");
        endpoint(catalogs, context, 483, "GET", ROLE + "/grants", "listGrantsForCatalogRole", path("catalogName"), path("catalogRoleName"));
        endpoint(catalogs, context, 484, "PUT", ROLE + "/grants", "addGrantToCatalogRole", path("catalogName"), path("catalogRoleName"), body(ADMIN + "GrantRequest"));
        endpoint(catalogs, context, 485, "PUT", "/catalogs/{catalogName}", "updateCatalog", path("catalogName"), body(ADMIN + "UpdateCatalogRequest"));
        endpoint(catalogs, context, 486, "PUT", ROLE, "updateCatalogRole", path("catalogName"), path("catalogRoleName"), body(ADMIN + "UpdateEntityRequest"));

        // Overwrites what endpoint() set for getToken. Consumes becomes form-encoded instead of
        // null and the form-parameter-required flag is set. The empty binding set keeps the
        // name-bound authentication filter from running on it. It must stay after the getToken
        // declaration.
        token.setConsumes(new String[] { "application/x-www-form-urlencoded" }).setFormParamRequired(true)
                .setNameBindingNames(Set.of());

        // Request filters run in ascending priority, as in Jakarta REST: realm context at 100,
        // then rate limiting at 200, then authentication at 1000.
        ResourceInterceptors interceptors = new ResourceInterceptors();
        // A null binding makes the filter global, so realm and rate-limit filters run for every
        // endpoint, getToken included.
        filter(interceptors, recorder, beanContainer, "org.apache.polaris.service.context.RealmContextFilter", 100, null);
        filter(interceptors, recorder, beanContainer, "org.apache.polaris.service.ratelimiter.RateLimiterFilter", 200, null);
        // Bound by name, so it runs only for methods whose binding set contains AUTHENTICATED,
        // which is every endpoint except getToken.
        filter(interceptors, recorder, beanContainer, "org.apache.polaris.service.auth.AuthenticationFilter", 1000,
                AUTHENTICATED);
        ExceptionMapping exceptionMapping = new ExceptionMapping();
        ResourceExceptionMapper<Throwable> mapper = new ResourceExceptionMapper<>();
        // The factory below is created from this class name, so the name must be set first.
        mapper.setClassName("org.apache.polaris.service.exception.IcebergExceptionMapper");
        mapper.setFactory(recorder.factory(mapper.getClassName(), beanContainer));
        // Registered for java.lang.Throwable, the supertype of every exception, and no other
        // mapper is added, so any exception type is matched by this one mapper.
        exceptionMapping.addExceptionMapper("java.lang.Throwable", mapper);

        // Context resolvers, features, dynamic features, param converters and locatable resources
        // are all set empty, so only the resources, filters and mapper above are registered.
        DeploymentInfo info = new DeploymentInfo()
                .setInterceptors(interceptors)
                .setExceptionMapping(exceptionMapping)
                .setCtxResolvers(new ContextResolvers())
                .setFeatures(new Features())
                .setDynamicFeatures(new DynamicFeatures())
                .setSerialisers((ServerSerialisers) context.getValue("proxykey502"))
                .setResourceClasses(resources)
                .setLocatableResourceClasses(new ArrayList<>())
                .setParamConverterProviders(new ParamConverterProviders())
                .setFactoryCreator(recorder.factoryCreator(beanContainer))
                .setApplicationSupplier(recorder.handleApplication(Application.class, true))
                .setResteasyReactiveConfig(new ResteasyReactiveConfig(10240, 128, 8191, true, true))
                .setClientProxyUnwrapper(recorder.clientProxyUnwrapper())
                .setApplicationPath("/");
        // Added to the deployment-wide list, whereas ObservabilityCustomizer is attached per
        // method inside endpoint().
        info.getGlobalHandlerCustomizers().add(new SecurityContextOverrideHandler.Customizer());

        // Build-time HTTP settings, read from the global config here and passed only to
        // createDeployment.
        Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        // Wraps an initialiser whose callback ignores the deployment, so no extra setup runs on
        // it; close has nothing to release.
        BeanFactory<ResteasyReactiveInitialiser> initClassFactory = () -> new BeanFactory.BeanInstance<>() {
            public ResteasyReactiveInitialiser getInstance() {
                return deployment -> {
                };
            }

            public void close() {
            }
        };
        // The launch mode is fixed to NORMAL here rather than taken from the running process.
        RuntimeValue deployment = recorder.createDeployment("/", info, beanContainer,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (VertxHttpBuildTimeConfig) httpBuildTimeConfig, null, initClassFactory, LaunchMode.NORMAL, false);
        // Stored before the handlers are derived; the same RuntimeValue also feeds both handler
        // builders below.
        context.putValue("proxykey565", deployment);
        // One initial handler is shared: the route handler and the failure handler are both built
        // from this same instance.
        RuntimeValue restInitialHandler = recorder.restInitialHandler(deployment);
        context.putValue("proxykey568", recorder.handler(restInitialHandler));
        context.putValue("proxykey569", recorder.failureHandler(restInitialHandler, false, false, false, false));
        // Built from the deployment itself rather than from the initial handler.
        context.putValue("proxykey577", new ObservabilityIntegrationRecorder().preAuthFailureHandler(deployment));
    }

    /**
     * The factory key is joined to the prefix, so 421 reads "proxykey421"; the resource is both
     * added to the shared list and returned so routes can be attached to it.
     */
    private static ResourceClass resource(List<ResourceClass> resources, StartupContext context, int factoryKey,
            String className, String path) {
        ResourceClass resource = new ResourceClass().setClassName(className).setPath(path)
                .setFactory((BeanFactory<Object>) context.getValue("proxykey" + factoryKey));
        resources.add(resource);
        return resource;
    }

    /** A blocking JSON endpoint; its last parameter is the call's SecurityContext. */
    private static ServerResourceMethod endpoint(ResourceClass resource, StartupContext context, int invokerKey, String httpMethod,
            String path, String name, ServerMethodParameter... parameters) {
        // copyOf grows the array by one null slot, filled next; getToken's four form parameters
        // become an array of five with the SecurityContext last.
        ServerMethodParameter[] all = Arrays.copyOf(parameters, parameters.length + 1);
        all[parameters.length] = parameter(ParameterType.CONTEXT, "securityContext", "jakarta.ws.rs.core.SecurityContext");
        // Checked on the caller's parameters only, so the appended context parameter never makes a
        // route consume JSON; createTable has a body and consumes JSON, loadTable has none and
        // consumes is null.
        boolean body = Arrays.stream(parameters).anyMatch(p -> p.parameterType == ParameterType.BODY);
        ServerResourceMethod method = new ServerResourceMethod();
        // Invoker key built the same way as factory keys, e.g. 435 reads "proxykey435".
        method.setInvoker((Supplier<EndpointInvoker>) context.getValue("proxykey" + invokerKey));
        // A new mutable list per method, so no two methods share one customizer list.
        method.setHandlerChainCustomizers(new ArrayList<>(List.of(new ObservabilityCustomizer())));
        // Every route is blocking, returns jakarta.ws.rs.core.Response (given as a type
        // descriptor) and carries the authenticated binding until overwritten.
        method.setHttpMethod(httpMethod).setPath(path).setName(name).setProduces(new String[] { JSON })
                .setConsumes(body ? new String[] { JSON } : null).setReturnType("Ljakarta/ws/rs/core/Response;")
                .setParameters(all).setBlocking(true).setNameBindingNames(Set.of(AUTHENTICATED));
        resource.getMethods().add(method);
        return method;
    }

    /**
     * The same class name fills all three type fields, and the signature is its JVM descriptor:
     * java.lang.String becomes Ljava/lang/String;, and a nested type keeps its $.
     */
    private static ServerMethodParameter parameter(ParameterType type, String name, String className) {
        return new ServerMethodParameter(name, className, className, className, type, true,
                "L" + className.replace('.', '/') + ";", null, null, false, false, false, null, null, null);
    }

    private static ServerMethodParameter path(String name) {
        return parameter(ParameterType.PATH, name, "java.lang.String");
    }

    private static ServerMethodParameter query(String name) {
        return parameter(ParameterType.QUERY, name, "java.lang.String");
    }

    private static ServerMethodParameter header(String name) {
        return parameter(ParameterType.HEADER, name, "java.lang.String");
    }

    private static ServerMethodParameter form(String name) {
        return parameter(ParameterType.FORM, name, "java.lang.String");
    }

    private static ServerMethodParameter body(String className) {
        // A body is not bound by name, so it gets a null parameter name.
        return parameter(ParameterType.BODY, null, className);
    }

    private static void filter(ResourceInterceptors interceptors, ResteasyReactiveRecorder recorder,
            BeanContainer beanContainer, String className, int priority, String nameBinding) {
        ResourceInterceptor<ContainerRequestFilter> filter = interceptors.getContainerRequestFilters().create();
        filter.setClassName(className);
        filter.setFactory(recorder.factory(className, beanContainer));
        filter.setPriority(priority);
        // A null binding registers the filter for all endpoints; any other value limits it to
        // methods carrying that same binding name, as Jakarta REST name binding does.
        if (nameBinding == null) {
            interceptors.getContainerRequestFilters().addGlobalRequestInterceptor(filter);
        } else {
            filter.setNameBindingNames(Set.of(nameBinding));
            interceptors.getContainerRequestFilters().addNameRequestInterceptor(filter);
        }
    }

    /**
     * A fresh empty array on each call; deploy passes it to deploy_0 as proxies.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
