package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

import sun.misc.Signal;

/** The server's main class: starts {@link ApplicationImpl} through Quarkus. */
public class GeneratedMain {

    public static void main(String[] args) {
        // SIGTERM is a normal stop: it shuts the server down gracefully and exits with 0.
        Signal.handle(new Signal("TERM"), signal -> Quarkus.asyncExit(0));
        Quarkus.run(args);
    }
}
