/*
 * Registers the server's built-in request body readers and response body writers into one
 * Serialisers instance kept in the startup context. deploy creates a two-slot array and runs
 * deploy_0 and then deploy_1 over it. For each Java type, deploy_0 builds a BeanFactory from a
 * handler class name and the BeanContainer already in the context, stores that factory under its
 * own context key, and wraps it in a ResourceWriter or ResourceReader with media types, the
 * builtin flag and a priority. It then registers the wrapper against the type's name. The last
 * reader is only half built when deploy_0 returns, so it travels with the recorder through the
 * array and deploy_1 finishes and registers it. Factories and the Serialisers are read back from
 * the context by key rather than held in locals, so each step depends on a key written by an
 * earlier one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * The StartupTask contract calls deploy. deploy_0, deploy_1 and $quarkus$createArray are public,
 * but they only work in the order deploy uses and with the array it creates.
 */
public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask {

    /**
     * Everything happens inside this call, and the class keeps no fields. Running deploy twice on
     * the same context would create a second Serialisers and overwrite every key this task writes.
     */
    @Override
    public void deploy(StartupContext startupContext) {
        // Records the step name on the context before any registration runs, so the name is
        // already set while both halves execute.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
        // Carries the pending text/plain reader and the recorder from deploy_0 over to deploy_1
        Object[] tempArray = $quarkus$createArray();
        // deploy_0 must finish first. It fills tempArray[0] with the unfinished text/plain reader
        // and tempArray[1] with the recorder, and it stores the factory that deploy_1 reads back
        // under proxykey539.
        deploy_0(startupContext, tempArray);
        deploy_1(startupContext, tempArray);
    }

    /**
     * Preconditions: tempArray has at least two slots, and the context holds a BeanContainer under
     * proxykey413, which every factory call below casts and passes on. A value of another type
     * there fails with ClassCastException on the first factory call.
     */
    public void deploy_0(StartupContext startupContext, Object[] tempArray) {
        // A single recorder instance performs every factory and register call in both halves. It
        // is a local here, so the only way deploy_1 reaches it is through tempArray[1].
        ResteasyReactiveRecorder rec = new ResteasyReactiveRecorder();
        // Creates the one Serialisers instance that every registerWriter and registerReader call
        // in this class fetches again by this key and casts. If another value replaced it in the
        // context between calls, later entries would go to a different object.
        startupContext.putValue("proxykey502", rec.createServerSerialisers());

        // The same five-part pattern repeats for every entry below: create a factory from a
        // handler class name, store it under a fresh key, read it back as a BeanFactory, configure
        // a ResourceWriter or ResourceReader, and register it under a type name. The class name is
        // passed as a string, so a misspelling shows up only when the recorder resolves it.
        startupContext.putValue("proxykey504", rec.factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        // Accepts any media type, so for io.vertx.core.buffer.Buffer this writer is a candidate
        // whatever the request negotiates.
        ResourceWriter bufferWriter = new ResourceWriter();
        bufferWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        bufferWriter.setFactory((BeanFactory) startupContext.getValue("proxykey504"));
        bufferWriter.setBuiltin(true);
        // RuntimeType.valueOf("SERVER") resolves to RuntimeType.SERVER. Any other spelling throws
        // IllegalArgumentException at startup before the entry is registered.
        bufferWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        // Every reader and writer in this class gets the same priority, 5000, so priority alone
        // never separates two entries registered here.
        bufferWriter.setPriority(5000);
        // The type is named by its class name string, not a Class literal, so the registration
        // itself does not reference that class.
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "io.vertx.core.buffer.Buffer",
                bufferWriter);

        // The Mutiny Buffer is a different class name from the Vert.x core Buffer, so it needs its
        // own entry even though every other setting matches the one above.
        startupContext.putValue("proxykey505", rec.factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter mutinyBufferWriter = new ResourceWriter();
        mutinyBufferWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        mutinyBufferWriter.setFactory((BeanFactory) startupContext.getValue("proxykey505"));
        mutinyBufferWriter.setBuiltin(true);
        mutinyBufferWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        mutinyBufferWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "io.vertx.mutiny.core.buffer.Buffer",
                mutinyBufferWriter);

        // AsyncFile writers come in a Vert.x core and a Mutiny pair, matching the Buffer pair
        // above, and use the same catch-all media type and server constraint.
        startupContext.putValue("proxykey506", rec.factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter asyncFileWriter = new ResourceWriter();
        asyncFileWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        asyncFileWriter.setFactory((BeanFactory) startupContext.getValue("proxykey506"));
        asyncFileWriter.setBuiltin(true);
        asyncFileWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        asyncFileWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "io.vertx.core.file.AsyncFile",
                asyncFileWriter);

        startupContext.putValue("proxykey507", rec.factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter mutinyAsyncFileWriter = new ResourceWriter();
        mutinyAsyncFileWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        mutinyAsyncFileWriter.setFactory((BeanFactory) startupContext.getValue("proxykey507"));
        mutinyAsyncFileWriter.setBuiltin(true);
        mutinyAsyncFileWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        mutinyAsyncFileWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "io.vertx.mutiny.core.file.AsyncFile",
                mutinyAsyncFileWriter);

        startupContext.putValue("proxykey508", rec.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter jacksonWriter = new ResourceWriter();
        // The list is sized for exactly the three JSON media types added next. The same list
        // object is then handed to the JsonArray and JsonObject writers and to the JSON readers.
        List<String> jsonMediaTypes = new ArrayList<>(3);
        jsonMediaTypes.add("application/json");
        jsonMediaTypes.add("application/x-ndjson");
        jsonMediaTypes.add("application/stream+json");
        jacksonWriter.setMediaTypeStrings(jsonMediaTypes);
        jacksonWriter.setFactory((BeanFactory) startupContext.getValue("proxykey508"));
        jacksonWriter.setBuiltin(true);
        jacksonWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jacksonWriter.setPriority(5000);
        // This is the first of two writers for java.lang.Object. They differ only in media types
        // and in whether a server constraint is set.
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Object", jacksonWriter);

        // The JsonArray and JsonObject writers reuse jsonMediaTypes, so they accept the same three
        // JSON types as the generic Jackson writer, but they are registered under their specific
        // Vert.x class names.
        startupContext.putValue("proxykey509", rec.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter jsonArrayWriter = new ResourceWriter();
        jsonArrayWriter.setMediaTypeStrings(jsonMediaTypes);
        jsonArrayWriter.setFactory((BeanFactory) startupContext.getValue("proxykey509"));
        jsonArrayWriter.setBuiltin(true);
        jsonArrayWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonArrayWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "io.vertx.core.json.JsonArray",
                jsonArrayWriter);

        startupContext.putValue("proxykey510", rec.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter jsonObjectWriter = new ResourceWriter();
        jsonObjectWriter.setMediaTypeStrings(jsonMediaTypes);
        jsonObjectWriter.setFactory((BeanFactory) startupContext.getValue("proxykey510"));
        jsonObjectWriter.setBuiltin(true);
        jsonObjectWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonObjectWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "io.vertx.core.json.JsonObject",
                jsonObjectWriter);

        startupContext.putValue("proxykey511", rec.factory(
                "io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader pathReader = new ResourceReader();
        pathReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        pathReader.setFactory((BeanFactory) startupContext.getValue("proxykey511"));
        pathReader.setBuiltin(true);
        pathReader.setConstraint(RuntimeType.valueOf("SERVER"));
        pathReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.nio.file.Path", pathReader);

        // The Jackson reader mirrors the Jackson writer: java.lang.Object limited to the shared
        // JSON media types, with a server constraint.
        startupContext.putValue("proxykey512", rec.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader jacksonReader = new ResourceReader();
        jacksonReader.setMediaTypeStrings(jsonMediaTypes);
        jacksonReader.setFactory((BeanFactory) startupContext.getValue("proxykey512"));
        jacksonReader.setBuiltin(true);
        jacksonReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jacksonReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Object", jacksonReader);

        // The JsonArray and JsonObject readers pair with the writers of the same names and also
        // take the shared JSON list.
        startupContext.putValue("proxykey513", rec.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyReader",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader jsonArrayReader = new ResourceReader();
        jsonArrayReader.setMediaTypeStrings(jsonMediaTypes);
        jsonArrayReader.setFactory((BeanFactory) startupContext.getValue("proxykey513"));
        jsonArrayReader.setBuiltin(true);
        jsonArrayReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonArrayReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "io.vertx.core.json.JsonArray",
                jsonArrayReader);

        startupContext.putValue("proxykey514", rec.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyReader",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader jsonObjectReader = new ResourceReader();
        jsonObjectReader.setMediaTypeStrings(jsonMediaTypes);
        jsonObjectReader.setFactory((BeanFactory) startupContext.getValue("proxykey514"));
        jsonObjectReader.setBuiltin(true);
        jsonObjectReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonObjectReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "io.vertx.core.json.JsonObject",
                jsonObjectReader);

        // From here on, registrations skip setConstraint, so their constraint stays at whatever
        // ResourceWriter or ResourceReader holds by default. The exception is the text/plain
        // reader finished in deploy_1.
        startupContext.putValue("proxykey515", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter stringWriter = new ResourceWriter();
        stringWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        stringWriter.setFactory((BeanFactory) startupContext.getValue("proxykey515"));
        stringWriter.setBuiltin(true);
        stringWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.lang.String", stringWriter);

        // ServerStringMessageBodyHandler is named again, but the recorder is called anew and the
        // result goes under a new key. String, Number, Boolean, Character and Object writers, plus
        // the String reader, each get their own factory instance of this handler.
        startupContext.putValue("proxykey516", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter numberWriter = new ResourceWriter();
        numberWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        numberWriter.setFactory((BeanFactory) startupContext.getValue("proxykey516"));
        numberWriter.setBuiltin(true);
        numberWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Number", numberWriter);

        startupContext.putValue("proxykey517", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter booleanWriter = new ResourceWriter();
        booleanWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        booleanWriter.setFactory((BeanFactory) startupContext.getValue("proxykey517"));
        booleanWriter.setBuiltin(true);
        booleanWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Boolean", booleanWriter);

        startupContext.putValue("proxykey518", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter characterWriter = new ResourceWriter();
        characterWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        characterWriter.setFactory((BeanFactory) startupContext.getValue("proxykey518"));
        characterWriter.setBuiltin(true);
        characterWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Character",
                characterWriter);

        startupContext.putValue("proxykey519", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter objectWriter = new ResourceWriter();
        objectWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        objectWriter.setFactory((BeanFactory) startupContext.getValue("proxykey519"));
        objectWriter.setBuiltin(true);
        objectWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Object", objectWriter);

        startupContext.putValue("proxykey520", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter charArrayWriter = new ResourceWriter();
        charArrayWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        charArrayWriter.setFactory((BeanFactory) startupContext.getValue("proxykey520"));
        charArrayWriter.setBuiltin(true);
        charArrayWriter.setPriority(5000);
        // "[C" is the JVM binary class name that Class.getName returns for char[], so this entry
        // covers character arrays.
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "[C", charArrayWriter);

        startupContext.putValue("proxykey521", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter byteArrayWriter = new ResourceWriter();
        byteArrayWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        byteArrayWriter.setFactory((BeanFactory) startupContext.getValue("proxykey521"));
        byteArrayWriter.setBuiltin(true);
        byteArrayWriter.setPriority(5000);
        // "[B" is the binary class name for byte[], so this writer handles raw byte array
        // responses for any media type.
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "[B", byteArrayWriter);

        startupContext.putValue("proxykey522", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter formWriter = new ResourceWriter();
        // MultivaluedMap responses are written only as application/x-www-form-urlencoded.
        formWriter.setMediaTypeStrings(Collections.singletonList("application/x-www-form-urlencoded"));
        formWriter.setFactory((BeanFactory) startupContext.getValue("proxykey522"));
        formWriter.setBuiltin(true);
        formWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "jakarta.ws.rs.core.MultivaluedMap",
                formWriter);

        startupContext.putValue("proxykey523", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter inputStreamWriter = new ResourceWriter();
        inputStreamWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        inputStreamWriter.setFactory((BeanFactory) startupContext.getValue("proxykey523"));
        inputStreamWriter.setBuiltin(true);
        inputStreamWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.io.InputStream",
                inputStreamWriter);

        startupContext.putValue("proxykey524", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter streamingOutputWriter = new ResourceWriter();
        streamingOutputWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        streamingOutputWriter.setFactory((BeanFactory) startupContext.getValue("proxykey524"));
        streamingOutputWriter.setBuiltin(true);
        streamingOutputWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "jakarta.ws.rs.core.StreamingOutput",
                streamingOutputWriter);

        startupContext.putValue("proxykey525", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter readerWriter = new ResourceWriter();
        readerWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        readerWriter.setFactory((BeanFactory) startupContext.getValue("proxykey525"));
        readerWriter.setBuiltin(true);
        readerWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.io.Reader", readerWriter);

        startupContext.putValue("proxykey526", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter fileWriter = new ResourceWriter();
        fileWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        fileWriter.setFactory((BeanFactory) startupContext.getValue("proxykey526"));
        fileWriter.setBuiltin(true);
        fileWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.io.File", fileWriter);

        startupContext.putValue("proxykey527", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter filePartWriter = new ResourceWriter();
        filePartWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        filePartWriter.setFactory((BeanFactory) startupContext.getValue("proxykey527"));
        filePartWriter.setBuiltin(true);
        filePartWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "org.jboss.resteasy.reactive.FilePart",
                filePartWriter);

        startupContext.putValue("proxykey528", rec.factory(
                "org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey413")));
        // Multipart output is limited to multipart/form-data, so this writer only applies when
        // that type is selected.
        ResourceWriter multipartWriter = new ResourceWriter();
        multipartWriter.setMediaTypeStrings(Collections.singletonList("multipart/form-data"));
        multipartWriter.setFactory((BeanFactory) startupContext.getValue("proxykey528"));
        multipartWriter.setBuiltin(true);
        multipartWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"),
                "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput", multipartWriter);

        startupContext.putValue("proxykey529", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        // Path responses go through ServerPathBodyHandler, while the Path reader registered
        // earlier uses QuarkusServerPathBodyHandler. Changing one does not affect the other.
        ResourceWriter pathWriter = new ResourceWriter();
        pathWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        pathWriter.setFactory((BeanFactory) startupContext.getValue("proxykey529"));
        pathWriter.setBuiltin(true);
        pathWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "java.nio.file.Path", pathWriter);

        startupContext.putValue("proxykey530", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceWriter pathPartWriter = new ResourceWriter();
        pathPartWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        pathPartWriter.setFactory((BeanFactory) startupContext.getValue("proxykey530"));
        pathPartWriter.setBuiltin(true);
        pathPartWriter.setPriority(5000);
        rec.registerWriter((Serialisers) startupContext.getValue("proxykey502"), "org.jboss.resteasy.reactive.PathPart",
                pathPartWriter);

        startupContext.putValue("proxykey531", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader stringReader = new ResourceReader();
        stringReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        stringReader.setFactory((BeanFactory) startupContext.getValue("proxykey531"));
        stringReader.setBuiltin(true);
        stringReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.lang.String", stringReader);

        // Boolean, Character and Number readers are limited to text/plain and each uses a
        // dedicated handler class. The writers for the same types all use
        // ServerStringMessageBodyHandler.
        startupContext.putValue("proxykey532", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader booleanReader = new ResourceReader();
        booleanReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
        booleanReader.setFactory((BeanFactory) startupContext.getValue("proxykey532"));
        booleanReader.setBuiltin(true);
        booleanReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Boolean", booleanReader);

        startupContext.putValue("proxykey533", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader characterReader = new ResourceReader();
        characterReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
        characterReader.setFactory((BeanFactory) startupContext.getValue("proxykey533"));
        characterReader.setBuiltin(true);
        characterReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Character",
                characterReader);

        startupContext.putValue("proxykey534", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader numberReader = new ResourceReader();
        numberReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
        numberReader.setFactory((BeanFactory) startupContext.getValue("proxykey534"));
        numberReader.setBuiltin(true);
        numberReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.lang.Number", numberReader);

        startupContext.putValue("proxykey535", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader inputStreamReader = new ResourceReader();
        inputStreamReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        inputStreamReader.setFactory((BeanFactory) startupContext.getValue("proxykey535"));
        inputStreamReader.setBuiltin(true);
        inputStreamReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.io.InputStream",
                inputStreamReader);

        startupContext.putValue("proxykey536", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader readerReader = new ResourceReader();
        readerReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        readerReader.setFactory((BeanFactory) startupContext.getValue("proxykey536"));
        readerReader.setBuiltin(true);
        readerReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.io.Reader", readerReader);

        startupContext.putValue("proxykey537", rec.factory(
                "io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        // File request bodies use the Quarkus handler class, while the File writer above uses
        // ServerFileBodyHandler.
        ResourceReader fileReader = new ResourceReader();
        fileReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        fileReader.setFactory((BeanFactory) startupContext.getValue("proxykey537"));
        fileReader.setBuiltin(true);
        fileReader.setPriority(5000);
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "java.io.File", fileReader);

        startupContext.putValue("proxykey538", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        ResourceReader byteArrayReader = new ResourceReader();
        byteArrayReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        byteArrayReader.setFactory((BeanFactory) startupContext.getValue("proxykey538"));
        byteArrayReader.setBuiltin(true);
        byteArrayReader.setPriority(5000);
        // byte[] is read for any media type, matching the byte[] writer registered earlier.
        rec.registerReader((Serialisers) startupContext.getValue("proxykey502"), "[B", byteArrayReader);

        // This factory is stored here but is not used until deploy_1 reads it back under the same
        // key.
        startupContext.putValue("proxykey539", rec.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey413")));
        // The reader is left unfinished on purpose: only its media type is set before deploy_0
        // returns. Factory, flags and registration happen in deploy_1.
        ResourceReader textPlainReader = new ResourceReader();
        textPlainReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
        // The slot positions must match the casts in deploy_1: slot 0 holds the reader and slot 1
        // the recorder.
        tempArray[0] = textPlainReader;
        tempArray[1] = rec;
    }

    /**
     * Preconditions: deploy_0 has run with this same array and context. Otherwise tempArray[0] is
     * null, the cast still succeeds, and the setFactory call below throws NullPointerException.
     */
    public void deploy_1(StartupContext startupContext, Object[] tempArray) {
        // This is the same object deploy_0 created, so its media type, text/plain, is already set.
        ResourceReader textPlainReader = (ResourceReader) tempArray[0];
        // Reads the factory deploy_0 stored under proxykey539. A missing key would give null here
        // instead of failing at this line.
        textPlainReader.setFactory((BeanFactory) startupContext.getValue("proxykey539"));
        textPlainReader.setBuiltin(true);
        // This text/plain reader sets a server constraint, unlike the other text/plain entries,
        // which are registered without one.
        textPlainReader.setConstraint(RuntimeType.valueOf("SERVER"));
        textPlainReader.setPriority(5000);
        ((ResteasyReactiveRecorder) tempArray[1]).registerReader((Serialisers) startupContext.getValue("proxykey502"),
                "java.lang.Object", textPlainReader);
    }

    /**
     * Returns a fresh array of length 2, exactly the two slots deploy_0 fills and deploy_1 reads.
     * Shrinking it would make deploy_0 throw ArrayIndexOutOfBoundsException.
     */
    public Object[] $quarkus$createArray() {
        return new Object[2];
    }
}
