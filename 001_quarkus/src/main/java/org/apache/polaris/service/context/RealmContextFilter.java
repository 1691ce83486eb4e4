/*
 * Sets up each request before anything else runs. It puts the request id and resolved realm into
 * the log context, fails calls for unknown or unbootstrapped realms, and installs an
 * unauthenticated CallContext that later steps replace.
 */
package org.apache.polaris.service.context;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;

import org.jboss.logging.MDC;

/** First filter of every call: request id and realm into the log context, realm into the call. */
public class RealmContextFilter implements ContainerRequestFilter {

    @Override
    public void filter(ContainerRequestContext request) {
        ServiceRuntime runtime = ServiceRuntime.get();
        String requestId = request.getHeaderString(runtime.requestIdHeader());
        // The header is optional. Removing the key when it is absent keeps a request id left on
        // this thread by an earlier call out of this call's log lines.
        if (requestId != null) {
            MDC.put("requestId", requestId);
        } else {
            MDC.remove("requestId");
        }
        // The realm id is cleared before resolving. If resolve throws, this call's log lines then
        // carry no realm rather than a previous call's realm.
        MDC.remove("realmId");
        String realm = runtime.realms().resolve(request.getHeaderString(runtime.realms().headerName()));
        MDC.put("realmId", realm);
        runtime.checkBootstrapped(realm);
        request.setSecurityContext(new CallContext(realm, null, null));
    }
}
