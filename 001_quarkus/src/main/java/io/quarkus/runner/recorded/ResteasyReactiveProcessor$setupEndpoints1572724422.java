/*
 * Registers the REST endpoints of seven resource classes in the startup context. deploy names the
 * running step, then calls deploy_0 with an empty array. deploy_0 creates one
 * ResteasyReactiveRecorder and walks the classes in a fixed order. For each class it reads the
 * BeanContainer stored under proxykey413 and stores the recorder's factory for that class under a
 * fresh key. It then stores one invoker per endpoint under the keys that follow. The keys used are
 * proxykey421, proxykey423, then proxykey424 through proxykey500, and the StartupContext is the
 * only state this task shares with other startup steps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * A StartupTask with no fields of its own, so everything it needs or produces passes through the
 * StartupContext handed to deploy.
 */
public class ResteasyReactiveProcessor$setupEndpoints1572724422 implements StartupTask {

    /**
     * Entry point required by StartupTask; the runtime passes in the shared context, and all
     * results of this task end up as values in that context rather than as a return value.
     */
    @Override
    public void deploy(StartupContext context) {
        // The step name is set before any recorder call so that the context knows which step is
        // running while deploy_0 stores its values; it has to come first to cover every call
        // below.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        // The array comes from $quarkus$createArray, which returns a fresh empty array each time,
        // so deploy_0 is always called here with zero proxies.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Performs all registrations in one pass using a single recorder instance for every resource
     * class. The work follows one pattern: read the bean container, store a factory for the class,
     * then store that class's invokers. Each putValue overwrites whatever the context already held
     * under that key, so running this twice on the same context leaves the later values in place.
     * A failure in any recorder call stops the method, and keys after that point are never stored.
     */
    public void deploy_0(StartupContext context, Object[] proxies) {
        // org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api
        ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();
        // proxykey413 must already be in the context before this step runs, since the value is
        // read, not created, here. The cast assumes that value is a BeanContainer; any other type
        // stored under that key throws ClassCastException at this line.
        BeanContainer proxykey413 = (BeanContainer) context.getValue("proxykey413");
        // The recorder is cast to its ResteasyReactiveCommonRecorder type to reach factory, which
        // takes the resource class by its fully qualified name together with the bean container.
        // The returned factory is stored under proxykey421. Other steps that need it look it up by
        // that exact key string, so changing the key here breaks those lookups.
        context.putValue("proxykey421",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api", proxykey413));
        // The string names an invoker class, made of the resource class, a marker and the endpoint
        // method name with a suffix. invoker receives it as given, so the string must match that
        // class exactly. Its result goes under proxykey423, the only invoker for this resource
        // class.
        context.putValue("proxykey423",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api$quarkusrestinvoker$getToken_f6dd65d68bbb7be8bc087c1c82d2d2a56984933f"));

        // org.apache.polaris.service.admin.api.PolarisPrincipalsApi
        BeanContainer proxykey413_424 = (BeanContainer) context.getValue("proxykey413");
        // Same pattern for the next resource class: the container is read again from proxykey413,
        // and the factory gets its own key, proxykey424. Factory and invokers of one class sit
        // under consecutive keys.
        context.putValue("proxykey424",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", proxykey413_424));
        // The nine invokers of this class follow under proxykey425 to proxykey433, one key per
        // endpoint method, stored in the order written here.
        context.putValue("proxykey425",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$createPrincipal_4dcd9bb3353a54e712d4ffedba439ccf0af186a6"));
        context.putValue("proxykey426",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$rotateCredentials_c22db70612c18af617b98955d9ffa31d66ac3da9"));
        context.putValue("proxykey427",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$deletePrincipal_3869270260295319fecfb2f6e69be1799e838135"));
        context.putValue("proxykey428",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$revokePrincipalRole_a284375dce8d41e9092687a52e44a98ae035692b"));
        context.putValue("proxykey429",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$getPrincipal_0225b245f6d5b4fdde5cfdce215f1ba9d5f49534"));
        context.putValue("proxykey430",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$listPrincipalRolesAssigned_a845f50820a65090273892d784a1ab568cf79743"));
        context.putValue("proxykey431",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$listPrincipals_5e1d76bfb3faf3df852e6c2b5e4dfb4f3205a59d"));
        context.putValue("proxykey432",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$assignPrincipalRole_cf154098463428eb81f634bb139ea65e778e39cf"));
        context.putValue("proxykey433",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$updatePrincipal_6d2b068e02ca9bde6ce3aad7fc6aed59900ed817"));

        // org.apache.polaris.service.catalog.api.IcebergRestCatalogApi
        BeanContainer proxykey413_434 = (BeanContainer) context.getValue("proxykey413");
        // Factory for the largest resource class here, stored under proxykey434; its invokers take
        // the next keys.
        context.putValue("proxykey434",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", proxykey413_434));
        // Invokers for this class run from proxykey435 to proxykey459, twenty-five keys in all.
        // For example, the key for the n-th invoker is 434 + n, so the first is 435 and the
        // twenty-fifth is 459. Adding or removing an endpoint in the middle shifts every later key
        // in the method.
        context.putValue("proxykey435",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a"));
        context.putValue("proxykey436",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4"));
        context.putValue("proxykey437",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101"));
        context.putValue("proxykey438",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createView_cee48cfc0c337c78977569e0ba29914e75351e34"));
        context.putValue("proxykey439",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$registerTable_a0431671f65006b371310d13fe01707b955d7093"));
        context.putValue("proxykey440",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$renameTable_c3539e656e4d0d407236da26060fdfabb8d0a0d7"));
        context.putValue("proxykey441",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$renameView_a013d1f5d550ba5989aff78202fe5868b5f128cc"));
        context.putValue("proxykey442",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$replaceView_f0fa266bb897158a3358dd7848662286598e5e06"));
        context.putValue("proxykey443",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$reportMetrics_d2e6859a7885a0beac90a60758198abe914e027b"));
        context.putValue("proxykey444",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$sendNotification_a2b6fc25c2f3e74da922e3431d2879ea272dbafc"));
        context.putValue("proxykey445",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$updateProperties_c6e5a3ae5020bd4269e8f59ae33555b99c23838b"));
        context.putValue("proxykey446",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$updateTable_2ee3e1f91f11ac264e519922f9f680c00467dedf"));
        context.putValue("proxykey447",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$namespaceExists_b976ebbecab10e1c15485774a7f7ea817bba0419"));
        context.putValue("proxykey448",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$tableExists_41cf0dd4f630c100257424601fb297e6724f3d4f"));
        context.putValue("proxykey449",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$viewExists_1eb92fa54811cf2f43c5fed18dedf1031ea1c09a"));
        context.putValue("proxykey450",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropNamespace_1e426e84284b9b9c2a418f104b0e0acac2cec571"));
        context.putValue("proxykey451",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropTable_f8afe96d76197d562e02a399d377601be5d98efd"));
        context.putValue("proxykey452",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86"));
        context.putValue("proxykey453",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d"));
        context.putValue("proxykey454",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listTables_0bc70363e15f5f7ed80b3a27d41fd8fd6c707b93"));
        context.putValue("proxykey455",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listViews_384edfed0ee47f24eb59bcc7cd416a0dddd70b74"));
        context.putValue("proxykey456",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadCredentials_118ead1cf5a9dde96b3a87cae6c5d15ae58c8f06"));
        context.putValue("proxykey457",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadNamespaceMetadata_f2ba208b2745417e66d037736934651e6fea12c2"));
        context.putValue("proxykey458",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadTable_56b49d5a1874f2749e5229d18bb00aeb8fe7fdc8"));
        context.putValue("proxykey459",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5"));

        // org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi
        BeanContainer proxykey413_460 = (BeanContainer) context.getValue("proxykey413");
        // This resource class gets its factory under proxykey460, right after the last invoker key
        // of the previous class.
        context.putValue("proxykey460",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi", proxykey413_460));
        // This is the single invoker for the class, stored under proxykey461, so the class takes
        // exactly two keys.
        context.putValue("proxykey461",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi$quarkusrestinvoker$getConfig_75ce99c2f0d029469587e618de1462ffd3a24c9e"));

        // org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi
        BeanContainer proxykey413_462 = (BeanContainer) context.getValue("proxykey413");
        // Factory under proxykey462. The container is fetched again from the same key, so every
        // class is built with whatever BeanContainer the context holds at that moment.
        context.putValue("proxykey462",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", proxykey413_462));
        // Nine invokers follow under proxykey463 through proxykey471.
        context.putValue("proxykey463",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$createPrincipalRole_ae5ba0c0c077493e6b337491293aefdb83a42f2a"));
        context.putValue("proxykey464",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$deletePrincipalRole_1d60a87a376be62923f666ab1d59c879c2744f32"));
        context.putValue("proxykey465",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$revokeCatalogRoleFromPrincipalRole_cbbceb2bb9a79b78178436af3046c368e8d39258"));
        context.putValue("proxykey466",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$getPrincipalRole_f51259748d0590946dbf5665b05ea93a3a94c40b"));
        context.putValue("proxykey467",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listAssigneePrincipalsForPrincipalRole_22bd75c156fe0a8f5eab48da833ddaa34dca3734"));
        context.putValue("proxykey468",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listCatalogRolesForPrincipalRole_1f7115dc4ff79343db185b0cc97bf13518836474"));
        context.putValue("proxykey469",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listPrincipalRoles_02ffb893b95306e469b6f522501aca52310cda19"));
        context.putValue("proxykey470",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$assignCatalogRoleToPrincipalRole_cb42bea3e872556d80b96ed18a291ee395b27265"));
        context.putValue("proxykey471",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$updatePrincipalRole_33fe6fd43c6e5c0c52dcbaa2fd5cd0a4dfad2a18"));

        // org.apache.polaris.service.admin.api.PolarisCatalogsApi
        BeanContainer proxykey413_472 = (BeanContainer) context.getValue("proxykey413");
        // Factory under proxykey472, followed by fourteen invokers under proxykey473 through
        // proxykey486.
        context.putValue("proxykey472",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory("org.apache.polaris.service.admin.api.PolarisCatalogsApi", proxykey413_472));
        // Each invoker call only needs the name string. Unlike factory, it takes no bean
        // container, so these lines do not depend on the value read from proxykey413.
        context.putValue("proxykey473",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$createCatalog_4b9db8c445cafcfcba9631e5d7aa99b1fe89856b"));
        context.putValue("proxykey474",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$createCatalogRole_f45166a9cb5a7919cd560e14286fc3458552a010"));
        context.putValue("proxykey475",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$revokeGrantFromCatalogRole_8ad4efb999e1d1f935e76240ba0ff508631e3d72"));
        context.putValue("proxykey476",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$deleteCatalog_560138959cbdcf0121797b6d61f3c9addc8674d5"));
        context.putValue("proxykey477",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$deleteCatalogRole_75b77c780c902c35a4b3676dc07b5e5559f6ea3b"));
        context.putValue("proxykey478",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$getCatalog_d76da6d8c39b2e22d41a96738bcdb76ba088702b"));
        context.putValue("proxykey479",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$getCatalogRole_f2bd8d10175e17639b096987d85936c4b919710d"));
        context.putValue("proxykey480",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listAssigneePrincipalRolesForCatalogRole_2cd3886d394ef72e3e19e7f85f677274d7674c8f"));
        context.putValue("proxykey481",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listCatalogRoles_c117fbce42f42beb40c151ad01daf0649db5f14f"));
        context.putValue("proxykey482",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listCatalogs_4db0776ff4cc2f1aedd08a6d2d4d3c34fbb69e79"));
        context.putValue("proxykey483",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listGrantsForCatalogRole_369cf9d6453345933a5f0134d98321be5bd1a7f2"));
        context.putValue("proxykey484",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$addGrantToCatalogRole_56882127262eb1301ad4a14f5e3fb19c9e966db3"));
        context.putValue("proxykey485",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$updateCatalog_81ec9871c7ac22f4a1b27f13e3f78ef77f629f1e"));
        context.putValue("proxykey486",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$updateCatalogRole_3a30618c14db36428baa00fcd55c4333e2643a36"));

        // org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi
        BeanContainer proxykey413_487 = (BeanContainer) context.getValue("proxykey413");
        // Factory under proxykey487; this class has four invokers, under proxykey488 to
        // proxykey491.
        context.putValue("proxykey487",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", proxykey413_487));
        // Invoker strings for this class start with the same class name passed to factory just
        // above, which keeps each invoker tied to its resource class.
        context.putValue("proxykey488",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$createGenericTable_6fea503bd9641c5b171ef0e73230528838d88987"));
        context.putValue("proxykey489",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d"));
        context.putValue("proxykey490",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a"));
        context.putValue("proxykey491",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$loadGenericTable_67c800c4e2e07c4a6b1d119d1d24019ac1d16bcc"));

        // org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi
        BeanContainer proxykey413_492 = (BeanContainer) context.getValue("proxykey413");
        // Last resource class: factory under proxykey492 and eight invokers under proxykey493 to
        // proxykey500.
        context.putValue("proxykey492",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", proxykey413_492));
        // Eight invokers follow for this class, each stored in its own putValue call, one per
        // endpoint method.
        context.putValue("proxykey493",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$createPolicy_682840f8f309c3a039d4bde56a3be5a9056bac4f"));
        context.putValue("proxykey494",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$detachPolicy_621b394ad4e867c3c572bad9b70c691910fd45ec"));
        context.putValue("proxykey495",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$dropPolicy_d7d165c1b81b4cc91a69a3c22589c08a56516c57"));
        context.putValue("proxykey496",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$getApplicablePolicies_8b4cd369a22861189626d0d7b2dc0844cab9fdd3"));
        context.putValue("proxykey497",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$listPolicies_7c6c3c3f496de5ff416d19e35ef52a960d0fa785"));
        context.putValue("proxykey498",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$loadPolicy_15b55fb650e8e04bcc32bc399d57613e0bea6956"));
        context.putValue("proxykey499",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$attachPolicy_7d3b0dc5584a72f79718a3ee8294e53c13da714b"));
        // proxykey500 is the highest key stored by this task; anything that expects later keys
        // must come from another step.
        context.putValue("proxykey500",
                resteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$updatePolicy_0bdb1bdc02ecabd858ac8479d0a1faf9072c39de"));
    }

    /**
     * Builds the array that deploy passes to deploy_0. A new array is made on each call, so
     * nothing is shared between calls.
     */
    public Object[] $quarkus$createArray() {
        // The initializer lists no elements, so the array has length zero.
        return new Object[]{
        };
    }
}
