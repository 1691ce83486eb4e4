package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/** The admin tool's main class: starts {@link ApplicationImpl} through Quarkus. */
public class GeneratedMain {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
