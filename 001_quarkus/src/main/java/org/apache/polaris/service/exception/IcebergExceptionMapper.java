/*
 * Gives every failure of a REST call one JSON error shape. WebApplicationExceptions keep their own
 * status. Other exceptions get the code of the first listed type they are an instance of, else
 * 500, and only 500s are logged with their stack trace.
 */
package org.apache.polaris.service.exception;

import com.fasterxml.jackson.core.JacksonException;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NamespaceNotEmptyException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.exceptions.ServiceUnavailableException;
import org.apache.iceberg.exceptions.ValidationException;
import org.apache.iceberg.rest.responses.ErrorResponse;
import org.jboss.logging.Logger;

/** Turns every failure of a REST call into Iceberg's ErrorResponse with its HTTP status. */
public class IcebergExceptionMapper implements ExceptionMapper<Throwable> {
    private static final Logger LOG = Logger.getLogger(IcebergExceptionMapper.class);
    /**
     * A LinkedHashMap keeps insertion order, which decides the code. An exception that is an
     * instance of several listed types gets the code of the earliest entry, so a subclass listed
     * after its superclass is matched by the superclass entry.
     */
    private static final Map<Class<?>, Integer> CODES = new LinkedHashMap<>();

    static {
        CODES.put(NotAuthorizedException.class, 401);
        CODES.put(ForbiddenException.class, 403);
        CODES.put(NotFoundException.class, 404);
        CODES.put(NoSuchNamespaceException.class, 404);
        CODES.put(NoSuchTableException.class, 404);
        CODES.put(NoSuchViewException.class, 404);
        CODES.put(AlreadyExistsException.class, 409);
        CODES.put(NamespaceNotEmptyException.class, 409);
        CODES.put(CommitFailedException.class, 409);
        CODES.put(BadRequestException.class, 400);
        CODES.put(ValidationException.class, 400);
        CODES.put(IllegalArgumentException.class, 400);
        CODES.put(JacksonException.class, 400);
        CODES.put(UnsupportedOperationException.class, 501);
        CODES.put(ServiceUnavailableException.class, 503);
    }

    @Override
    public Response toResponse(Throwable e) {
        // A WebApplicationException, such as a JAX-RS 404 for an unknown path, already carries its
        // status and is not looked up in CODES.
        int code = e instanceof WebApplicationException w ? w.getResponse().getStatus()
                : CODES.entrySet().stream().filter(c -> c.getKey().isInstance(e)).map(Map.Entry::getValue)
                        .findFirst().orElse(500);
        // Mapped failures are expected client-facing errors. Only unmapped ones, which fall
        // through to 500, get a log entry with the stack trace.
        if (code == 500) {
            LOG.error("Unexpected failure", e);
        }
        return error(code, e.getClass().getSimpleName(), e.getMessage());
    }

    public static Response error(int code, String type, String message) {
        // The exception's simple class name becomes the error type, for example
        // "NoSuchTableException" with code 404.
        ErrorResponse body = ErrorResponse.builder().responseCode(code).withType(type).withMessage(message).build();
        return Response.status(code).entity(body).type(MediaType.APPLICATION_JSON_TYPE).build();
    }
}
